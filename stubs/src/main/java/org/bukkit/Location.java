// Stand-in for the Bukkit API (not the real library): a position in a world.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Unlike Bukkit's Location, this stub does not override equals or hashCode, so two copies of one
 * position compare unequal.
 */
public class Location {
	private World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	public Block getBlock() {
		return world.getBlockAt(this);
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }
	public float getPitch() { return pitch; }
	public int getBlockX() { return (int) Math.floor(x); }
	public int getBlockY() { return (int) Math.floor(y); }
	public int getBlockZ() { return (int) Math.floor(z); }
	public void setWorld(World world) { this.world = world; }
	public void setX(double x) { this.x = x; }
	public void setY(double y) { this.y = y; }
	public void setZ(double z) { this.z = z; }
	public void setYaw(float yaw) { this.yaw = yaw; }
	public void setPitch(float pitch) { this.pitch = pitch; }

	/**
	 * Gives the world name, or ? when there is none, then the five numbers separated by spaces;
	 * Bukkit's Location prints a Location{world=...} form instead.
	 */
	@Override
	public String toString() {
		return (world == null ? "?" : world.getName()) + " " + x + " " + y + " " + z + " " + yaw + " " + pitch;
	}
}
