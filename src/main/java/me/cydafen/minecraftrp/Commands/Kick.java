/*
 * Handles /kick: a player or the console holding mcrp.kick names a player, who must be online and
 * match the exact name. The kick is broadcast to everyone, the player is disconnected with an
 * empty reason and a line is printed to standard output. Whenever the command does not return
 * early, the sender then also receives the prefix followed by Functions.NEA().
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

public class Kick implements CommandExecutor{

	public MCRP plugin;
	public Kick(MCRP plugin){
		this.plugin = plugin;
        }
		
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	// Always empty; no argument fills it, so words after the player name never reach the kick
    	// message.
    	String kickReason = "";
	if(cmd.getName().equalsIgnoreCase("kick")){
        if((sender instanceof Player) || (sender instanceof ConsoleCommandSender)){
	if(sender.hasPermission("mcrp.kick"))
	{      
            
	   if(args.length == 0){                            
                sender.sendMessage(Functions.getPrefix() + "§4Invalid arguments");
		sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/kick <player>");
	}
	
	else{
	// getPlayerExact needs the full name; a partial name counts as unknown.
	Player target = Bukkit.getServer().getPlayerExact(args[0]);
	if (target == null) {
		sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
		return true;
	}
	// Broadcast before kickPlayer, so the target still sees the message before being disconnected.
	Bukkit.broadcastMessage(Functions.getPrefix() + sender.getName() + " kicked player : " + target.getName());
        target.kickPlayer(kickReason);
        System.out.print(sender.getName() + " kicked player : " + target.getName());
	}
        
	// Sent after both the usage reply and a successful kick; only the unknown-player path skips it
	// by returning early.
	sender.sendMessage(Functions.getPrefix() + Functions.NEA());
	}
	else{
	sender.sendMessage(Functions.noPerm());	
	}
    	}
	}
	return true;	
		
	}

}
