// Stand-in for the Bukkit API (not the real library): whoever runs a command.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String node);

	boolean isOp();

	String getName();

	Server getServer();
}
