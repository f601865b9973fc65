// Stand-in for the Bukkit API (not the real library): handles a command.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
