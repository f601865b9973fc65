/*
 * Handles /burn <player> <seconds>. It sets an online player's fire ticks to the given seconds
 * times 20 and reports the duration back to the sender.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.Utilities.ChatFormat;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Burn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("burn")) {
			if ((sender instanceof Player) || (sender instanceof ConsoleCommandSender)) {
				if (sender.hasPermission("mcrp.burn")) {
					// With zero or one argument only the usage is shown. Three or more arguments
					// fall through both checks, and nothing is sent.
					if (args.length <= 1) {
						sender.sendMessage(Functions.NEA());
						sender.sendMessage(ChatFormat.ColourUtils.format(Functions.getPrefix() + "§cUsage : §f/burn <player> <amount>"));
					}
					if (args.length == 2) {
						try {
						Player target = Bukkit.getPlayer(args[0]);
						if (target == null) {
							sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
							return true;
						}
						// Fire burns at 20 ticks per second, so 5 gives 100 ticks and the reply
						// says 5 seconds; a non-number ends in the catch below.
						int time = Integer.parseInt(args[1]) * 20;
						target.setFireTicks(time);
						sender.sendMessage("§6" + target.getName() + " §cset on fire for §6" + (time / 20) + "§c seconds.");
						}catch (java.lang.NumberFormatException nfe) {
							sender.sendMessage(Functions.getPrefix() + "§cTime must be in numbers, not letters.");
						}
					}
				}
			}
		}
		return true;
	}

}
