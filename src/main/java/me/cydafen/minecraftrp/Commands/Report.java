/*
 * Relays a player's /report text to every online player holding mcrp.receive.report, then confirms
 * to the sender. onCommand checks, in order, the command name, that the sender is a player, and
 * mcrp.report. With no arguments it sends the Functions.NEA() message. With arguments it joins
 * them and sends them to each receiver along with the sender's display name. Every path returns
 * true.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Report implements CommandExecutor {

    public MCRP plugin;

    public Report(MCRP plugin){
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


        if (cmd.getName().equalsIgnoreCase("report")){
            if (sender instanceof Player) {
                if (sender.hasPermission("mcrp.report")){
                if (args.length == 0){
                    sender.sendMessage(Functions.NEA());
                }
                if (args.length > 0) {
                    // The sender's confirmation is sent once, after the receivers are told.
                    for (Player receiver : Bukkit.getOnlinePlayers()){
                        if (receiver.hasPermission("mcrp.receive.report")) {
                            // The text is rebuilt for every receiver, and each word is followed by
                            // a space, so "a b" becomes "a b ".
                            String chatMsg = "";
                            for (int i = 0; i < args.length; i++){
                                chatMsg += args[i] + ' ';
                            }
                            // The cast holds because the Player check above already passed on this
                            // path.
                            Player p = (Player) sender;
                            receiver.sendMessage(ChatColor.YELLOW + "[REPORT] " + ChatColor.DARK_GRAY + "[" + p.getDisplayName() + "]" + " " + ChatColor.DARK_AQUA + " " + chatMsg);
                        }
                    }
                    // This is sent even when no online player holds the receive permission, so the
                    // sender is confirmed though no one was told.
                    sender.sendMessage(ChatColor.YELLOW + "Your report has been successfully posted to an admin. Please be patient till they reply.");
                    return true;
                }
            }
            else {
                    sender.sendMessage(Functions.noPerm());
                }
        }
            else {
                sender.sendMessage(ChatColor.RED + "You must be a player to use this command.");
            }
    }
    return true;
    }
}
