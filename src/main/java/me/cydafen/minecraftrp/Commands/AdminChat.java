/*
 * Handles /adminchat by sending the player's words, colour-formatted and preceded by the
 * configured messages.adminchat-prefix and the sender's display name, to every online player who
 * holds mcrp.adminchat, including the sender when they hold it. Console senders and senders
 * without the permission get an error instead.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.ChatFormat;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminChat implements CommandExecutor {
	public MCRP plugin;
	
	public AdminChat(MCRP plugin){
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("adminchat")) {
			if (sender instanceof Player) {
				if (sender.hasPermission("mcrp.adminchat")) {
					if (args.length == 0) {
						sender.sendMessage("§cYou must type in a message.");
					}else {
						for (Player t : Bukkit.getOnlinePlayers()) {
							if (t.hasPermission("mcrp.adminchat")) {
								// The message is rebuilt for each recipient, and its text is the
								// same every time.
								String chatMsg = "";
								for (int i = 0; i < args.length; i++) {
									chatMsg = chatMsg + args[i] + ' ';
								}
								String displayName = ((Player) sender).getDisplayName();
								// The typed words also pass through the formatter, separately from
								// the prefix.
								t.sendMessage(ChatFormat.ColourUtils.format(plugin.getConfig().getString("messages.adminchat-prefix")) + displayName + " §b" + ChatFormat.ColourUtils.format(chatMsg));
							}
						}
					}
				}else {
					sender.sendMessage(Functions.noPerm());
				}
			}else {
				sender.sendMessage((ChatColor.RED + "You cannot be console to use this command."));
				}
			}
		return true;
		}
	}
