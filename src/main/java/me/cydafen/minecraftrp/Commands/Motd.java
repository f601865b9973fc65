/*
 * Shows the message of the day: a player holding mcrp.motd gets each line of the config list
 * "motd" in list order, colour-formatted through ChatFormat.ColourUtils. Players without that
 * permission get the no-permission message, and the console gets a players-only notice. Every path
 * returns true, so Bukkit never shows the command's usage line.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.ChatFormat;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Motd implements CommandExecutor
{
    public MCRP plugin;

    public Motd(final MCRP plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {

        if (cmd.getName().equalsIgnoreCase("motd")) {
            if (sender instanceof Player) {
                if (sender.hasPermission("mcrp.motd")) {
                    for (final String s : plugin.getConfig().getStringList("motd")) {
                        sender.sendMessage(ChatFormat.ColourUtils.format(s));
                    }
                    return true;
                }
                sender.sendMessage(Functions.noPerm());
            } else {
                sender.sendMessage("§cYou must be a player to use this command.");
            }

        }
        return true;
    }
}
