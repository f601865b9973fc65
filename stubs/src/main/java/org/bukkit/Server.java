// Stand-in for the Bukkit server (not the real thing): players, worlds, bans, commands and messages, in memory.
package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * This stub is a class, where Bukkit's Server is an interface, and it adds join and print so a
 * console can drive it and read its output.
 */
public class Server {
	private final PrintStream out;
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Set<String> bannedNames = new HashSet<>();
	private final Set<String> bannedIps = new HashSet<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);

	public Server(PrintStream out, String... worldNames) {
		this.out = out;
		for (String name : worldNames) {
			worlds.put(name, new World(this, name));
		}
	}

	/** Prints one line of the server's output. */
	public synchronized void print(String line) {
		out.println(line);
	}

	/** A player joins at 0.5 64 0.5 in the first world; null, with a line saying why, when banned. */
	public Player join(String name, String ip) {
		if (isBanned(name) || bannedIps.contains(ip)) {
			print(name + " could not join: banned");
			return null;
		}
		Player player = players.get(name.toLowerCase());
		if (player == null) {
			player = new Player(this, name, new Location(worlds.values().iterator().next(), 0.5, 64, 0.5));
			players.put(name.toLowerCase(), player);
		}
		player.setOnline(true);
		print(name + " joined from " + ip);
		return player;
	}

	public Player getPlayerExact(String name) {
		Player player = players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}

	/**
	 * When several online names start with the prefix, this stub returns the first one to join,
	 * where Bukkit's server picks the name closest in length to the prefix.
	 */
	public Player getPlayer(String name) {
		Player exact = getPlayerExact(name);
		if (exact != null) {
			return exact;
		}
		for (Player player : getOnlinePlayers()) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	public Player[] getOnlinePlayers() {
		return players.values().stream().filter(Player::isOnline).toArray(Player[]::new);
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player online = getPlayerExact(name);
		if (online != null) {
			return online;
		}
		Player known = players.get(name.toLowerCase());
		String stored = known != null ? known.getName() : name;
		return new OfflinePlayer() {
			public String getName() {
				return stored;
			}

			public boolean isBanned() {
				return Server.this.isBanned(stored);
			}

			public void setBanned(boolean banned) {
				Server.this.setBanned(stored, banned);
			}
		};
	}

	public boolean isBanned(String name) {
		return bannedNames.contains(name.toLowerCase());
	}

	public void setBanned(String name, boolean banned) {
		if (banned) {
			bannedNames.add(name.toLowerCase());
		} else {
			bannedNames.remove(name.toLowerCase());
		}
	}

	public void banIP(String address) {
		bannedIps.add(address);
	}

	public void unbanIP(String address) {
		bannedIps.remove(address);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public int broadcastMessage(String message) {
		Player[] online = getOnlinePlayers();
		for (Player player : online) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return online.length;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginCommand getPluginCommand(String name) {
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = plugin.getCommand(name);
			if (command != null) {
				return command;
			}
		}
		return null;
	}

	/** Runs a command line (without the slash) as the sender. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		PluginCommand command = getPluginCommand(parts[0]);
		if (command == null) {
			// Bukkit's server follows this text with a hint to use help, but this stub sends only
			// the short text.
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}
}
