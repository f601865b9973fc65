// Stand-in for the Bukkit API (not the real library): a player writing the lines of a sign.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class SignChangeEvent extends Event {
	private final Block block;
	private final Player player;
	private final String[] lines;

	public SignChangeEvent(Block block, Player player, String[] lines) {
		this.block = block;
		this.player = player;
		this.lines = lines;
	}

	public Block getBlock() {
		return block;
	}

	public Player getPlayer() {
		return player;
	}

	/** The live lines: changing the array changes the event. */
	public String[] getLines() {
		return lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
