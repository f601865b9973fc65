/*
 * Handles /kill: a player or the console holding mcrp.kill names an online player, whose health is
 * set to 0. The target is told they were killed, and a line is printed to standard output. With no
 * argument only the usage text is sent, and senders without the permission get the no-permission
 * reply.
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

public class Kill implements CommandExecutor{
		
	public MCRP plugin;
	public Kill(MCRP plugin){
		this.plugin = plugin;
	}
	
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("kill")){
                if ((sender instanceof Player) || (sender instanceof ConsoleCommandSender)){
		if(sender.hasPermission("mcrp.kill"))
		{
			if(args.length == 0){                            
			sender.sendMessage(Functions.getPrefix() + "§cUsage : §f/kill <player>");
		}
		
			else{
		// getPlayer looks up by name and may match a partial name, unlike the exact lookup used by
		// /kick.
		Player target = Bukkit.getServer().getPlayer(args[0]);
		if (target == null) {
			sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
			return true;
		}
				// Health 0 kills the target; extra arguments are ignored.
				target.setHealth(0);
				target.sendMessage(Functions.getPrefix() + "§3You have been killed!");
                    // Concatenates the target object's toString rather than its name, unlike the
                    // other commands' log lines.
                    System.out.print(sender.getName() + " killed player : " + target);
			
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
