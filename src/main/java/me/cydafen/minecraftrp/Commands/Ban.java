/*
 * Handles /ban for players and the console holding mcrp.ban. With one argument it announces the
 * ban, marks the named player banned and kicks them if the lookup returned an online Player. With
 * two or more arguments, the remaining words form a reason used in both the kick message and the
 * announcement.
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

public class Ban implements CommandExecutor {
	public MCRP plugin;
	
	public Ban(MCRP plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("ban") && (sender instanceof Player || sender instanceof ConsoleCommandSender)) {
				if (sender.hasPermission("mcrp.ban")) {
					if (args.length == 0) {
						sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");
						sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/ban <player>");
					}else {
						if (args.length == 1) {
							// getOfflinePlayer by name returns an object even for a name that has
							// never joined, so there is no not-found case here.
							OfflinePlayer target = Bukkit.getServer().getOfflinePlayer(args[0]);
							Bukkit.broadcastMessage(Functions.getPrefix() + sender.getName() + " banned player : " + args[0]);
							//Ban the player, and kick them if they are online.
							target.setBanned(true);
							
							if (target instanceof Player) {
								((Player)target).kickPlayer("Banned: You have been Banned!");
							}
							// Writes to standard output with no line ending; sender and target
							// appear in their toString forms.
							System.out.print(sender + " banned player : " + target);
						}else
							if (args.length >= 2) {
								OfflinePlayer target = Bukkit.getServer().getOfflinePlayer(args[0]);
								String banReason = "";
								// Starts at index 1 because args[0] is the target, so /ban x
								// griefing spawn gives the reason "griefing spawn " with a
								// trailing space.
								for (int i = 1; i < args.length; i++) {
									banReason = banReason + args[i] + ' ';
								}
								if (target instanceof Player) {
									((Player)target).kickPlayer("Banned: " + banReason);
								}
								target.setBanned(true);
								Bukkit.broadcastMessage(Functions.getPrefix() + sender.getName() + " banned player : " + args[0] + " for the reason of " +  banReason);
								return true;
							}
					}
				}else {
					sender.sendMessage(Functions.noPerm());
				}
		}
		return true;
	}
	
}
