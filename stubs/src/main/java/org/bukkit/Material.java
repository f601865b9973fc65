// Stand-in for the Bukkit API (not the real library): the item and block types that the plug-in names, at their numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), LOG(17), OBSIDIAN(49), SIGN_POST(63), WALL_SIGN(68), LOCKED_CHEST(95), DIAMOND(264), IRON_INGOT(265),
	STONE_AXE(275), COOKED_BEEF(364), EMERALD(388);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}

	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) {
				return m;
			}
		}
		return null;
	}
}
