/*
 * Places a locked chest in the block under a player who runs /plantbox with mcrp.plantbox, then
 * lifts the player one block and tells the whole server the chest's block coordinates. The chest
 * location is taken before the block changes, so the broadcast gives the position of the replaced
 * block.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlantBox implements CommandExecutor
{
    public MCRP plugin;

    public PlantBox(final MCRP instance) {
        this.plugin = instance;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        if (cmd.getName().equalsIgnoreCase("plantbox")) {
            if (sender instanceof Player) {
                if (sender.hasPermission("mcrp.plantbox")) {
                    final Player player = (Player)sender;
                    final Location chestLocation = player.getLocation().add(0.0, -1.0, 0.0);
                    // setType replaces whatever block was there, without looking at what it was.
                    chestLocation.getBlock().setType(Material.LOCKED_CHEST);
                    // The broadcast reports the chest: standing at Y 64 puts it, and the
                    // reported Y, at 63.
                    player.teleport(player.getLocation().add(0.0, 1.0, 0.0));
                    sender.sendMessage(Functions.getPrefix() + "§aGiftBox placed at your coords.");
                    Bukkit.broadcastMessage("§aGiftBox was placed at §b" + chestLocation.getBlockX() + "§a," + "§b " + chestLocation.getBlockY() + "§a, §b" + chestLocation.getBlockZ() + "§a.");
                } else {
                    sender.sendMessage(Functions.noPerm());
                }
            }else{
                sender.sendMessage("§cYou must be a player to use this command.");
            }
        }
        return true;
    }
}
