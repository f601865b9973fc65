/*
 * Handles /broadcast for players or the console holding mcrp.broadcast. The arguments are joined
 * with spaces, appended to the configured messages.broadcast prefix, colour-formatted and sent to
 * the whole server.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.ChatFormat;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Broadcast implements CommandExecutor {
public MCRP plugin;
	public Broadcast(MCRP plugin){
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("broadcast")) {
			// The permission is checked before the sender type, so a sender of any type who lacks
			// it gets the no-permission message.
			if (!sender.hasPermission("mcrp.broadcast")) {
				sender.sendMessage(Functions.noPerm());
			}else {
				if ((sender instanceof Player) || ((sender instanceof ConsoleCommandSender))) {
					if (args.length == 0 ) {
						sender.sendMessage(Functions.getPrefix() + "§4Not enough arguments");
						sender.sendMessage(Functions.getPrefix() + "§cUsage: §f/broadcast <message>");
					}else {
						String message = "";
						for (int i = 0; i < args.length; i++) {
							message = message + args[i] + ' ';
						}
						// Prefix and message pass through the formatter as one string, so codes in
						// the typed message are handled like those in the config text.
						Bukkit.broadcastMessage(ChatFormat.ColourUtils.format(plugin.getConfig().getString("messages.broadcast") + message));
						return true;
					}
				}
			}
		}
		return true;
	}
}
