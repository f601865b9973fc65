// Stand-in for the Bukkit API (not the real library): a view of one block of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return world.typeAt(x, y, z);
	}

	public void setType(Material type) {
		world.store(x, y, z, type, null);
	}

	public Block getRelative(int dx, int dy, int dz) {
		return new Block(world, x + dx, y + dy, z + dz);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/** A fresh snapshot: a Sign for sign blocks; changes reach the block through update(). */
	public BlockState getState() {
		Material type = getType();
		if (type == Material.SIGN_POST || type == Material.WALL_SIGN) {
			return new Sign(world, x, y, z, type, world.linesAt(x, y, z));
		}
		return new BlockState(world, x, y, z, type);
	}
}
