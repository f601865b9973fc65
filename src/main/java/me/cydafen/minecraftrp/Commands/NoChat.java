/*
 * Mutes public chat server-wide. The /nochat command is open to any sender with mcrp.nochat,
 * including the console. It turns the static flag nochat on or off, broadcasting a configured
 * message each time, or reports the flag's state. The chat listener reads the same flag and, while
 * it is set, cancels each chat message from players lacking mcrp.nochat.bypass. The flag starts
 * false when the class loads and is held only in memory, so chat is open again after a restart.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.ChatFormat;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class NoChat implements CommandExecutor, Listener {
    public MCRP plugin;
    public static Boolean nochat;

    static {
        NoChat.nochat = false;
    }

    public NoChat(final MCRP plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if (cmd.getName().equalsIgnoreCase("nochat")) {
            if (sender.hasPermission("mcrp.nochat")) {
                if (args.length == 0) {
                    sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/nochat on|off|status");
                } else if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("on")) {
                        NoChat.nochat = true;

                        plugin.getServer().broadcastMessage(ChatFormat.ColourUtils.format(plugin.getConfig().getString("messages.all-muted")));
                    } else if (args[0].equalsIgnoreCase("off")) {
                        NoChat.nochat = false;

                        plugin.getServer().broadcastMessage(ChatFormat.ColourUtils.format(plugin.getConfig().getString("messages.all-unmuted")));
                    } else if (args[0].equalsIgnoreCase("status")) {
                        if (NoChat.nochat) {
                            sender.sendMessage(ChatFormat.ColourUtils.format("&eNo-chat is currently &cenabled&e."));
                        } else {
                            sender.sendMessage(ChatFormat.ColourUtils.format("&eNo-chat is currently &cdisabled&e."));
                        }
                    } else {
                        sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/nochat on|off|status");
                    }
                } else {
                    sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/nochat on|off|status");
                }
            } else {
                sender.sendMessage(Functions.noPerm());
            }
        }
        return true;
    }

    @EventHandler
    public void onPlayerChat(final AsyncPlayerChatEvent e) {
        // Runs for every chat message. With the flag off nothing is touched, so cancellations made
        // by other listeners stand.
        if (NoChat.nochat) {
            if (!e.getPlayer().hasPermission("mcrp.nochat.bypass")) {
                e.setCancelled(true);
                // Only the blocked sender gets the messages.globalMute text; their message reaches
                // nobody.
                e.getPlayer().sendMessage(ChatFormat.ColourUtils.format(plugin.getConfig().getString("messages.globalMute")));
            } else if (e.getPlayer().hasPermission("mcrp.nochat.bypass") || e.getPlayer().isOp()) {
                e.setCancelled(false);
            }
        }
    }
}
