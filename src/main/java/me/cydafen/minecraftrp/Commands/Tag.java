/*
 * Prefixes a player's display name with the colour-formatted TagName value from the plugin config.
 * With no argument, a player holding mcrp.tag tags themself. With a name, mcrp.tag.others is
 * needed, and the named online player is tagged and told. Every other case, including lacking the
 * permission for the chosen form, gets the no-permission message.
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

public class Tag implements CommandExecutor {

    public MCRP plugin;

    public Tag(MCRP plugin){
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("tag")) {
            if (sender instanceof Player) {
                // With no name, mcrp.tag tags the sender. A name needs mcrp.tag.others.
                if (args.length == 0 && sender.hasPermission("mcrp.tag")) {
                    // The config is read on each use, so a reloaded TagName applies to the next
                    // tag.
                    String tag = ChatFormat.ColourUtils.format(plugin.getConfig().getString("TagName"));
                    Player player = (Player) sender;
                    // The prefix goes before the account name, not the current display name, so
                    // tagging again replaces an older tag instead of stacking.
                    player.setDisplayName(tag + player.getName());
                    sender.sendMessage(ChatColor.AQUA + "Tag set to : " + tag);
                } else if (args.length > 0 && sender.hasPermission("mcrp.tag.others")) {
                    String tag = ChatFormat.ColourUtils.format(plugin.getConfig().getString("TagName"));
                    // Arguments after the first are ignored.
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
                        return true;
                    }
                    target.setDisplayName(tag + target.getName());
                    target.sendMessage(ChatColor.AQUA + sender.getName() + "Set your tag to : " + tag);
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
