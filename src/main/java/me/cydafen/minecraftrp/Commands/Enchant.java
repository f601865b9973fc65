/*
 * Applies an enchantment, looked up by its lower-cased name through Enchants, to the item a player
 * with mcrp.enchant is holding. With no arguments it prints usage and the known enchantment names.
 * One argument applies level 1 through the checked addEnchantment. Two arguments apply a capped
 * level through addUnsafeEnchantment, and three or more print usage. Every path returns true, so
 * Bukkit never adds its own usage text.
 */
package me.cydafen.minecraftrp.Commands;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Enchants;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class Enchant implements CommandExecutor {
	public MCRP plugin;
	public Enchant(MCRP plugin) {
		this.plugin = plugin;
	}
	/**
	 * Upper bound for the level given as the second argument, so a request of 25 is applied as 10.
	 */
	public int MaxEnchantment = 10;
	Enchants ench;

public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	if(cmd.getName().equalsIgnoreCase("enchant")) {
		
		if (sender instanceof Player) {
			if(sender.hasPermission("mcrp.enchant")) {

			if (args.length == 0) {
				sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");
				sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/enchant [Enchantment] <level>");
				// TreeSet sorts the names and drops duplicates. Its toString gives "[a, b]", and
				// the brackets are stripped below to leave "a, b".
				Set<String> enchantmentlist = new TreeSet<String>();
				for (Map.Entry<String, Enchantment> entrys : Enchants.entrySet()) {
				enchantmentlist.add(entrys.getKey());
				} 
				sender.sendMessage("§6Enchantments: §c" + enchantmentlist.toString().replace("[", "").replace("]", ""));
				return true;
			}
			else if (args.length == 1) {
				Player player = (Player) sender;
				PlayerInventory pi = player.getInventory();
				
				if(!pi.getItemInHand().getType().equals(Material.AIR)) {
					try {
						Enchantment enchantment = Enchants.getByName(args[0].toLowerCase());
						// addEnchantment checks the item type and the level, so an enchantment
						// that does not fit the held item throws and lands in the catch below.
						pi.getItemInHand().addEnchantment(enchantment, 1);
					} catch (Exception e) {
						sender.sendMessage("§cInvalid enchantment for this type of item");
					} 
				} else {
					sender.sendMessage("§cYou can't enchant your hand silly");
				}
			}
			else if (args.length == 2) {
				Player player = (Player) sender;
				PlayerInventory pi = player.getInventory();
				if(!pi.getItemInHand().getType().equals(Material.AIR)) {
					Enchantment enchantment = Enchants.getByName(args[0].toLowerCase());
					try {
						int Level = Integer.parseInt(args[1]);
						// Levels above the cap are clamped, and any level at or below it passes
						// through unchanged. The unsafe variant skips the item-type check.
						if(Level > MaxEnchantment) {
							pi.getItemInHand().addUnsafeEnchantment(enchantment, MaxEnchantment);
						}
						else if (Level <= MaxEnchantment) {
							pi.getItemInHand().addUnsafeEnchantment(enchantment, Level);
						}
					} catch (NumberFormatException e){
						sender.sendMessage("§cThe level must be a number.");
					} catch (Exception e){
						sender.sendMessage("§cInvalid enchantment for this type of item");
					}
				} else {
					sender.sendMessage("§cYou can't enchant your hand silly");
				}
			} else if (args.length >= 3){
				sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");
				sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/enchant [Enchantment] <level>");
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
