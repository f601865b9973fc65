/*
 * Serves three commands from one executor: listing saved warps, saving the player's current
 * position as a warp, and teleporting a player to a warp. Warps live in warps.yml under
 * warps.<lowercased name>, with x, y, z, yaw, pitch and the world name. The file is loaded afresh
 * on every call, so each command sees whatever was last saved. Every path returns true.
 */
package me.cydafen.minecraftrp.Commands;

import java.io.File;
import java.io.IOException;

import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Warps implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		File file = new File("warps.yml");
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);
		if (cmd.getName().equalsIgnoreCase("warps")) {
			if (sender instanceof Player) {
				if (sender.hasPermission("mcrp.warps")) {
					// The key set prints as, for example, [shop, spawn]; stripping the brackets
					// sends "Warps: shop, spawn", and a missing warps section sends an empty list.
					sender.sendMessage("Warps: "
							+ (yml.getConfigurationSection("warps") == null ? "" : yml.getConfigurationSection("warps").getKeys(false).toString().replace("[", "").replace("]", "")));
				}
			}
		}
		// setwarp reads args[0], so it runs only with exactly one argument and otherwise does
		// nothing. warp passes this gate with any argument count, so it can answer with usage
		// text.
		if(args.length == 1 || cmd.getName().equalsIgnoreCase("warp")) {
		if (cmd.getName().equalsIgnoreCase("setwarp") && sender instanceof Player) {
			Player player = (Player) sender;
			Location loc = player.getLocation();
			double x = loc.getX();
			double y = loc.getY();
			double z = loc.getZ();
			double yaw = loc.getYaw();
			double pitch = loc.getPitch();
			World world = loc.getWorld();
			String warpName = args[0];
			// The block just below the feet must not be air, so a player who is jumping or flying
			// cannot save a floating warp.
			if(loc.clone().add(0, -1, 0).getBlock().getType() == Material.AIR){
				sender.sendMessage("§cYou cannot set a warp in mid air..");
				return true;
			}
				
				// Names are lowercased here and again at lookup, which makes warp names
				// case-insensitive; saving under an existing name overwrites that warp.
				yml.set("warps." + warpName.toLowerCase() + ".x", x);
				yml.set("warps." + warpName.toLowerCase() + ".y", y);
				yml.set("warps." + warpName.toLowerCase() + ".z", z);
				yml.set("warps." + warpName.toLowerCase() + ".yaw", yaw);
				yml.set("warps." + warpName.toLowerCase() + ".pitch", pitch);
				yml.set("warps." + warpName.toLowerCase() + ".world", world.getName());
			try {
				// An IOException is only printed, and because the file is reloaded on the next
				// call, the unsaved warp is lost.
				yml.save(file);
			} catch (IOException e) {
				e.printStackTrace();	
			}
		}
		if (cmd.getName().equalsIgnoreCase("warp")) {
			if (sender instanceof Player) {
				if (sender.hasPermission("mcrp.warp")) {
					if (args.length == 0) {
						sender.sendMessage("/warp <warpname>");
					} else {
						if (args.length == 1) {
							
							// An unknown name matches no key and nothing happens; more than one
							// argument never reaches this check.
							if(yml.getConfigurationSection("warps") != null && yml.getConfigurationSection("warps").getKeys(false).contains(args[0].toLowerCase())){
							Player player = (Player) sender;
							
							String path = "warps." + args[0].toLowerCase() + ".";
							double x = yml.getDouble(path+"x");
							double y = yml.getDouble(path+"y");
							double z = yml.getDouble(path+"z");
							// Yaw and pitch were saved as doubles and are narrowed back to the
							// floats that Location takes.
							float pitch = (float) yml.getDouble(path+"pitch");
							float yaw = (float) yml.getDouble(path+"yaw");
							World world = Bukkit.getServer().getWorld(yml.getString(path+"world"));

							Location loc = new Location(world, x, y, z, yaw,
									pitch);
							player.teleport(loc);
							}
						}
					}
				} else {
					sender.sendMessage(Functions.noPerm());
				}
			} else {
				sender.sendMessage("§cYou must be a player to use this command.");
			}
		}
		}
		return true;
	}
}
