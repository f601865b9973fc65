/*
 * Handles /eco <player> <take|give|set> <amount> for players holding mcrp.eco, passing the parsed
 * amount to Economy.take, Economy.add or Economy.set for the named online player. Wrong argument
 * counts print the usage, and an unknown target prints Unknown Player. Only the three successful
 * economy calls return true; every other outcome reaches the final return false.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;
import me.cydafen.minecraftrp.api.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Eco implements CommandExecutor {
	Economy e;
	public MCRP plugin;
	
	public Eco(MCRP plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("eco")) {
			if (sender instanceof Player) {
				if (sender.hasPermission("mcrp.eco")) {
					if (args.length == 0) {
						sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");
						sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/eco <player> <take|give|set> <amount>");
					}else
						if (args.length == 1) {
							sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");
							sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/eco <player> <take|give|set> <amount>");
						}else
							if (args.length == 2) {
								sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");
								sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/eco <player> <take|give|set> <amount>");
							}else
								if (args.length == 3) {
									// getPlayer matches online players only, so an offline name
									// takes the Unknown Player branch.
									Player target = sender.getServer().getPlayer(args[0]);
									if (target != null) {
										if (args[1].equalsIgnoreCase("take")) {
											// Functions.isDouble guards parseDouble, so an amount
											// that is not a number skips the call without a
											// message and ends at the final return.
											if (Functions.isDouble(args[2])) {
												double i = Double.parseDouble(args[2]); 
												Economy.take(target, i);
												return true;
											}
										}else
											if (args[1].equalsIgnoreCase("give")) {
												if (Functions.isDouble(args[2])) {
													double i = Double.parseDouble(args[2]); 
													Economy.add(target, i);
													return true;
												}
											}else
												if (args[1].equalsIgnoreCase("set")) {
													if (Functions.isDouble(args[2])) {
														double i = Double.parseDouble(args[2]); 
														Economy.set(target, i);
														return true;
													}
												}
									}else {
										sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
									}
								}else
									if (args.length >= 4) {
										sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");
										sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/eco <player> <take|give|set> <amount>");
									}
				}else {
					sender.sendMessage(Functions.noPerm());
				}
			}else {
				sender.sendMessage("§cYou must be a player to use this command.");
			}
				
		}
		// A successful /eco returns above. Returning false here makes Bukkit also send the usage
		// text from plugin.yml after every other /eco.
		return false;
	}
	
}
