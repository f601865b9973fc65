/*
 * Unbans the player named in the first argument, for players holding mcrp.unban and for the
 * console. It looks the name up as an offline player, clears that player's ban flag, broadcasts
 * who lifted the ban and prints the same to standard output. A missing argument gets usage text,
 * and a player without the permission gets the no-permission message. The method returns true on
 * every path, so the server never adds its own usage reply.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Unban implements CommandExecutor {
	
	public MCRP plugin;
	
	public Unban(MCRP plugin){
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("unban")) {
			if (sender instanceof Player) {

				if (sender.hasPermission("mcrp.unban")) {
					if (args.length == 0) {
						sender.sendMessage(Functions.getPrefix()
								+ "§4Invalid arguments.");
						sender.sendMessage(Functions.getPrefix()
								+ "§cUsage : §f/unban <player>");
					} else {
						// Bukkit's lookup by name returns an OfflinePlayer even for a name that
						// has never joined, so the unban and broadcast go ahead without checking
						// that the player exists.
						OfflinePlayer target = sender.getServer().getOfflinePlayer(args[0]);
						target.setBanned(false);
						Bukkit.broadcastMessage(Functions.getPrefix()
								+ sender.getName() + " unbanned player : " + target.getName());
						System.out.print(sender + " unbanned player : "
								+ args[0]);
					}
				} else {
					sender.sendMessage(Functions.noPerm());
				}
			}
			if (sender instanceof ConsoleCommandSender) {
				if (args.length == 0) {
					sender.sendMessage(Functions.getPrefix()
							+ "§4Invalid arguments.");
					sender.sendMessage(Functions.getPrefix()
							+ "§cUsage : §f/unban <player>");
				} else {
					OfflinePlayer target = sender.getServer().getOfflinePlayer(args[0]);
					target.setBanned(false);
					Bukkit.broadcastMessage(Functions.getPrefix() + "Console unbanned player : " + target.getName());
					System.out.print("Console unbanned player : " + args[0]);
				}
			}
		}
		return true;
	}
}
