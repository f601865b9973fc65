/*
 * Resolves a text argument to a Bukkit Enchantment by trying a numeric id, then the upper-cased
 * Bukkit constant name, then a static table of spaced-out common names. The table is shared by
 * every caller and filled by genNames, and entrySet hands out its live entries.
 */
package me.cydafen.minecraftrp.Utilities;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;

/**
 * Enchantment lookup for Enchant and Kit, in the way Potions serves Potion.
 */
public class Enchants {

	/**
	 * Lowercase aliases; empty until genNames runs.
	 */
	private static final HashMap<String, Enchantment> ENCHANTMENTS = new HashMap<>();

	/**
	 * Lookup order: numeric id, then Bukkit's own name, then alias. "sharpness" fails the Bukkit
	 * lookup and resolves through the alias to DAMAGE_ALL.
	 */
	public static Enchantment getByName(String name) {
		Enchantment enchantment;
		if (Functions.isInt(name)) {
			enchantment = Enchantment.getById(Integer.parseInt(name));
		} else {
			// Locale.ENGLISH keeps the case mapping the same whatever the server's default locale
			// is, so letters such as 'i' map the usual way.
			enchantment = Enchantment.getByName(name.toUpperCase(Locale.ENGLISH));
		}
		// A null from either branch falls through to the aliases: "FireAspect" becomes
		// "FIREASPECT", which fails, then "fireaspect", which gives FIRE_ASPECT.
		if (enchantment == null) {
			enchantment = ENCHANTMENTS.get(name.toLowerCase(Locale.ENGLISH));
		}
		return enchantment;
	}

	/**
	 * The set is the map's own view, so removing an entry here also removes it from lookups.
	 */
	public static Set<Map.Entry<String, Enchantment>> entrySet() {
		return ENCHANTMENTS.entrySet();
	}

	/**
	 * Calling this again only rewrites the same keys. The keys hold no underscores, so
	 * "fire_aspect" resolves through the Bukkit name instead.
	 */
	public static void genNames() {
		ENCHANTMENTS.put("protection", Enchantment.PROTECTION_ENVIRONMENTAL);
		ENCHANTMENTS.put("fireprotection", Enchantment.PROTECTION_FIRE);
		ENCHANTMENTS.put("featherfalling", Enchantment.PROTECTION_FALL);
		ENCHANTMENTS.put("blastprotection", Enchantment.PROTECTION_EXPLOSIONS);
		ENCHANTMENTS.put("projectileprotection", Enchantment.PROTECTION_PROJECTILE);
		ENCHANTMENTS.put("respiration", Enchantment.OXYGEN);
		ENCHANTMENTS.put("aquaaffinity", Enchantment.WATER_WORKER);
		ENCHANTMENTS.put("thorns", Enchantment.THORNS);
		ENCHANTMENTS.put("sharpness", Enchantment.DAMAGE_ALL);
		ENCHANTMENTS.put("smite", Enchantment.DAMAGE_UNDEAD);
		ENCHANTMENTS.put("baneofarthropods", Enchantment.DAMAGE_ARTHROPODS);
		ENCHANTMENTS.put("knockback", Enchantment.KNOCKBACK);
		ENCHANTMENTS.put("fireaspect", Enchantment.FIRE_ASPECT);
		ENCHANTMENTS.put("looting", Enchantment.LOOT_BONUS_MOBS);
		ENCHANTMENTS.put("efficiency", Enchantment.DIG_SPEED);
		ENCHANTMENTS.put("silktouch", Enchantment.SILK_TOUCH);
		ENCHANTMENTS.put("unbreaking", Enchantment.DURABILITY);
		ENCHANTMENTS.put("fortune", Enchantment.LOOT_BONUS_BLOCKS);
		ENCHANTMENTS.put("power", Enchantment.ARROW_DAMAGE);
		ENCHANTMENTS.put("punch", Enchantment.ARROW_KNOCKBACK);
		ENCHANTMENTS.put("flame", Enchantment.ARROW_FIRE);
		ENCHANTMENTS.put("infinity", Enchantment.ARROW_INFINITE);
	}
}
