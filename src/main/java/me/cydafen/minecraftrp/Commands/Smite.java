/*
 * Strikes lightning at a named online player for /smite <player>, open to players and the console
 * holding mcrp.smite. Zero arguments, or more than one, get the usage line. A name with no match
 * gets "Unknown Player". Other sender kinds get no reply, and every path returns true.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Smite implements CommandExecutor {


    /**
     * The command keeps no state, so it needs no plugin reference.
     */
    public Smite(){

    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {


        if (cmd.getName().equalsIgnoreCase("smite") && (sender instanceof Player || sender instanceof ConsoleCommandSender)) {
            if (sender.hasPermission("mcrp.smite")) {
                if (args.length == 0) {
                    sender.sendMessage(Functions.getPrefix() + ChatColor.RED + "Usage : " + ChatColor.WHITE + "/smite <player>");
                }
                if (args.length == 1) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
                        return true;
                    }
                        // The strike lands one block above the target's feet, and strikeLightning
                        // also deals damage.
                        target.getWorld().strikeLightning(target.getLocation().add(0.0, 1.0, 0.0));

                }

                if (args.length > 1) {
                    sender.sendMessage(Functions.getPrefix() + ChatColor.RED + "Usage : " + ChatColor.WHITE + "/smite <player>");
                }

            } else {
                sender.sendMessage(Functions.noPerm());
            }
        }
        return true;
    }

}
