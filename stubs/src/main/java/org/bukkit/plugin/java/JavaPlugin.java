// Stand-in for the Bukkit API (not the real library): the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin implements CommandExecutor {
	/** Set by JavaPluginLoader when the server loads the plug-in. */
	Server server;
	File dataFolder;
	final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Loads <data folder>/config.yml the first time. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Copies the plug-in's own config.yml resource to the data folder when none is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
