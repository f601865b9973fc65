// Stand-in for the Bukkit API and server (not the real thing): a world as an in-memory block store.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final Server server;
	private final Map<String, Material> types = new HashMap<>();
	private final Map<String, String[]> signLines = new HashMap<>();

	public World(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location loc) {
		return getBlockAt(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}

	/**
	 * This stub only prints a line and returns nothing, where Bukkit returns the lightning strike
	 * it spawns.
	 */
	public void strikeLightning(Location loc) {
		server.print("Lightning struck " + name + " at " + loc.getX() + " " + loc.getY() + " " + loc.getZ());
	}

	/** Block state, read and written by Block and its snapshots. */
	public Material typeAt(int x, int y, int z) {
		return types.getOrDefault(key(x, y, z), Material.AIR);
	}

	public void store(int x, int y, int z, Material type, String[] lines) {
		String key = key(x, y, z);
		types.put(key, type);
		if (lines == null) {
			signLines.remove(key);
		} else {
			signLines.put(key, lines.clone());
		}
	}

	public String[] linesAt(int x, int y, int z) {
		String[] lines = signLines.get(key(x, y, z));
		return lines == null ? new String[] { "", "", "", "" } : lines.clone();
	}

	private static String key(int x, int y, int z) {
		return x + "," + y + "," + z;
	}
}
