/*
 * Handles /giftall: a player or the console holding mcrp.giftall, or an operator, triggers one
 * broadcast, and then every online player gets the same five separate random rolls that /gift
 * uses. Each player gets a new Random, so outcomes differ from player to player, and the "Enjoy
 * your gift!" confirmations go to the recipients rather than to the sender. The MCRP instance
 * passed to the constructor is used only to reach the server's player list.
 */
package me.cydafen.minecraftrp.Commands;

import java.util.Random;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Extends JavaPlugin and implements Listener, but the shown code uses only onCommand and the
 * stored MCRP instance.
 */
public class GiftAll extends JavaPlugin implements CommandExecutor, Listener
{ 
	public MCRP plugin;
    public GiftAll(MCRP instance) { 
		plugin = instance;
    }

    
    
@SuppressWarnings("deprecation")
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
                    if ((cmd.getName().equalsIgnoreCase("giftall")))
                    {   

                        if ((sender instanceof Player) || (sender instanceof ConsoleCommandSender))
                    {
                    // Rejects only when the sender has neither the permission nor operator status;
                    // the else-if below is the exact opposite of this test, so one of the two
                    // branches always runs.
                    if ((!sender.hasPermission("mcrp.giftall")) && (!sender.isOp())) {
                   sender.sendMessage(Functions.noPerm());
                    }
                    else
                    if ((sender.hasPermission("mcrp.giftall")) || (sender.isOp()))
                    {

		// Players are named by display name, which can differ from the login name, and the console
		// by getName.
		Bukkit.getServer().broadcastMessage("§b" + (sender instanceof Player ? ((Player) sender).getDisplayName() : sender.getName()) + " §ahas given everyone a gift! §eSay thanks!");
		Player[] onlinePlayers;
		// The online-player array is fetched once, so the loop covers players online at that
		// moment and no one who joins while it runs.
		int playerCount = (onlinePlayers = plugin.getServer().getOnlinePlayers()).length;
		
		
		
                for(int i = 0; i < playerCount; i++)
		{
        
        
			Player player = onlinePlayers[i];
                // A new Random per player; with three players online, each faces the same odds
                // independently, and all three may get nothing.
                Random r = new Random();
                    int f = r.nextInt(1000) + 1;
                    
                    // f falls in 1..1000, so this is a 30% chance of logs and diamonds.
                    if(f <= 300){
                    ItemStack log = new ItemStack(Material.LOG, 10);
                    player.getInventory().addItem(log);
                     ItemStack diamonds = new ItemStack(Material.DIAMOND, 3);
                    player.getInventory().addItem(diamonds);
                    
                    player.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
                }
                    int s = r.nextInt(1000) + 1;
                    // 20% chance, rolled independently of the first bundle.
                    if(s <= 200){
                    ItemStack obsidian = new ItemStack(Material.OBSIDIAN, 10);
                    player.getInventory().addItem(obsidian);
                    ItemStack food = new ItemStack(Material.COOKED_BEEF, 16);
                    player.getInventory().addItem(food);
                    
                    
                     player.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
                }     
                    
                    
                
                    int t = r.nextInt(1000) + 1;
                    // 1.5% chance for the largest bundle.
                    if(t <= 15){
                        ItemStack obsidian = new ItemStack(Material.OBSIDIAN, 10);
                    player.getInventory().addItem(obsidian);
                    ItemStack diamonds = new ItemStack(Material.DIAMOND, 10);
                    player.getInventory().addItem(diamonds);
                    ItemStack food = new ItemStack(Material.COOKED_BEEF, 32);
                    player.getInventory().addItem(food);
                    
                    
                     player.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
                }
                    
                    int k = r.nextInt(1000) + 1;
                    
                    // 17.5% chance for emeralds, diamonds and beef.
                    if(k <= 175){
                        ItemStack emeralds = new ItemStack(Material.EMERALD, 3);
                    player.getInventory().addItem(emeralds);
                    ItemStack diamonds = new ItemStack(Material.DIAMOND, 2);
                    player.getInventory().addItem(diamonds);
                    ItemStack food = new ItemStack(Material.COOKED_BEEF, 16);
                    player.getInventory().addItem(food);
                    
                    
                     player.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
                }
                    
                    int d = r.nextInt(1000) + 1;
                    
                        
                    // 30% chance for logs and beef; a player can hit all five rolls in one call.
                    if(d <= 300){
                        ItemStack log = new ItemStack(Material.LOG, 10);
                    player.getInventory().addItem(log);
                    ItemStack food = new ItemStack(Material.COOKED_BEEF, 3);
                    player.getInventory().addItem(food);
                    
                    
                     player.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
                }
            }          
                 
			}
			
			return true;	
                    }
                    }
                    
    // Reached when the command name is not giftall or the sender is neither a player nor the
    // console.
    return true;                                
 }

    
    
}
