// Stand-in for the Bukkit API and server (not the real thing): a plug-in's command and how the server runs it.
package org.bukkit.command;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	private final JavaPlugin owner;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage, JavaPlugin owner) {
		super(name, usage);
		this.owner = owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Calls the executor (the plug-in when none was set); sends the usage when it returns false. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		try {
			if ((executor == null ? owner : executor).onCommand(sender, this, label, args)) {
				return true;
			}
		} catch (Throwable e) {
			e.printStackTrace();
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			return false;
		}
		for (String line : getUsage().replace("<command>", label).split("\n")) {
			sender.sendMessage(line);
		}
		return false;
	}
}
