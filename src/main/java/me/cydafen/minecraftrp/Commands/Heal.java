/*
 * Handles /heal, which sets health to 20, food level to 20 and saturation to 10.0F. A player
 * holding mcrp.heal who gives no arguments heals themselves. Healing someone else by exact name
 * sits in the else branch of the Player check, so only non-player senders such as the console
 * reach it, and they need mcrp.heal.others; the target is told who healed them and a line is
 * printed to standard output.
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

public class Heal implements CommandExecutor{

	public MCRP plugin;
	public Heal(MCRP plugin){
		this.plugin = plugin;
        }
	   
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	if(cmd.getName().equalsIgnoreCase("heal")){
            if(sender instanceof Player){
                if(sender.hasPermission("mcrp.heal")){
                    // A player who passes any argument gets no reply, since only the zero-argument
                    // form acts here.
                    if(args.length == 0){
                        Player player = (Player)sender;
                        player.setHealth(20);
                        player.setFoodLevel(20);
                        player.setSaturation(10.0F);
                        player.sendMessage(Functions.getPrefix() + "§aYou have been healed.");
                    }
                }
                else {
                sender.sendMessage(Functions.noPerm());
                }
            }
    else {
        // Only non-player senders get here, so the Player test inside is never true and in
        // practice only the console passes.
        if(args.length == 1){
            if((sender instanceof Player) || (sender instanceof ConsoleCommandSender)){
            if(sender.hasPermission("mcrp.heal.others")){
                
                // getPlayerExact needs the full name, unlike the getPlayer lookups in the other
                // commands.
                Player target = Bukkit.getServer().getPlayerExact(args[0]);
                if (target == null) {
                    sender.sendMessage(Functions.getPrefix() + "§cUnknown Player");
                    return true;
                }
                target.setHealth(20);
                target.setFoodLevel(20);
                target.setSaturation(10.0F);
                target.sendMessage(Functions.getPrefix() + "§aYou have been healed, by : §b" + sender.getName());
                
                
                // print adds no line break, so successive log lines can run together on standard
                // output.
                System.out.print(sender.getName() + " healed " + target.getDisplayName());
                }
                else {
                sender.sendMessage(Functions.noPerm());
                }
                }
            }
        }
        }
    return true;
       
    }
}
