/*
 * Brings a named online player to the sender's current location for /tphere <player>, for players
 * holding mcrp.tphere. No argument sends the Functions.NEA() message followed by the usage line;
 * more than one argument does nothing. Console senders are refused, and every path returns true.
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

public class Tphere implements CommandExecutor  {

    public MCRP plugin;

    public Tphere(MCRP plugin){
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("tphere")) {
            if (sender instanceof Player) {
                if (sender.hasPermission("mcrp.tphere")) {
                    if (args.length == 0) {
                        sender.sendMessage(Functions.NEA());
                        sender.sendMessage(Functions.getPrefix() + ChatColor.RED + "Usage : " + ChatColor.WHITE + "/tphere <player>");

                    }
                    if (args.length == 1) {
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target == null) {
                            sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
                            return true;
                        }
                        // The target lands at the sender's exact position and facing, in the
                        // sender's world.
                        target.teleport(((Player) sender).getLocation());

                    }
                } else {
                    sender.sendMessage(Functions.noPerm());
                }
            } else {
                sender.sendMessage(ChatColor.RED + "You must be a player to use this command.");
            }
        }
        return true;
    }
}
