/*
 * Turns text into a potion effect type by numeric id, by the platform's constant name, or by a
 * short lower-case alias kept in a static map. The alias map starts empty and is filled only by
 * genNames, so aliases resolve only after that call. entrySet hands out a view of that same map,
 * so it reflects later additions.
 */
package me.cydafen.minecraftrp.Utilities;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.cydafen.minecraftrp.MCRP;

import org.bukkit.potion.PotionEffectType;

public class Potions {

	 public MCRP plugin;
	 
	 /**
	  * Alias table keyed by lower-case name and shared by every caller of this class.
	  */
	 private static final HashMap<String, PotionEffectType> POTIONS = new HashMap<>();

	 /**
	  * An all-digit string goes to getById, and any other text goes to getByName in upper case. If
	  * that gives null, the lower-cased text is looked up in the alias map. For example, "regen"
	  * matches no constant name and falls through to the alias for REGENERATION, while "5" is
	  * looked up as id 5.
	  */
	 public static PotionEffectType getByName(String name) {
	  PotionEffectType potion;
	        if (Functions.isInt(name)) {
	            potion = PotionEffectType.getById(Integer.parseInt(name));
	        } else {
	            potion = PotionEffectType.getByName(name.toUpperCase(Locale.ENGLISH));
	        }
	        if (potion == null) {
	            potion = POTIONS.get(name.toLowerCase(Locale.ENGLISH));
	        }
	        return potion;
	    }
	 	private static HashMap<String, PotionEffectType> get(String locale) {
			return POTIONS;
	 	}
	 
	 public static Set<Map.Entry<String, PotionEffectType>> entrySet(){
		 return POTIONS.entrySet();
	 }
	 
	 /**
	  * Each call puts the same keys again, so repeated calls leave the map unchanged.
	  */
	 public static void genNames(){
		 POTIONS.put("blindness", PotionEffectType.BLINDNESS);
		 POTIONS.put("confusion", PotionEffectType.CONFUSION);
		 POTIONS.put("resistance", PotionEffectType.DAMAGE_RESISTANCE);
		 POTIONS.put("haste", PotionEffectType.FAST_DIGGING);
		 POTIONS.put("fireresistance", PotionEffectType.FIRE_RESISTANCE);
		 POTIONS.put("hunger", PotionEffectType.HUNGER);
		 POTIONS.put("strength", PotionEffectType.INCREASE_DAMAGE);
		 POTIONS.put("jump", PotionEffectType.JUMP);
		 POTIONS.put("poison", PotionEffectType.POISON);
		 POTIONS.put("regen", PotionEffectType.REGENERATION);
		 POTIONS.put("slow", PotionEffectType.SLOW);
		 POTIONS.put("fatigue", PotionEffectType.SLOW_DIGGING);
		 POTIONS.put("speed", PotionEffectType.SPEED);
		 POTIONS.put("breathing", PotionEffectType.WATER_BREATHING);
		 POTIONS.put("weakness", PotionEffectType.WEAKNESS);
		 POTIONS.put("heal", PotionEffectType.HEAL);
		 POTIONS.put("harm", PotionEffectType.HARM);
		 POTIONS.put("invisibility", PotionEffectType.INVISIBILITY);
		 POTIONS.put("nightvision", PotionEffectType.NIGHT_VISION);
		 POTIONS.put("wither", PotionEffectType.WITHER);
	 }

	 
}
