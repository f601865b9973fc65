/*
 * Teleports players for /tp, for players holding mcrp.tp. One name moves the sender to that
 * player; two names move the first player to the second. No arguments, or more than two, get the
 * usage line. Console senders are refused, and every path returns true.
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

public class Tp implements CommandExecutor {

    public MCRP plugin;

    public Tp(MCRP plugin){
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("tp")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (sender.hasPermission("mcrp.tp")) {
                    if (args.length == 0) {
                        player.sendMessage(Functions.getPrefix() + ChatColor.RED + "Usage : " + ChatColor.WHITE + "/tp <player> | <player-player>");
                    } else if (args.length == 1) {
                        // getPlayer matches by name prefix, so a partial name can resolve to an
                        // online player.
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target == null) {
                            sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
                            return true;
                        }
                        player.teleport(target.getLocation());
                    } else if (args.length == 2) {
                        Player atarget = Bukkit.getPlayer(args[0]);
                        Player btarget = Bukkit.getPlayer(args[1]);
                        // Neither player moves unless both names resolve.
                        if (atarget == null || btarget == null) {
                            sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
                            return true;
                        }
                        // teleport(Entity) uses the second player's location at the moment of the
                        // call.
                        atarget.teleport(btarget);
                    } else if (args.length > 2) {
                        try {
                            sender.sendMessage(Functions.getPrefix() + ChatColor.RED + "Useage: " + ChatColor.WHITE + "/tp <player> | <player-player>");
                        } catch (ArrayIndexOutOfBoundsException array) {
                            sender.sendMessage(Functions.getPrefix() + ChatColor.RED + "Too many arguments.");
                        }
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
