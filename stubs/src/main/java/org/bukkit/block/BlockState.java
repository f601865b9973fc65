// Stand-in for the Bukkit API (not the real library): a snapshot of a block.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class BlockState {
	final World world;
	final int x, y, z;
	final Material type;

	BlockState(World world, int x, int y, int z, Material type) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	public boolean update() {
		world.store(x, y, z, type, null);
		return true;
	}
}
