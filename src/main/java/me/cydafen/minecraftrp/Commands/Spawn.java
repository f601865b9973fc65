/*
 * Teleports a player to a spawn that SetSpawn stored in plugins/MinecraftRP/spawns.yml. With one
 * argument it reads that section; with any other count it reads "main". A section counts as
 * present only if its world key is set. That world must also be loaded on the server before the
 * teleport happens. The file is read fresh on each call, so changes from /setspawn apply at once.
 * Non-player senders get no reply.
 */
package me.cydafen.minecraftrp.Commands;

import java.io.File;

import me.cydafen.minecraftrp.Utilities.ChatFormat;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor {

	public Spawn() {

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		File file = new File("plugins/MinecraftRP/spawns.yml");
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);

		if(cmd.getName().equalsIgnoreCase("spawn")) {
			if(sender instanceof Player) {
				if(args.length == 1) {
					String group = args[0];
					// Only the world key decides presence; a section missing x, y or z would still
					// pass, and getDouble returns 0.0 for those keys.
					if(yml.getString(group + ".world") == null) {
						sender.sendMessage(ChatFormat.ColourUtils.format("&4Error: &cSpawn location for &4" + group + "&c does not exist!"));
					} else {
						double x = yml.getDouble(group + ".x");
						double y = yml.getDouble(group + ".y");
						double z = yml.getDouble(group + ".z");
						double yaw = yml.getDouble(group + ".yaw");
						double pitch = yml.getDouble(group + ".pitch");
						String world = yml.getString(group + ".world");
						// getLocation returns a copy, so the setters below change only this
						// object. Every field is then overwritten, leaving nothing of the current
						// position.
						Location spawnLoc = ((Player) sender).getLocation();
						if(Bukkit.getWorld(world) == null) {
							sender.sendMessage(ChatFormat.ColourUtils.format("&4Error: &cSpawn world for &4" + group + "&c does not exist!"));
						} else {
							spawnLoc.setX(x);
							spawnLoc.setY(y);
							spawnLoc.setZ(z);
							// The value is stored as a double; the cast restores the float that
							// Location expects.
							spawnLoc.setYaw((float) yaw);
							spawnLoc.setPitch((float) pitch);
							spawnLoc.setWorld(Bukkit.getWorld(world));
							((Player) sender).teleport(spawnLoc);
						}
					}
				} else {
					// This branch covers zero arguments and two or more.
					if(yml.getString("main.world") == null) {
						sender.sendMessage(ChatFormat.ColourUtils.format("&4Error: &cSpawn location for &4Main&c does not exist!"));
					} else {
						double x = yml.getDouble("main.x");
						double y = yml.getDouble("main.y");
						double z = yml.getDouble("main.z");
						double yaw = yml.getDouble("main.yaw");
						double pitch = yml.getDouble("main.pitch");
						String world = yml.getString("main.world");
						Location spawnLoc = ((Player) sender).getLocation();
						if(Bukkit.getWorld(world) == null) {
							sender.sendMessage(ChatFormat.ColourUtils.format("&4Error: &cSpawn world for &4Main&c does not exist!"));
						} else {
							spawnLoc.setX(x);
							spawnLoc.setY(y);
							spawnLoc.setZ(z);
							spawnLoc.setYaw((float) yaw);
							spawnLoc.setPitch((float) pitch);
							spawnLoc.setWorld(Bukkit.getWorld(world));
							((Player) sender).teleport(spawnLoc);
						}
					}
				}
			}
		}
		return true;
	}

}
