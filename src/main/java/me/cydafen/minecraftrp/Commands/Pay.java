/*
 * Moves money from the sending player to another online player through the static methods of
 * Economy. /pay needs mcrp.pay and exactly two arguments, a player name and an amount. Before any
 * balance changes, the amount must pass Functions.isDouble, must not be negative, and must be
 * covered by the sender's balance according to Economy.hasEnough. Every other argument count gets
 * the same invalid-arguments and usage pair.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;
import me.cydafen.minecraftrp.api.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Pay implements CommandExecutor
{
    public MCRP plugin;
    Economy e;

    public Pay(MCRP plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {


        if (cmd.getName().equalsIgnoreCase("pay")) {
            if (sender instanceof Player) {
                if (sender.hasPermission("mcrp.pay")) {
                    if (args.length == 0) {
                        sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");
                        sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/pay [player] [ammount]");
                    } else if (args.length == 1) {
                        sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");
                        sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/pay [player] [ammount]");
                    } else if (args.length == 2) {
                        final Player target = sender.getServer().getPlayer(args[0]);
                        if (target != null) {
                            if (Functions.isDouble(args[1])) {
                                final double i = Double.parseDouble(args[1]);
                                // Zero passes this check and goes on to the transfer.
                                if (i < 0) {
                                    sender.sendMessage(Functions.getPrefix() + "§cInvalid ammount");
                                    return true;
                                }
                                // Checked before either balance is touched, so a refused payment
                                // calls neither add nor take.
                                if (!Economy.hasEnough((Player)sender, i)) {
                                    sender.sendMessage(Functions.getPrefix() + "§cNot enough money");
                                    return true;
                                }
                                // The target is credited before the sender is debited. When the
                                // sender names themselves, the same account is first credited and
                                // then debited by the same amount. No confirmation goes to either
                                // player on success.
                                Economy.add(target, i);
                                Economy.take((Player)sender, i);
                            } else {
                                sender.sendMessage(Functions.getPrefix() + "§cInvalid ammount");
                            }
                        } else {
                            sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
                        }
                    } else if (args.length >= 3) {
                        sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");
                        sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/pay [player] [ammount]");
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
