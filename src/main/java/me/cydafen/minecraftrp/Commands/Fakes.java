/*
 * Broadcasts imitation server messages for three command names handled by one executor. fakeleave
 * and fakejoin send the configured quit or join message with the sender's name filled in. fakeop
 * sends a target player text that looks like a console op notice. Each name is tested in its own
 * if, and every path returns true.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.ChatFormat;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Fakes implements CommandExecutor {
	
	public MCRP plugin;
	public Fakes(MCRP plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
// Start of Fakeleave command
		if(cmd.getName().equalsIgnoreCase("fakeleave")) {
			if (sender instanceof Player) {
				if(sender.hasPermission("mcrp.fakeleave")) {
					String quitMsg = plugin.getConfig().getString("messages.quit");
					// replaceAll treats "%player%" as a regular expression with no special
					// characters, so it matches literally: for sender abc, "%player% left" becomes
					// "abc left" before colour codes are translated.
					quitMsg = quitMsg.replaceAll("%player%", sender.getName());
					Bukkit.broadcastMessage(ChatFormat.ColourUtils.format(quitMsg));
				} else {
					sender.sendMessage(Functions.noPerm());
				} 
			} else {
				sender.sendMessage("§cYou must be a player to do this.");
			} 
		}
// Start of Fakejoin command
		if(cmd.getName().equalsIgnoreCase("fakejoin")) {
			if (sender instanceof Player) {
				if(sender.hasPermission("mcrp.fakejoin")) {
					String joinMsg = plugin.getConfig().getString("messages.join");
					joinMsg = joinMsg.replaceAll("%player%", sender.getName());
					Bukkit.broadcastMessage(ChatFormat.ColourUtils.format(joinMsg));
				}else {
					sender.sendMessage(Functions.noPerm());
				}
			}else{
				sender.sendMessage("§cYou must be a player to do this.");
			}
		}
// Start of Fakeop command
		if(cmd.getName().equalsIgnoreCase("fakeop")) {
			// The console may run fakeop as well as players; any other sender type gets no reply.
			if (sender instanceof Player || sender instanceof ConsoleCommandSender) {
				if(sender.hasPermission("mcrp.fakeop")) {
					if (args.length == 0) {
						sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/fakeop <player>");
					} 
					if (args.length == 1) {
						Player target = Bukkit.getPlayer(args[0]); 
						if (target == null) {
							sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
							return true;
						}
						// Only these two messages reach the target; no operator status is changed.
						target.sendMessage("§7§o[CONSOLE]: Opped " + target.getName());
						target.sendMessage("§eYou are now Op!");
					} 
				}else{
					sender.sendMessage(Functions.noPerm());
				}
				
			} 
		}
		return  true;
	}
}
