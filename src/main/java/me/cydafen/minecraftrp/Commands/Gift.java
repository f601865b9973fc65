/*
 * Handles the /gift command: a player or the console holding mcrp.gift names an online player, and
 * that player receives items from five random rolls made with one Random instance. Each roll is
 * tested on its own, so a single call can hand out anywhere from zero to five bundles, and each
 * hit adds its bundle to the target's inventory and sends the sender a confirmation. After the
 * rolls, a server-wide broadcast names the sender and the target whether or not any roll hit.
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
import org.bukkit.inventory.ItemStack;

public class Gift implements CommandExecutor{
	
    /**
     * Plugin instance stored at construction; onCommand never reads it.
     */
    public MCRP plugin;
    public Gift(MCRP plugin){
        this.plugin = plugin;
    }
    
    @SuppressWarnings("deprecation")
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("gift")){
                    // Any other kind of sender falls through to the final return true and gets no
                    // reply.
                    if ((sender instanceof Player) || (sender instanceof ConsoleCommandSender)){
		if(sender.hasPermission("mcrp.gift"))
	{
		if(args.length == 0){
                    sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/gift <player>");
                }
                
                else{
                    // Bukkit.getPlayer looks up online players by name and may match on a partial
                    // name; any arguments after args[0] are ignored.
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
                        return true;
                    }
                    Random r = new Random();
                    // nextInt(1000) yields 0..999, so i lies in 1..1000, and i <= 300 hits 300 of
                    // the 1000 values, a 30% chance for the log and diamond bundle.
                    int i = r.nextInt(1000) + 1;
                    
                    if(i <= 300){
                    ItemStack log = new ItemStack(Material.LOG, 10);
                    target.getInventory().addItem(log);
                    ItemStack diamonds = new ItemStack(Material.DIAMOND, 3);
                    target.getInventory().addItem(diamonds);
                    
                    sender.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
                }
                    // Each roll is drawn fresh and tested separately rather than in an else chain,
                    // so hits stack: rolls of 250 and then 150 give the target both the first
                    // bundle and this obsidian and beef one (20% chance).
                    int i2 = r.nextInt(1000) + 1;
                    if(i2 <= 200){
                    ItemStack obsidian = new ItemStack(Material.OBSIDIAN, 10);
                    target.getInventory().addItem(obsidian);
                    ItemStack food = new ItemStack(Material.COOKED_BEEF, 16);
                    target.getInventory().addItem(food);
                    
                    
                     sender.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
                }
                    
                    int i3 = r.nextInt(1000) + 1;
                
                    
                    // Only 15 of 1000 values hit, a 1.5% chance, for the largest bundle of
                    // obsidian, diamonds and beef.
                    if(i3 <= 15){
                        ItemStack obsidian = new ItemStack(Material.OBSIDIAN, 10);
                    target.getInventory().addItem(obsidian);
                    ItemStack diamonds = new ItemStack(Material.DIAMOND, 10);
                    target.getInventory().addItem(diamonds);
                    ItemStack food = new ItemStack(Material.COOKED_BEEF, 32);
                    target.getInventory().addItem(food);
                    
                    
                     sender.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
                }
                    
                    
                    int i4 = r.nextInt(1000) + 1;
                    
                    
                    // 175 of 1000 values hit, a 17.5% chance for emeralds, diamonds and beef.
                    if(i4 <= 175){
                        ItemStack emeralds = new ItemStack(Material.EMERALD, 3);
                    target.getInventory().addItem(emeralds);
                    ItemStack diamonds = new ItemStack(Material.DIAMOND, 2);
                    target.getInventory().addItem(diamonds);
                    ItemStack food = new ItemStack(Material.COOKED_BEEF, 16);
                    target.getInventory().addItem(food);
                    
                    
                     sender.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
                }
                    
                    
                    int i5 = r.nextInt(1000) + 1;
                    
                        
                    // Same 30% threshold as the first roll, this time for logs and a small amount
                    // of beef.
                    if(i5 <= 300){
                        ItemStack log = new ItemStack(Material.LOG, 10);
                    target.getInventory().addItem(log);
                    ItemStack food = new ItemStack(Material.COOKED_BEEF, 3);
                    target.getInventory().addItem(food);
                    
                    
                     sender.sendMessage(Functions.getPrefix() + "§aEnjoy your gift!");
                }
                    // Broadcast to every online player after all five rolls, even when no roll hit
                    // and the target got nothing.
                    Bukkit.broadcastMessage("§c" + sender.getName() + " §aJust gifted §c" + target.getName());
                }
	}
		
	else{
	sender.sendMessage(Functions.noPerm());	
	}
	// Returning true stops Bukkit from printing the command's usage text after a no-permission
	// reply.
	return true;	
                    }}
                return true;
	}
	
        
    }
