/*
 * Reads the plugin's config.yml once and exposes three message strings passed through
 * ChatFormat.ColourUtils.format, plus three sign on/off flags and two numeric-parse checks.
 */
package me.cydafen.minecraftrp.Utilities;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Functions {
	
	/**
	 * These static fields are filled once, when the class is first used, so later edits to
	 * config.yml are not seen while the class stays loaded.
	 */
	private static File file = new File("plugins/MinecraftRP/config.yml");
	private static FileConfiguration config = YamlConfiguration.loadConfiguration(file);
	private static String prefix = ChatFormat.ColourUtils.format(config.getString("messages.prefix"));
	private static String noPerm = ChatFormat.ColourUtils.format(config.getString("messages.noPermission"));
	private static String NEA = ChatFormat.ColourUtils.format(config.getString("messages.notEnoughArguments"));
	/**
	 * A missing SignConfig key reads as false, so each sign kind stays off unless the config
	 * enables it.
	 */
	private static boolean buy = config.getBoolean("SignConfig.Buy");
	private static boolean sell = config.getBoolean("SignConfig.Sell");
	private static boolean balance = config.getBoolean("SignConfig.Balance");
	
	/**
	 * True only if the text parses as a 32-bit int: "42" passes, while "12.5" or a null string
	 * gives false.
	 */
	public static boolean isInt(String sInt) {
        try {
            Integer.parseInt(sInt);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }
	
	/**
	 * Accepts anything Double.parseDouble takes, such as "12.5" or "1e3".
	 */
	public static boolean isDouble(String string) {
	    try {
	        Double.parseDouble(string);
	        return true;
	    } catch (NumberFormatException e) {
	        return false;
	    }
	}
	
	public static String getPrefix() {
		return prefix;
	}
	
	public static String noPerm() {
		return noPerm;
	}
	
	public static String NEA() {
		return NEA;
	}
	
	public static boolean buySignEnabled() {
		return buy;
	}
	
	public static boolean sellSignEnabled() {
		return sell;
	}
	
	public static boolean balanceSignEnabled() {
		return balance;
	}
	
}
