/*
 * Handles /unbanip: a player or the console holding mcrp.unbanip passes an address as args[0],
 * which the server removes from its IP ban list through unbanIP. Every online player gets a
 * broadcast and a line is printed to standard output. With no argument only the usage text is
 * sent.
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

public class IPUnban implements CommandExecutor{
		
	public MCRP plugin;
	public IPUnban(MCRP plugin){
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Responds only when the command name is unbanip, whatever the class is called.
		if(cmd.getName().equalsIgnoreCase("unbanip")){
                if ((sender instanceof Player) || (sender instanceof ConsoleCommandSender)){
		if(sender.hasPermission("mcrp.unbanip"))
		{
			if(args.length == 0){                            
                        sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");
			sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/unbanip <IP>");
		}
		
			else{
			// Only args[0] is used; anything after it is ignored.
			Bukkit.getServer().unbanIP(args[0]);
			Bukkit.broadcastMessage(Functions.getPrefix() + sender.getName() + " unbanned" + args[0] + "'s IP");
	                // print adds no line break, so consecutive log entries can share a line.
	                System.out.print(sender.getName() + " unbanned ip : " + args[0]);
        
			}
			
		}
		else{
		sender.sendMessage(Functions.noPerm());
                }
                }
		}
		return true;
	}

}
