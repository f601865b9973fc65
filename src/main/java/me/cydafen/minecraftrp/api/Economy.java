/*
 * Keeps each player's money as Economy.Balance in a per-user YAML file named after the lower-cased
 * name. Every call reloads that file from disk, and each change is saved straight back, so no
 * balance is held in memory between calls. Reads round to two decimals, while writes store the raw
 * double. The Player-based methods do nothing on a null player, and save errors are only printed.
 */
package me.cydafen.minecraftrp.api;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Economy {
	
	/**
	 * A missing file or key reads as 0, so adding 5 for a new user writes a balance of 5.0.
	 */
	public static void add(Player player, double val) {
		if (isNull(player))
			return;
		
		File file = new File("plugins/MinecraftRP/users/" + player.getName().toLowerCase() + ".yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set("Economy.Balance", config.getDouble("Economy.Balance") + val);
		try {
			config.save(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Subtracts with no funds check, so the balance can go negative; callers that must not
	 * overdraw test hasEnough first.
	 */
	public static void take(Player player, double val) {
		if (isNull(player))
			return;
		
		File file = new File("plugins/MinecraftRP/users/" + player.getName().toLowerCase() + ".yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set("Economy.Balance", config.getDouble("Economy.Balance") - val);
		try {
			config.save(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	public static void set(Player player, double val) {
		if (isNull(player))
			return;

		File file = new File("plugins/MinecraftRP/users/" + player.getName().toLowerCase() + ".yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		config.set("Economy.Balance", val);
		try {
			config.save(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Takes a raw name, so an offline user's file can be written. A null name throws on
	 * toLowerCase, and the outer catch discards that exception.
	 */
	public static void setByName(String name, double val) {
		try {
			File file = new File("plugins/MinecraftRP/users/" + name.toLowerCase() + ".yml");
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);
			config.set("Economy.Balance", val);
			try {
				config.save(file);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			
		}
	}
	
	public static Double getBalance(Player player) {
		if (isNull(player))
			return 0.0D;

		File file = new File("plugins/MinecraftRP/users/" + player.getName().toLowerCase() + ".yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		
		// Rounds to cents: 7.126 becomes 712.6, rounds to 713, then divides to 7.13.
		return (double) Math.round(config.getDouble("Economy.Balance") * 100) / 100;
	}
	
	public static Double getBalanceByName(String name) {
		try {
			File file = new File("plugins/MinecraftRP/users/" + name.toLowerCase() + ".yml");
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);
			return (double) Math.round(config.getDouble("Economy.Balance") * 100) / 100;

		} catch (Exception e) {
			return 0.0D;
		}
	}
	
	/**
	 * Compares against the rounded balance, so a stored 4.996 counts as 5.0 and covers a cost of
	 * 5.
	 */
	public static boolean hasEnough(Player player, double val) {
		if (isNull(player))
			return false;
		
		if (val <= getBalance(player)) {
			return true;
		}
		return false;
	}
	
	public static void resetBalance(Player player) {
		if (isNull(player))
			return;

		// Economy.Starting-Balance is read fresh from the main config on each call; a missing key
		// gives 0.
		File Mainfile = new File("plugins/MinecraftRP/config.yml");
		FileConfiguration Mainconfig = YamlConfiguration.loadConfiguration(Mainfile);
		
		set(player, Mainconfig.getDouble("Economy.Starting-Balance"));
	}
	
	public static void resetBalanceByName(String name) {
		File Mainfile = new File("plugins/MinecraftRP/config.yml");
		FileConfiguration Mainconfig = YamlConfiguration.loadConfiguration(Mainfile);
		
		setByName(name, Mainconfig.getDouble("Economy.Starting-Balance"));
	}
	
	private static boolean isNull(Player player) {
		if (player == null) {
			return true;
		}
		return false;
	}

}
