/*
 * Sets a named online player's health from /sethp <player> <amount>. After the name, Player and
 * mcrp.sethp checks, onCommand looks up the target, parses the amount as an int and passes it to
 * setHealth. It then tells the target and prints a line to standard output. Two exception handlers
 * turn a missing, non-numeric or out-of-range amount into chat messages instead of letting it
 * escape the command. Console senders get a refusal, and every path returns true.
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

public class SetHP implements CommandExecutor{

    public MCRP plugin;

    public SetHP(MCRP plugin){
        this.plugin = plugin;
    }


    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (cmd.getName().equalsIgnoreCase("sethp")) {
            if (sender instanceof Player) {
                if (sender.hasPermission("mcrp.sethp")) {
                    if (args.length == 0) {
                        Player player = (Player) sender;
                        player.sendMessage(Functions.getPrefix() + ChatColor.RED + "Usage : " + ChatColor.WHITE + "/sethp <player> <amount>");
                    } else {
                        {
                            // NumberFormatException extends IllegalArgumentException, so the first
                            // handler catches both a rejected number and a health value that
                            // setHealth refuses.
                            try {
                                // getPlayer matches by name prefix, so "ste" can resolve to an
                                // online player whose name starts with it.
                                Player target = Bukkit.getServer().getPlayer(args[0]);
                                if (target == null) {
                                    sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
                                    return true;
                                }
                                // A player name with no amount ends in the
                                // ArrayIndexOutOfBoundsException handler. A non-numeric amount, or
                                // one that setHealth refuses, ends in the IllegalArgumentException
                                // handler.
                                int health = Integer.parseInt(args[1]);
                                // The int widens to the double that setHealth takes, so "20"
                                // becomes 20.0.
                                target.setHealth(health);
                                target.sendMessage(Functions.getPrefix() + ChatColor.DARK_AQUA + "Your health has been modified!");
                                System.out.print(sender + " set " + target + "'s Health to " + health);
                            } catch (IllegalArgumentException nfe) {
                                // Reached when parseInt rejects the text, e.g. "abc", or the
                                // health is below 0 or above the maximum.
                                sender.sendMessage(Functions.getPrefix() + ChatColor.RED + "Too high or too low.");
                            } catch (ArrayIndexOutOfBoundsException array) {
                                // Only a name with no amount reaches this, since the zero-argument
                                // case is handled above.
                                sender.sendMessage(Functions.getPrefix() + ChatColor.RED + "Usage: " + ChatColor.WHITE + "/sethp <player> <health>");
                            }
                        }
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
