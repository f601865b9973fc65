/*
 * Handles /balance. With no arguments a player sees their own Economy.getBalance result after the
 * configured Economy.Money-Symbol. With one argument the named online player's balance is shown to
 * senders holding mcrp.balance.others or to the console.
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

public class Balance implements CommandExecutor {
public MCRP plugin;
public Balance(MCRP plugin){
	this.plugin = plugin;
}
public static Economy e;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			if (!sender.hasPermission("mcrp.balance")) {
				sender.sendMessage(Functions.noPerm());
			}else {
				if (args.length == 0) {
					Player p = (Player) sender;
					sender.sendMessage(Functions.getPrefix() + "§aBalance : §b" + plugin.getConfig().getString("Economy.Money-Symbol") + Economy.getBalance(p) + "§f");
				}
			}
		}else {
			sender.sendMessage("§cYou must be a player to use this command.");
		}
		// This check sits outside the first branch, so it runs for every sender type and
		// regardless of mcrp.balance, after whatever that branch already sent.
		if (args.length == 1) {
			// Bukkit.getPlayer matches online players only, so an offline name reports Player not
			// found.
			Player t  = Bukkit.getPlayer(args[0]);
			if (t != null && (sender.hasPermission("mcrp.balance.others") || (sender instanceof ConsoleCommandSender))) {
				sender.sendMessage(Functions.getPrefix() + "§aBalance : §b" + plugin.getConfig().getString("Economy.Money-Symbol") + Economy.getBalance(t) + "§f");
			}else if (t != null) {
				sender.sendMessage(Functions.getPrefix() + "You do not have permission to look at others' balances.");
			}if (t == null) {
				sender.sendMessage(Functions.getPrefix() + "§cPlayer not found.");
			}
		}
		return true;
	}
}
