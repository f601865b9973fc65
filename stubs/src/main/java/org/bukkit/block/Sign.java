// Stand-in for the Bukkit API (not the real library): a snapshot of a sign block and its four lines.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Sign extends BlockState {
	private final String[] lines;

	Sign(World world, int x, int y, int z, Material type, String[] lines) {
		super(world, x, y, z, type);
		this.lines = lines;
	}

	public String[] getLines() {
		return lines;
	}

	@Override
	public boolean update() {
		world.store(x, y, z, type, lines);
		return true;
	}
}
