/*
 * Records the sender's current position as a named spawn in plugins/MinecraftRP/spawns.yml, which
 * the Spawn command reads with the same keys. The file is loaded fresh on every call. Six keys are
 * set under one section (x, y, z, yaw, pitch and the world name), and the file is written back.
 * Exactly one argument names the section; any other count writes the "main" section. Non-player
 * senders get no reply.
 */
package me.cydafen.minecraftrp.Commands;

import java.io.File;
import java.io.IOException;

import me.cydafen.minecraftrp.Utilities.ChatFormat;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		File file = new File("plugins/MinecraftRP/spawns.yml");
		// loadConfiguration yields an empty configuration when the file does not exist yet, so the
		// first save creates it.
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);
		if(cmd.getName().equalsIgnoreCase("setspawn")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				// "/setspawn red" writes red.x and the rest; "/setspawn" or "/setspawn a b" writes
				// main.x and the rest.
				if(args.length == 1) {
					String group = args[0];
					double x = player.getLocation().getX();
					double y = player.getLocation().getY();
					double z = player.getLocation().getZ();
					// Yaw and pitch are floats widened to double for storage, and Spawn casts them
					// back.
					double yaw = player.getLocation().getYaw();
					double pitch = player.getLocation().getPitch();
					World world = player.getWorld();
					yml.set(group + ".x", x);
					yml.set(group + ".y", y);
					yml.set(group + ".z", z);
					yml.set(group + ".yaw", yaw);
					yml.set(group + ".pitch", pitch);
					yml.set(group + ".world", world.getName());
					// A failed save only prints the stack trace; the success message below is
					// still sent.
					try {
						yml.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
					sender.sendMessage(ChatFormat.ColourUtils.format("&cSpawn location &e(&6" + group + "&e)&c updated!"));
				} else {
					double x = player.getLocation().getX();
					double y = player.getLocation().getY();
					double z = player.getLocation().getZ();
					double yaw = player.getLocation().getYaw();
					double pitch = player.getLocation().getPitch();
					World world = player.getWorld();
					yml.set("main.x", x);
					yml.set("main.y", y);
					yml.set("main.z", z);
					yml.set("main.yaw", yaw);
					yml.set("main.pitch", pitch);
					yml.set("main.world", world.getName());
					try {
						yml.save(file);
					} catch (IOException e) {
						e.printStackTrace();
					}
					sender.sendMessage(ChatFormat.ColourUtils.format("Spawn location (&6Main&e) updated!"));

				}
			}
		}
		return true;
	}

}
