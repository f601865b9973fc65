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

public class ClearInv implements CommandExecutor{
public MCRP plugin;
	public ClearInv(MCRP plugin){
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Null for non-players. pi is used only in the branch that has already checked for a
		// Player.
		Player player = sender instanceof Player ? (Player) sender : null;
		PlayerInventory pi = player != null ? player.getInventory() : null;
		if (cmd.getName().equalsIgnoreCase("clear")) {
			if (sender instanceof Player) {
				if (sender.hasPermission("mcrp.clear")) {
					// Armour slots are emptied explicitly, alongside clear().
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
			// This branch runs only when the command name is not "clear".
			if (args.length == 1) {
				if (sender instanceof Player || sender instanceof ConsoleCommandSender) {
					if (sender.hasPermission("mcrp.clear.others")){
						Player target = Bukkit.getPlayer(args[0]);
						target.getInventory().setArmorContents(null);
						target.getInventory().clear();
						target.getActivePotionEffects().clear();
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
