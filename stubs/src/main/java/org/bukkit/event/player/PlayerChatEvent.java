// Stand-in for the Bukkit API (not the real library): a chat line, handed to listeners on the main thread.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerChatEvent extends Event {
	private final Player player;
	private String message;

	public PlayerChatEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
