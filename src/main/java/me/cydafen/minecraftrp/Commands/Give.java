/*
 * Handles two commands that build item stacks from numeric item ids through the deprecated
 * ItemStack(int, int) constructor. /give with two arguments gives the sending player a stack of id
 * args[0] and amount args[1] under mcrp.give. With three arguments it gives a named player args[1]
 * by args[2], which needs mcrp.give.others or operator status. /item gives the sender 64 of an id
 * under mcrp.item, or with two arguments gives a named player 64 under mcrp.item.others. When an
 * id or amount is not an integer, the NumberFormatException is caught and reported.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Give implements CommandExecutor{

	/**
	 * Stored at construction; not read by onCommand.
	 */
	public MCRP plugin;
	public Give(MCRP plugin){
		this.plugin = plugin;
        }
        
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("give")){
                    if(sender.hasPermission("mcrp.give")){
                        if(sender instanceof Player){
                            // With zero or one argument only the usage is shown; the checks below
                            // still run but act only on length 2 or 3.
                            if(args.length <= 1){
                                sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");
                                sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/give " + "<player>" + " " + "<item>" + " " + "<amount>");
                            }
                            // The self-give form is inside the Player check, so the console cannot
                            // use the two-argument form.
                            if(args.length == 2){
                                try{
                                    Player player = (Player) sender;
                                    PlayerInventory pi = player.getInventory();
                                    // For "/give 1 5" this parses id 1 and amount 5; a non-numeric
                                    // argument throws before addItem, so nothing is given.
                                    ItemStack stack = new ItemStack(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
                                    pi.addItem(stack);
                                }
                                catch(NumberFormatException nfe){
                                    sender.sendMessage("§cThe item must be a number, for now.");
                                }
                            }
                        }
                    } 
                    
                    else{
                        // After this no-permission reply the flow continues to the block below,
                        // which checks its own permissions.
                        sender.sendMessage(Functions.noPerm());
                    }
                    
                    // Runs for every /give call regardless of the mcrp.give result, so the
                    // three-argument form depends only on mcrp.give.others or operator status.
                    if((sender instanceof ConsoleCommandSender) || (sender instanceof Player)){
                        // A three-argument call needs operator status or mcrp.give.others; calls
                        // of any other length go to the else, where only length 3 does anything.
                        if(args.length == 3 && (!sender.isOp()) && (!sender.hasPermission("mcrp.give.others"))){
                            sender.sendMessage(Functions.noPerm());
                        }
                        
                        else{
                            if(args.length == 3){
                                try{
                                    // Player lookup by name via getPlayer; an unknown name returns
                                    // before any parsing.
                                    Player target = Bukkit.getPlayer(args[0]);
                                    if (target == null) {
                                        sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
                                        return true;
                                    }
                                    // In this form args[1] is the id and args[2] the amount, e.g.
                                    // "/give Bob 1 5".
                                    ItemStack stack = new ItemStack(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
                                    target.getInventory().addItem(stack);
                                }
                                catch(NumberFormatException nfe){
                                    sender.sendMessage("§cThe item must be a number, for now.");
                                }
                            }
                        }
                    }
                }
		// /item works only for players; the console gets no reply.
		if(cmd.getName().equalsIgnoreCase("item") && (sender instanceof Player)){	            			
			if(sender.hasPermission("mcrp.item")){
                            // The usage text says /give although the command handled here is
                            // /item.
                            if(args.length == 0){
                                sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");                            
                                sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/give " + "<item>");
                            }
                            if(args.length == 1){
                                try{
                                    Player player = (Player) sender;
                                    PlayerInventory pi = player.getInventory();
                                    // Amount is fixed at 64; only the id comes from the argument.
                                    ItemStack stack = new ItemStack(Integer.parseInt(args[0]), 64);
                                    pi.addItem(stack);
                                }
                                catch(NumberFormatException nfe){
                                    sender.sendMessage("§cThe item must be a number, for now.");
                                }
                            } 
			}
			
			
			else{
			// The no-permission reply does not end the call; the mcrp.item.others check below
			// still runs.
			sender.sendMessage(Functions.noPerm());	
			}
			
			// The two-argument form is governed only by mcrp.item.others, independent of
			// mcrp.item, and args[0] is the target name, args[1] the id.
			if(sender.hasPermission("mcrp.item.others")){
                            if(args.length == 2){
                                try{
                                    Player target = Bukkit.getPlayer(args[0]);
                                    if (target == null) {
                                        sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
                                        return true;
                                    }
                                    PlayerInventory pi = target.getInventory();
                                    ItemStack stack = new ItemStack(Integer.parseInt(args[1]), 64);
                                    pi.addItem(stack);
                                }
                                catch(NumberFormatException nfe){
                                    sender.sendMessage("§cThe item must be a number, for now.");
                                }
                            }
			}
			else if(args.length == 2){
			sender.sendMessage(Functions.noPerm());	
			
			}
		}
		// Always true, so Bukkit never prints the usage text for either command.
		return true;
	}
}
