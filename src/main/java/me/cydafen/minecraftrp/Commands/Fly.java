/*
 * Turns flight on or off for the sending player on the fly command. A player needs mcrp.fly to get
 * anywhere, plus mcrp.fly.on or mcrp.fly.off for the chosen argument. No argument prints help, and
 * any other word or more than one argument does nothing.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {
	public MCRP plugin;
	public Fly(MCRP plugin) {
		this.plugin = plugin;
	}

public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
	
		
//Start of Fly Command
		if(cmd.getName().equalsIgnoreCase("fly")) {
			if (sender instanceof Player) {
				if(sender.hasPermission("mcrp.fly")) {
				if (args.length == 0) {
					Player player = (Player) sender;
					player.sendMessage("§8/fly §aon §1: §8Turn on fly mode.");
					player.sendMessage("§8/fly §aoff §1: §8Turn off fly mode.");
					System.out.print("This should send the fly message.");
				}
				else if (args.length == 1) {
					if(args[0].equalsIgnoreCase("on")) {
					if (sender instanceof Player) {
						if(sender.hasPermission("mcrp.fly.on")) {
						System.out.print("This should send the fly message.");
						Player player = (Player) sender;
						// Allowing flight must come before setFlying(true), since Bukkit refuses
						// to set a player flying when flight is not allowed.
						player.setAllowFlight(true);
						player.setFlying(true);
						sender.sendMessage("§aFly is on.");
						System.out.print("This should send the fly message.");
						} else {
							sender.sendMessage(Functions.noPerm());
						} }else{
							sender.sendMessage("§cYou must be a player to use this command.");
						}
					}
					else if(args[0].equalsIgnoreCase("off")) {
					if (sender instanceof Player) {
						if(sender.hasPermission("mcrp.fly.off")) {
						Player player = (Player) sender;
						// Both flags are cleared, so the player stops flying now and cannot start
						// again by double-jumping.
						player.setAllowFlight(false);
						player.setFlying(false);
						sender.sendMessage("§aFly is off");
						System.out.print("This should send the fly message.");
						}else {
							sender.sendMessage(Functions.noPerm());
						}
					}else{
						sender.sendMessage("§cYou must be a player to use this command.");
					}
					}
				}
			} else {
				sender.sendMessage(Functions.noPerm());
			}
		}else {
			sender.sendMessage("§cYou must be a player to use this command.");
		}
	}
		
		return true;
	}
}
