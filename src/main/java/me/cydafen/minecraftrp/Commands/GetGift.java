/*
 * Gives random item gifts to a player standing within ten blocks of a locked chest, the gift box,
 * on the getgift command. getChestSuccess finds a chest with getNearLockedChest, raises its use
 * counter kept in the plugin config, and removes the block once that counter has reached ten. Only
 * when a chest was found does onCommand roll five independent prize chances, with iron as a
 * fallback when none hit.
 */
package me.cydafen.minecraftrp.Commands;

import java.util.Random;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GetGift implements CommandExecutor {

	public MCRP plugin;

	public GetGift(MCRP instance) {
		this.plugin = instance;
	}
	
	/**
	 * Scans the 21 by 21 by 21 cube, 9261 blocks, centred on the player's block, in x, then y,
	 * then z order starting from -10. It returns the first locked chest met rather than the
	 * closest, or null when there is none.
	 */
	Location getNearLockedChest(Player player)
	{
		int radius = 10;
		for (int x = -radius; x <= radius; x++)
		{
			for (int y = -radius; y <= radius; y++)
			{
				for (int z = -radius; z <= radius; z++)
				{
					if( player.getLocation().getBlock().getRelative(x, y, z).getType() == Material.LOCKED_CHEST)
					{
						return player.getLocation().getBlock().getRelative(x, y, z).getLocation();
					}
				}
			}
		}
		return null;
	}
	
	int getUsed(Location loc)
	{
		// Block coordinates are whole numbers, so getX gives values such as 12.0 and the key looks
		// like chests.12.0-64.0--3.0.times-used. setUsed builds the same string, so reads find
		// earlier writes, and a chest never used reads as 0.
		return plugin.getConfig().getInt("chests." + loc.getX() + '-' + loc.getY() + '-' + loc.getZ() + '.' + "times-used", 0); 
	}
	
	void setUsed(Location loc, int timesUsed)
	{
		plugin.getConfig().set("chests." + loc.getX() + '-' + loc.getY() + '-' + loc.getZ() + '.' + "times-used", timesUsed);
		// Saved to disk on every update so the counters survive a restart.
		plugin.saveConfig();
	}
	
	boolean getChestSuccess(Player player)
	{
		Location loc = getNearLockedChest(player);
		if (loc != null)
		{
            int used = getUsed(loc);
            
            // A fresh chest reads 0 and is set to 1, and uses one to ten raise the counter to 10.
            // The eleventh use reads 10, resets it and turns the chest into air, yet still returns
            // true and gives a gift.
            if (used >= 10)
            {
            	setUsed(loc, 0);
                player.getWorld().getBlockAt(loc).setType(Material.AIR);
            }
            else
            {
                setUsed(loc, used + 1);
            }
            return true;
		}
		return false;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			//Start of Getgift command
			if(cmd.getName().equalsIgnoreCase("getgift")) {
				if (sender instanceof Player) {
					if(sender.hasPermission("mcrp.getgift")) {
						Player player = (Player) sender;
						boolean success = getChestSuccess(player);
						if (success)
						{
							Random random = new Random();
							boolean gotSomething = false;
							// nextInt(1000) + 1 spans 1 to 1000, so choice <= 300 hits 300 of the
							// 1000 values. Each roll below is drawn afresh, so several prizes,
							// each with its own message, can land in one use.
							int choice = (random.nextInt(1000) + 1);
							if (choice <= 300) { // ~30% chance of it happening 10 Logs/3 Diamonds
								gotSomething = true;
								sender.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
								ItemStack logs = new ItemStack(Material.LOG, 10);
								ItemStack diamonds = new ItemStack(Material.DIAMOND, 3);
								player.getInventory().addItem(logs, diamonds);
							}
							//-----------------------------------------------------------------------------------------------------------------------------------------

							choice = (random.nextInt(1000) + 1);
							if (choice <= 200) { // ~20% chance of it happening 10 Obsidian/16 Cooked Beef
								 sender.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
								gotSomething = true;
								ItemStack obsidian = new ItemStack(Material.OBSIDIAN, 10);
								ItemStack cookedBeef = new ItemStack(Material.COOKED_BEEF, 16);
								player.getInventory().addItem(obsidian, cookedBeef);
							}
							//-----------------------------------------------------------------------------------------------------------------------------------------

							choice = (random.nextInt(1000) + 1);
							if (choice <= 15) { // ~1.5% chance of it happening 10 Obsidian/10 Diamonds/32 Cooked Beef
								 sender.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
								gotSomething = true;
								ItemStack obsidian = new ItemStack(Material.OBSIDIAN, 10);
								ItemStack diamonds = new ItemStack(Material.DIAMOND, 10);
								ItemStack cookedBeef = new ItemStack(Material.COOKED_BEEF, 32);
								player.getInventory().addItem(obsidian, diamonds, cookedBeef);
							}
							//-----------------------------------------------------------------------------------------------------------------------------------------

							choice = (random.nextInt(1000) + 1);
							if (choice <= 200) { // ~20% chance of it happening 3 Emerald/2 Diamond/16 Cooked Beef
								 sender.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
								gotSomething = true;
								ItemStack emeralds = new ItemStack(Material.EMERALD, 3);
								ItemStack diamonds = new ItemStack(Material.DIAMOND, 2);
								ItemStack cookedBeef = new ItemStack(Material.COOKED_BEEF, 16);
								player.getInventory().addItem(emeralds, diamonds, cookedBeef);
							}
							//-----------------------------------------------------------------------------------------------------------------------------------------

							choice = (random.nextInt(1000) + 1);
							if (choice <= 300) { // ~30% chance of it happening 10 Logs/3 Cooked Beef
								 sender.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
								gotSomething = true;
								ItemStack logs = new ItemStack(Material.LOG, 10);
								ItemStack cookedBeef = new ItemStack(Material.COOKED_BEEF, 3);
								player.getInventory().addItem(logs, cookedBeef);
							}
							//-----------------------------------------------------------------------------------------------------------------------------------------

							if (!gotSomething) {
								 sender.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
								gotSomething = true;
								ItemStack ironIngots = new ItemStack(Material.IRON_INGOT, 2);
								player.getInventory().addItem(ironIngots);
								 sender.sendMessage(Functions.getPrefix() + "§aThis is for your troubles!");
							}
						} else {
							sender.sendMessage(Functions.getPrefix() + "§cThere is no §bGiftBox§c near you!");
						}
					} else {
						sender.sendMessage(Functions.noPerm());
					}
				} else {
					sender.sendMessage("§cYou must be a player to use this command.");
				}
			}
		return true;
		}
	}
