/*
 * Handles /slap <player> from a player or the console holding mcrp.slap by lifting the named
 * player ten blocks straight up. The server is told who slapped whom, the target gets a warning,
 * and standard output gets a line. Other sender kinds get no reply, and every path returns true.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Slap implements CommandExecutor {

	public MCRP plugin;

	public Slap(MCRP plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (cmd.getName().equalsIgnoreCase("slap") && (sender instanceof Player || sender instanceof ConsoleCommandSender)) {
			if (sender.hasPermission("mcrp.slap")) {
				if (args.length == 0) {
					sender.sendMessage(Functions.getPrefix() + ChatColor.RED + "Usage : " + ChatColor.WHITE + "/slap <player>");
				} else {
					// getPlayerExact needs the full name, unlike the prefix match of getPlayer
					// used by the other commands.
					Player target = Bukkit.getServer().getPlayerExact(args[0]);
					if (target == null) {
						sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
						return true;
					}
					// add changes and returns the same Location, moving the point up by 10 on y.
					Location location = target.getLocation().add(0.0D, 10.0D, 0.0D);
					// The broadcast repeats the typed argument, not the target's stored name.
					sender.getServer().broadcastMessage(Functions.getPrefix() + sender.getName() + " slapped player : " + args[0]);
					target.sendMessage(Functions.getPrefix() + ChatColor.RED + "You have been slapped, let this be a warning to you.");
					System.out.print(sender + " slapped player : " + target);
					target.teleport(location);
				}
			} else {
				sender.sendMessage(Functions.noPerm());
			}
		}
		return true;
	}

}
