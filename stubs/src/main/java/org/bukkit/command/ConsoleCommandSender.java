// Stand-in for the Bukkit API (not the real library): the server console, which holds every permission.
package org.bukkit.command;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {
	private final Server server;

	public ConsoleCommandSender(Server server) {
		this.server = server;
	}

	public void sendMessage(String message) {
		server.print("[" + getName() + "] " + message);
	}

	public boolean hasPermission(String node) {
		return true;
	}

	public boolean isOp() {
		return true;
	}

	public String getName() {
		return "CONSOLE";
	}

	public Server getServer() {
		return server;
	}
}
