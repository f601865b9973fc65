/*
 * Applies a chosen potion effect to the sender or to a named online player. /potion needs
 * mcrp.potion and takes an effect name resolved through Potions.getByName, a time in seconds, a
 * level and, optionally, a player. Bad input is answered with the sorted list of known effect
 * names plus the usage line. Three arguments target the sender, four target the named player, and
 * five or more get only the Functions.NEA message.
 */
package me.cydafen.minecraftrp.Commands;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;
import me.cydafen.minecraftrp.Utilities.Potions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Potion implements CommandExecutor
{
    public MCRP plugin;

    public Potion(final MCRP plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {

        if (cmd.getName().equalsIgnoreCase("potion")) {
            if (sender instanceof Player) {
                if (sender.hasPermission("mcrp.potion")) {
                    // With two or fewer arguments, an unknown effect or a time or level that is not
                    // a number, only the effect list and the usage line are sent.
                    if (args.length <= 2 || args.length <= 4 && (Potions.getByName(args[0]) == null || !Functions.isInt(args[1]) || !Functions.isInt(args[2]))) {
                        sendList(sender);
                        sender.sendMessage(Functions.NEA());
                        sender.sendMessage(Functions.getPrefix() + "§cUsage: §c/potion <potion> <time> <level> [player]");

                    }
                    else if (args.length == 3) {
                        final PotionEffectType pot = Potions.getByName(args[0]);
                        // Seconds become ticks at 20 per second: 30 gives 600.
                        final int time = Integer.parseInt(args[1]) * 20;
                        // The level goes straight in as the effect amplifier, which Bukkit counts
                        // from 0, so level 1 gives a level II effect.
                        final int level = Integer.parseInt(args[2]);
                        final Player player = (Player)sender;
                        // No confirmation message is sent when the effect is applied.
                        player.addPotionEffect(new PotionEffect(pot, time, level));
                    }
                    else if (args.length == 4) {
                        final PotionEffectType pot = Potions.getByName(args[0]);
                        final int time = Integer.parseInt(args[1]) * 20;
                        final int level = Integer.parseInt(args[2]);
                        // Only online players are found; null means the name matched nobody
                        // online.
                        final Player target = Bukkit.getPlayer(args[3]);
                        if (target == null) {
                            sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
                            return true;
                        }
                        target.addPotionEffect(new PotionEffect(pot, time, level));
                    }
                    // A separate if, not part of the chain above. With five or more arguments none
                    // of the branches above match, so this message is the only reply.
                    if (args.length >= 5) {
                        sender.sendMessage(Functions.NEA());
                    }
                }else{
                    sender.sendMessage(Functions.noPerm());
                }
            }else{
                sender.sendMessage("§cYou must be a player to use this command.");
            }
        }
        return true;
    }

    public void sendList(final CommandSender sender) {
        // A TreeSet puts the effect names in natural string order and drops repeats; the set is
        // then printed in its bracketed toString form.
        final Set<String> PotList = new TreeSet<String>();
        for (final Map.Entry<String, PotionEffectType> entry : Potions.entrySet()) {
            PotList.add(entry.getKey());
        }
        sender.sendMessage("§cAvailable potion effects: §b" + PotList);
    }
}
