// Stand-in for the Bukkit API (not the real library): enchantments, with their ids, names, maximum levels and item kinds.
package org.bukkit.enchantments;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

/**
 * This stub keeps only names, ids, maximum levels and item fit; Bukkit's class also has
 * getStartLevel, getItemTarget and conflictsWith.
 */
public final class Enchantment {
	private static final Map<String, Enchantment> BY_NAME = new LinkedHashMap<>();
	private static final String ARMOR = "_HELMET _CHESTPLATE _LEGGINGS _BOOTS";
	private static final String TOOL = "_PICKAXE _SPADE _AXE SHEARS";
	private static final String WEAPON = "_SWORD _AXE";
	private static final String DAMAGEABLE = ARMOR + " " + TOOL + " _SWORD _HOE BOW FISHING_ROD";

	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment(0, "PROTECTION_ENVIRONMENTAL", 4, ARMOR);
	public static final Enchantment PROTECTION_FIRE = new Enchantment(1, "PROTECTION_FIRE", 4, ARMOR);
	public static final Enchantment PROTECTION_FALL = new Enchantment(2, "PROTECTION_FALL", 4, "_BOOTS");
	public static final Enchantment PROTECTION_EXPLOSIONS = new Enchantment(3, "PROTECTION_EXPLOSIONS", 4, ARMOR);
	public static final Enchantment PROTECTION_PROJECTILE = new Enchantment(4, "PROTECTION_PROJECTILE", 4, ARMOR);
	public static final Enchantment OXYGEN = new Enchantment(5, "OXYGEN", 3, "_HELMET");
	public static final Enchantment WATER_WORKER = new Enchantment(6, "WATER_WORKER", 1, "_HELMET");
	public static final Enchantment THORNS = new Enchantment(7, "THORNS", 3, "_CHESTPLATE");
	public static final Enchantment DAMAGE_ALL = new Enchantment(16, "DAMAGE_ALL", 5, WEAPON);
	public static final Enchantment DAMAGE_UNDEAD = new Enchantment(17, "DAMAGE_UNDEAD", 5, WEAPON);
	public static final Enchantment DAMAGE_ARTHROPODS = new Enchantment(18, "DAMAGE_ARTHROPODS", 5, WEAPON);
	public static final Enchantment KNOCKBACK = new Enchantment(19, "KNOCKBACK", 2, "_SWORD");
	public static final Enchantment FIRE_ASPECT = new Enchantment(20, "FIRE_ASPECT", 2, "_SWORD");
	public static final Enchantment LOOT_BONUS_MOBS = new Enchantment(21, "LOOT_BONUS_MOBS", 3, "_SWORD");
	public static final Enchantment DIG_SPEED = new Enchantment(32, "DIG_SPEED", 5, TOOL);
	public static final Enchantment SILK_TOUCH = new Enchantment(33, "SILK_TOUCH", 1, TOOL);
	public static final Enchantment DURABILITY = new Enchantment(34, "DURABILITY", 3, DAMAGEABLE);
	public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment(35, "LOOT_BONUS_BLOCKS", 3, TOOL);
	public static final Enchantment ARROW_DAMAGE = new Enchantment(48, "ARROW_DAMAGE", 5, "BOW");
	public static final Enchantment ARROW_KNOCKBACK = new Enchantment(49, "ARROW_KNOCKBACK", 2, "BOW");
	public static final Enchantment ARROW_FIRE = new Enchantment(50, "ARROW_FIRE", 1, "BOW");
	public static final Enchantment ARROW_INFINITE = new Enchantment(51, "ARROW_INFINITE", 1, "BOW");

	private final int id;
	private final String name;
	private final int maxLevel;
	/** Endings of the material names that this enchantment can go on. */
	private final String[] items;

	private Enchantment(int id, String name, int maxLevel, String items) {
		this.id = id;
		this.name = name;
		this.maxLevel = maxLevel;
		this.items = items.split(" ");
		BY_NAME.put(name, this);
	}

	public String getName() {
		return name;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	/**
	 * This stub decides fit by the ending of the material name, where Bukkit asks the game's
	 * rules: STONE_AXE ends in _AXE, so DAMAGE_ALL fits it, but STONE_PICKAXE ends in KAXE and
	 * takes no weapon enchantment.
	 */
	public boolean canEnchantItem(ItemStack item) {
		for (String ending : items) {
			if (item.getType().name().endsWith(ending)) {
				return true;
			}
		}
		return false;
	}

	public static Enchantment getById(int id) {
		for (Enchantment e : BY_NAME.values()) {
			if (e.id == id) {
				return e;
			}
		}
		return null;
	}

	public static Enchantment getByName(String name) {
		return BY_NAME.get(name);
	}
}
