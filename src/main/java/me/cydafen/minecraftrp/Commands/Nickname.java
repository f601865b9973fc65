/*
 * Sets display names with /nick. A player holding mcrp.nick who gives one argument renames
 * themselves. With two arguments the first names an online player, and renaming that player also
 * needs mcrp.nick.other. The new name is run through ChatFormat.ColourUtils, so colour codes in
 * the argument show as colours. No arguments gets a usage line, and three or more get no reply.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.ChatFormat;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Nickname implements CommandExecutor
{
    public MCRP plugin;

    public Nickname(final MCRP plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {

        if (cmd.getName().equalsIgnoreCase("nick")) {
            if (sender instanceof Player) {
                if (sender.hasPermission("mcrp.nick")) {
                    final Player p = (Player)sender;
                    if (args.length == 0) {
                        try {
                            sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/nick <player> <new nick>");
                        }
                        catch (ArrayIndexOutOfBoundsException array) {
                            sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/nick <player> <new nick>");
                        }
                    }else if (args.length == 1) {

                        final String newNick = args[0];
                        // With one argument, that argument is the nickname itself, not a player
                        // name as in the two-argument form.
                        p.setDisplayName(ChatFormat.ColourUtils.format(newNick));

                        sender.sendMessage("§eYour new nickname is : " + ChatFormat.ColourUtils.format(newNick));
                        return true;
                    }else if (args.length == 2) {
                        // Bukkit.getPlayer looks only among online players, so an offline or
                        // unknown name comes back null and is reported below.
                        final Player target = Bukkit.getPlayer(args[0]);
                        final String newNick = args[1];
                        // The other-player permission is checked after the lookup. A sender
                        // without it gets the no-permission reply even when the target does not
                        // exist.
                        if (sender.hasPermission("mcrp.nick.other")) {
                            if (target == null) {
                                sender.sendMessage(Functions.getPrefix() + "§cTarget player either not found or offline!");
                            }else {
                                target.setDisplayName(ChatFormat.ColourUtils.format(newNick));
                                sender.sendMessage("§eYour new nickname is : " + ChatFormat.ColourUtils.format(newNick));
                            }
                        }else {
                            sender.sendMessage((Functions.noPerm()));
                        }
                    }
                }else {
                    sender.sendMessage(Functions.noPerm());
                }
            }else{
                sender.sendMessage("§cYou must be a player to use this command.");
            }
        }
        return true;
    }
}
