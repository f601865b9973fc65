/*
 * Clears inventories. With no arguments, a player holding mcrp.clear has their armour and
 * inventory emptied. Any other call with exactly one argument clears the named online player's
 * armour, inventory and potion effects when the player or console sender holds mcrp.clear.others.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class ClearInv implements CommandExecutor{
public MCRP plugin;
	public ClearInv(MCRP plugin){
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player player = sender instanceof Player ? (Player) sender : null;
		// Both stay null for non-players, and pi is only used after the player check below.
		PlayerInventory pi = player != null ? player.getInventory() : null;
		if (cmd.getName().equalsIgnoreCase("clear") && args.length == 0) {
			if (sender instanceof Player) {
				if (sender.hasPermission("mcrp.clear")) {
					pi.setArmorContents(null);
					pi.clear();
					sender.sendMessage(Functions.getPrefix() + "§eInventory cleared.");
				}else {
					sender.sendMessage(Functions.noPerm());
				}
			}else {
				sender.sendMessage("§cYou must be a player to use this command.");
			}
		}else {
			// This branch runs for /clearothers, and for /clear with arguments.
			if (args.length == 1) {
				if (sender instanceof Player || sender instanceof ConsoleCommandSender) {
					if (sender.hasPermission("mcrp.clear.others")){
						Player target = Bukkit.getPlayer(args[0]);
						if (target == null) {
							sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
							return true;
						}
						target.getInventory().setArmorContents(null);
						target.getInventory().clear();
						// Each active effect is removed by its type, one call per effect.
						for (PotionEffect effect : target.getActivePotionEffects()) {
							target.removePotionEffect(effect.getType());
						}
						// The target is told who cleared them: a player's display name or the
						// sender's plain name, appended straight after the text with no space.
						target.sendMessage(Functions.getPrefix() + "§eInventory cleared." + (sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName()));
					}else {
						sender.sendMessage(Functions.noPerm());
					}
				}
			}
		}
		return true;
	}
}
