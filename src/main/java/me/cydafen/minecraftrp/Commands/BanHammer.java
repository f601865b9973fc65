/*
 * Handles /banhammer by giving the player one stone axe carrying DAMAGE_ALL at level 999, which
 * addUnsafeEnchantment accepts beyond the normal enchantment maximum.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BanHammer implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("banhammer")) {
			// Only players reach the give, since other senders have no inventory to receive it.
			if (sender instanceof Player) {
				if (sender.hasPermission("mcrp.banhammer")) {
					ItemStack a = new ItemStack(Material.STONE_AXE, 1);
					a.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 999);
					Player player = (Player) sender;
					player.getInventory().addItem(a);
					sender.sendMessage(Functions.getPrefix() + "§cYou have wielded the §nBanHammer§r§c.");
				}else {
					sender.sendMessage(Functions.noPerm());
				}
			}else {
				sender.sendMessage("§cYou must be a player to use this.");
			}
		}
		return true;
	}

}
