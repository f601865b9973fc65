/*
 * Handles /ipban: a player or the console holding mcrp.ipban passes an address as args[0]; the
 * server bans it through banIP, every online player gets a broadcast, and a line is printed to
 * standard output. The argument is passed to banIP as typed, and extra arguments are ignored.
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

public class IPBan implements CommandExecutor{

		public MCRP plugin;
	    public IPBan(MCRP plugin){
	        this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("ipban")){
                if ((sender instanceof Player) || (sender instanceof ConsoleCommandSender)){
		if(sender.hasPermission("mcrp.ipban"))
		{
			// No arguments gives only the usage text; nothing is banned.
			if(args.length == 0){                            
                        sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments.");
			sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/ipban <IP>");
		}
		
			else{
			Bukkit.getServer().banIP(args[0]);
			// The broadcast reaches every online player and names both the sender and the banned
			// address.
			Bukkit.broadcastMessage(Functions.getPrefix() + sender.getName() + " IP banned : " + args[0]);
                        // Concatenates the sender object's toString rather than getName, unlike
                        // the broadcast just above.
                        System.out.print(sender + " ip banned : " + args[0]);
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
