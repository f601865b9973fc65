/*
 * Broadcasts /shout text to the whole server, with a cooldown for each sender. The static shouters
 * map keys sender names to the time of their last shout in milliseconds and is shared by every
 * call. The constructor stores the plugin in a static field that onCommand reads for the
 * messages.shout prefix, so an instance must be built before the first shout. Every path returns
 * false.
 */
package me.cydafen.minecraftrp.Commands;

import java.util.HashMap;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.ChatFormat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Shout extends MCRP {

	public static MCRP plugin;
	public static HashMap<String, Long> shouters = new HashMap<>();

	public Shout(MCRP plugin) {
		Shout.plugin = plugin;
	}

	public static boolean onCommand(CommandSender sender, String[] args) {
		if (shouters.containsKey(sender.getName())) {
			// A shout is allowed once the last one is more than 299000 ms old; otherwise the
			// remaining wait is reported below.
			if (shouters.get(sender.getName()) < System.currentTimeMillis() - 299000) {
				StringBuilder s;
				if (args.length > 0) {
					s = new StringBuilder();
					for (int i = 0; i < args.length; i++) {
						s.append(args[i] + " ");
						// This runs once per word and stores the current time each time, so the
						// last write wins.
						shouters.put(sender.getName(), System.currentTimeMillis());
					}
					Bukkit.broadcastMessage(ChatFormat.ColourUtils.format(plugin.getConfig().getString("messages.shout") + ": " + sender.getName() + " " + s.toString()));
					return false;

				} else {
					sender.sendMessage("§cError: You need to type a message to shout!");
				}

			} else {
				// The remaining wait is measured up to 300000 ms after the last shout. A shout at
				// T with now at T+120500 leaves 179500 ms, so Sec is 179, Mins 2 and Secs 59,
				// giving "2 minutes and 59 seconds".
				Long MilliSec = shouters.get(sender.getName()) + 300000;
				Long Time = System.currentTimeMillis();
				Long Difference = MilliSec - Time;
				Long Sec = Difference / 1000;
				int Mins = (int) (Sec / 60);
				long Secs = (Sec) - (Mins * 60);
				// Exactly one of the four checks matches, choosing the singular or plural form of
				// each unit.
				if (Secs == 1 && Mins != 1) {
					sender.sendMessage(ChatColor.RED + "You must wait " + Mins + " minutes and " + Secs + " second to shout again.");
				}
				if (Secs != 1 && Mins == 1) {
					sender.sendMessage(ChatColor.RED + "You must wait " + Mins + " minute and " + Secs + " seconds to shout again.");
				}
				if (Secs == 1 && Mins == 1) {
					sender.sendMessage(ChatColor.RED + "You must wait " + Mins + " minute and " + Secs + " second to shout again.");
				}
				if (Secs != 1 && Mins != 1) {
					sender.sendMessage(ChatColor.RED + "You must wait " + Mins + " minutes and " + Secs + " seconds to shout again.");
				}
			}
		} else {
			StringBuilder s;
			if (args.length > 0) {
				s = new StringBuilder();
				for (int i = 0; i < args.length; i++) {
					s.append(args[i] + " ");
					shouters.put(sender.getName(), System.currentTimeMillis());
				}
				Bukkit.broadcastMessage(ChatFormat.ColourUtils.format(plugin.getConfig().getString("messages.shout") + ": " + sender.getName() + " " + s.toString()));
				return false;

			} else {
				sender.sendMessage("§cError: You need to type a message to shout!");
			}
		}
		return false;
	}
}
