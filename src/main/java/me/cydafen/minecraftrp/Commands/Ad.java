/*
 * Handles /ad, which broadcasts the player's words between the configured messages.adprefix and
 * the player's name, under a cooldown shared by every player of this executor. onCommand clears
 * the canUse flag and calls Timer, which starts two asynchronous tasks. One lowers adcooldownTimer
 * once a second so refusals can report the seconds left. The other fires after cooldownTimer
 * seconds to stop the countdown, reload the counter and set canUse back to 1. Both fields are
 * volatile and are written from these tasks as well as from the command.
 */
package me.cydafen.minecraftrp.Commands;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.ChatFormat;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Ad implements CommandExecutor {
	public MCRP plugin;
	public Ad(MCRP plugin){
		this.plugin = plugin;
	}
	volatile int canUse = 1;
	/**
	 * Seconds left in the cooldown, quoted to refused players; it is reloaded from config key
	 * cooldownTimer when a cooldown starts and again when it ends.
	 */
	volatile int adcooldownTimer = 60;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only used on the player branch below, where the cast has already succeeded.
		Player player = sender instanceof Player ? (Player) sender : null;
		if(cmd.getName().equalsIgnoreCase("ad")) {
			if (!(sender instanceof Player)) {
				if (!(sender instanceof ConsoleCommandSender)) {
				}else {
					sender.sendMessage("§cYou cannot be console..");
				}
			}else {
				if (sender.hasPermission("mcrp.ad")) {
					if (args.length == 0) {
						sender.sendMessage(Functions.getPrefix() + "§4Not enough arguments");
						sender.sendMessage(Functions.getPrefix() + "§cUsage: §f/ad <message>");
					}else
						if (args.length >= 1) {
							if (canUse == 1 || sender.isOp() || sender.hasPermission("mcrp.ad.bypass")) {
								// The flag is cleared before the broadcast, so a single use blocks
								// every player until the delayed task sets it back to 1. Ops and
								// holders of mcrp.ad.bypass pass during the cooldown without
								// starting another.
								if (canUse == 1) {
									canUse = 0;
									Timer();
								}
								String message = "";
								for (int i = 0; i < args.length; i++) {
									// Each word gets a trailing space, so the name follows after
									// one space: args {"sell","wood"} give "sell wood " and then
									// the player's name.
									message = message + args[i] + ' ';
								}
								String adp = player.getName().toString();
								Bukkit.broadcastMessage(ChatFormat.ColourUtils.format(plugin.getConfig().getString("messages.adprefix") + message + adp));
							}else {
								sender.sendMessage(Functions.getPrefix() + "§6You can use this command in §a" + adcooldownTimer + "§6 seconds");
							}
							if (sender.isOp() || sender.hasPermission("mcrp.ad.bypass")) {
								String message = "";
								for (int i = 0; i < args.length; i++) {
									message = message + args[i] + ' ';
								}
								return true;
							}
						}
				}else {
					sender.sendMessage(Functions.noPerm());
				}
			}
		}
		return true;
	}
	public void Timer() {
		adcooldownTimer = plugin.getConfig().getInt("cooldownTimer");
		final BukkitRunnable countdown = new BukkitRunnable() {
            @Override
            public void run() {
            	if (canUse == 0) {
            		adcooldownTimer--;
            	}
            }
        };
		new BukkitRunnable() {
            @Override
            public void run() {
            		// The countdown stops with the cooldown, so uses do not pile up counting tasks.
            		countdown.cancel();
            		canUse = 1;
            		adcooldownTimer = plugin.getConfig().getInt("cooldownTimer");
            }
        }.runTaskLaterAsynchronously(plugin, plugin.getConfig().getInt("cooldownTimer") * 20);
		// The first run comes after 20 ticks and then every 20 ticks, giving one decrement per
		// second.
		countdown.runTaskTimerAsynchronously(plugin, 20, 20);
	}
}
