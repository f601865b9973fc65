// Stand-in for the Bukkit API (not the real library): static access to the one server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static Player[] getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static int broadcastMessage(String message) {
		return server.broadcastMessage(message);
	}
}
