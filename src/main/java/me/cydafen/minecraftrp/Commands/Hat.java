/*
 * Handles /hat for players with mcrp.hat: it swaps the item in hand with the item in the helmet
 * slot, so any held item can be worn and the old helmet moves into the hand. Non-player senders
 * are told the command needs a player, and players without the permission get the standard
 * no-permission reply.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Hat implements CommandExecutor{
                  @SuppressWarnings("deprecation")
                  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	if(cmd.getName().equalsIgnoreCase("hat"))
		{
    if (sender instanceof Player)
    {
      Player player = (Player)sender;
      if (sender.hasPermission("mcrp.hat"))
      {
                    // Both the held item and the helmet are read before any slot is changed, so
                    // the swap keeps both items instead of overwriting one.
                    ItemStack hand = player.getItemInHand();
                    PlayerInventory inv = player.getInventory();
                    ItemStack head = inv.getHelmet();
                    // The hand is cleared first, then each slot receives the other's saved item;
                    // whatever getHelmet returned, including an empty slot, ends up in the hand.
                    inv.setItemInHand(null);
                    inv.setHelmet(hand);
                    inv.setItemInHand(head);
                    // Sent whenever the permission check passes, even when both slots held
                    // nothing.
                    sender.sendMessage("§cHat successfully put on.");
      } else {
                    sender.sendMessage(Functions.noPerm());
      }
    }
    else {
      sender.sendMessage("§cYou must be a player to use this command.");
        }
    }
    return true;
	}
}
