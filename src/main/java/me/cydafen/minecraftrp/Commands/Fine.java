/*
 * Deducts money from an online player through the static Economy.take and announces the fine to
 * the whole server. Two arguments give the player and the amount, and three or more add a reason
 * made from the remaining words. Players and the console with mcrp.fine may use it, and fewer than
 * two arguments prints usage.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;
import me.cydafen.minecraftrp.api.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Fine implements CommandExecutor {

	public MCRP plugin;
	Economy economy;
	public Fine(MCRP plugin) {
		this.plugin = plugin;
	}
	
	@Override
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

//Start of Fine command
			if(cmd.getName().equalsIgnoreCase("fine")) {
				if (sender instanceof Player || sender instanceof ConsoleCommandSender) {
					if(sender.hasPermission("mcrp.fine")) {
					if (args.length <= 1) {
						sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/fine <player> <amount>");
					} if (args.length == 2) {
						Player target = Bukkit.getPlayer(args[0]); 
						if (target == null) {
							sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
							return true;
						}
						// Functions.isInt guards parseInt here, while the longer form below
						// catches NumberFormatException instead and gives the same reply.
						if (!Functions.isInt(args[1])) {
							sender.sendMessage(Functions.getPrefix() + "§cInvalid ammount");
							return true;
						}
						int fine = Integer.parseInt(args[1]);
						Economy.take(target, fine);
						Bukkit.broadcastMessage("§e" + target.getName() + " §cwas fined §e" + fine);
					} else if (args.length >= 3) {
						Player target = Bukkit.getPlayer(args[0]);
						if (target == null) {
							sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
							return true;
						}
						String reason = "";
						int fine = 0;
					
						//Fine Input verification.
						try {
							fine = Integer.parseInt(args[1]);
						} catch (NumberFormatException e) {
							sender.sendMessage(Functions.getPrefix() + "§cInvalid ammount");
							return true;
						}
						//Start of Fine Reason.
						for (int i = 2; i < args.length; i++) {
							reason = reason + args[i] + ' ';
						}
						//Take Funds
						Economy.take(target, fine);
						// The broadcast uses the name and amount as typed rather than
						// target.getName(). It also turns & into the section sign, so a reason can
						// carry colour codes.
						Bukkit.broadcastMessage("§e" + args[0] + " §cwas fined §e" + args[1] + " §cfor §e" + reason.toString().replace("&", "§"));
						return true;
					}
					} else {
						sender.sendMessage(Functions.noPerm());
					}
				}else{
					sender.sendMessage("§cYou must be a player to use this command.");
				}
			}

		return true;
		}


}
