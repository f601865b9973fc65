/*
 * Opens an ender chest view for the sending player: their own with mcrp.enderchest, and, given one
 * argument and mcrp.enderchest.others, a named online player's. Both checks run one after the
 * other. With an argument, the sender's own chest is opened first and then the target's. A sender
 * lacking the first permission still gets the second check.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Enderchest implements CommandExecutor {
	public MCRP plugin;
	public Enderchest(MCRP plugin) {
		this.plugin = plugin;
	}

public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

	// This is null for console senders, and the later player != null test keeps them out of the
	// others branch, where openInventory is called on it.
	Player player = sender instanceof Player ? (Player) sender : null;
	//Ender chest command
	if(cmd.getName().equalsIgnoreCase("enderchest")) {
		if (sender instanceof Player) {
			if(sender.hasPermission("mcrp.enderchest")) {
				Inventory enderchest = player.getEnderChest();
				player.openInventory(enderchest);
				sender.sendMessage(Functions.getPrefix() + "§aOpening your own enderchest.");
			} else {
				sender.sendMessage(Functions.noPerm());
			}
			} else {
				sender.sendMessage("§cYou must be a player to use this command.");
			}
		if (args.length == 1 && player != null) {
			if(sender.hasPermission("mcrp.enderchest.others")) {
				Player target = Bukkit.getPlayer(args[0]); 
				if (target == null) {
					sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
					return true;
				}
				Inventory enderchest = target.getEnderChest();
				player.openInventory(enderchest);
				sender.sendMessage(Functions.getPrefix() + "§eViewing §a" + target.getDisplayName() + "§e's enderchest.");
			} else {
				sender.sendMessage(Functions.noPerm());
			}
		} 
	}
	return true;
	}
}
