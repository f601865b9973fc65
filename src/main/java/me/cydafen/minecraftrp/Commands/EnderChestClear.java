/*
 * Clears another online player's ender chest on the clearenderchest command and tells that player
 * who did it. Only players with mcrp.clearenderchest can run it. No argument sends
 * Functions.NEA(), exactly one argument is a player name, and more arguments do nothing.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EnderChestClear implements CommandExecutor {
    
	public MCRP plugin;
	public EnderChestClear(MCRP plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

	//Clear ender chest command
		if(cmd.getName().equalsIgnoreCase("clearenderchest")) {
			if (sender instanceof Player) {
				if(sender.hasPermission("mcrp.clearenderchest")) {
				if (args.length == 0) {
					sender.sendMessage(Functions.NEA());
				}
				if (args.length == 1) {
					// Bukkit.getPlayer matches online players only, so an offline or unknown name
					// yields null and stops here with an error.
					Player target = Bukkit.getPlayer(args[0]); 
					if (target == null) {
						sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
						return true;
					}
					target.getEnderChest().clear();
					target.sendMessage(Functions.getPrefix() + "§eEnderchest cleared §6by §a" + sender.getName());
				} 
				
				
				} else {
					sender.sendMessage(Functions.noPerm());
				}
				} else {
					sender.sendMessage("§cYou must be a player to use this command.");
				}
		}
		
		return true;
		}
	}
