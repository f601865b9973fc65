/*
 * Checks and restyles signs as they are written, turning them into shop or balance signs. Players
 * with either spelling of the colour permission first have & colour codes translated on all four
 * lines. The colourless first line then picks the kind, [Buy], [Sell] or [Balance], each gated by
 * its own create permission and by the matching enabled switch in Functions. A shop sign that
 * passes the SignUtils checks gets a dark green header, and otherwise a dark red one.
 * SignInteractHandlers matches only the green header, so a red sign does nothing when clicked.
 */
package me.cydafen.minecraftrp.Signs;

import me.cydafen.minecraftrp.MCRP;
import me.cydafen.minecraftrp.Utilities.Functions;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.inventory.ItemStack;

public class SignCreateHandlers implements Listener {

	
	/**
	 * The field is static and set by the constructor, so the last listener built supplies the
	 * config that the money symbol is read from.
	 */
	public static MCRP plugin;
	public SignCreateHandlers(MCRP plugin){
		SignCreateHandlers.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerCreateSign(SignChangeEvent event) {
		Player player = event.getPlayer();
		String[] lines = event.getLines();
		if(player.hasPermission("mcrp.signColours") || player.hasPermission("mcrp.signColors")){
		event.setLine(0, ChatColor.translateAlternateColorCodes('&', event.getLine(0)));
		event.setLine(1, ChatColor.translateAlternateColorCodes('&', event.getLine(1)));
		event.setLine(2, ChatColor.translateAlternateColorCodes('&', event.getLine(2)));
		event.setLine(3, ChatColor.translateAlternateColorCodes('&', event.getLine(3)));
		}
		// Remove colors so we aren't dealing with colored text.
		lines[0] = ChatColor.stripColor(lines[0]);
		// Buy Signs
		if (player.hasPermission("mcrp.signs.create.buy")) {
			// Check to see if we are making a buy sign
			if (lines[0].equalsIgnoreCase("[Buy]")) {
				// When buy signs are disabled, the return below is skipped and the later kinds are
				// tested, though neither can match a [Buy] header.
				if(Functions.buySignEnabled()){
				// Buy sign with item name
					if (SignUtils.hasName(lines[1])) {
						// Check if the sign is valid 
						if (SignUtils.isValid(lines[3], lines[2], lines[1], true)) {
							// It is
							try {
								ItemStack is = new ItemStack(Material.getMaterial(
										lines[1].toUpperCase().replaceAll(" ", "_")));
								event.setLine(0, ChatColor.DARK_GREEN+"[Buy]");
								event.setLine(1, is.getType().name().toString()
										.toLowerCase().replace("_", " "));
								// The money symbol is put before the price. SignInteractHandlers
								// later removes exactly one leading character to read the price,
								// so the symbol must be one character long; for example, $ and
								// 12.5 give "$12.5".
								event.setLine(2, plugin.getConfig().getString("Economy.Money-Symbol") + lines[2]);
								event.getBlock().getState().update();
								player.sendMessage(ChatColor.GREEN + "Shop sign created!");
							} catch (Exception e) {
								// But we are not
								event.setLine(0, ChatColor.DARK_RED+"[Buy]");
								event.getBlock().getState().update();
							}
							
						} else {
							event.setLine(0, ChatColor.DARK_RED+"[Buy]");
							event.getBlock().getState().update();
						}
						// Buy sign with ID
					} else {
						

					if (
							SignUtils.isValid(lines[3], lines[2], lines[1], false)) {
						
						event.setLine(0, ChatColor.DARK_GREEN+"[Buy]");
						event.getBlock().getState().update();
						event.setLine(2, plugin.getConfig().getString("Economy.Money-Symbol") + lines[2]);
						player.sendMessage(ChatColor.GREEN + "Shop sign created!");
					} else {
						event.setLine(0, ChatColor.DARK_RED+"[Buy]");
						event.setLine(2, plugin.getConfig().getString("Economy.Money-Symbol") + lines[2]);
						event.getBlock().getState().update();
					}
					}
					// Once a [Buy] sign has been handled, whatever the result, no later kind is
					// tested.
					return;
				}
			}
		}
		// Sell Signs
		if (player.hasPermission("mcrp.signs.create.sell")) {
			if (lines[0].equalsIgnoreCase(ChatColor.stripColor("[Sell]"))) {
				if(Functions.sellSignEnabled()){
				// Sell sign with item name
				if (SignUtils.hasName(lines[1])) {
						if (SignUtils.isValid(lines[3], lines[2], lines[1], true)) {
							// It is
							try {
								ItemStack is = new ItemStack(Material.getMaterial(lines[1].toUpperCase().replaceAll(" ", "_")));
								event.setLine(0,ChatColor.DARK_GREEN + "[Sell]");
								event.setLine(1, is.getType().name().toString().toLowerCase().replace("_", " "));
								event.setLine(2, plugin.getConfig().getString("Economy.Money-Symbol")+ lines[2]);
								event.getBlock().getState().update();
								player.sendMessage(ChatColor.GREEN
										+ "Shop sign created!");
							} catch (Exception e) {
								// But we are not
								event.setLine(0, ChatColor.DARK_RED + "[Sell]");
								event.getBlock().getState().update();
							}

						} else {
							event.setLine(0, ChatColor.DARK_RED + "[Sell]");
							event.setLine(2, plugin.getConfig().getString("Economy.Money-Symbol") + lines[2]);
							event.getBlock().getState().update();
						
						}
					// Sell sign with ID
				} else {
						if (SignUtils.isValid(lines[3], lines[2], lines[1], false)) {
							event.setLine(0, ChatColor.DARK_GREEN + "[Sell]");
							event.setLine(2, plugin.getConfig().getString("Economy.Money-Symbol") + lines[2]);
							event.getBlock().getState().update();
							player.sendMessage(ChatColor.GREEN + "Shop sign created!");
						} else {
							event.setLine(0, ChatColor.DARK_RED + "[Sell]");
							event.setLine(2, plugin.getConfig().getString("Economy.Money-Symbol") + lines[2]);
							event.getBlock().getState().update();
						}
				}
				return;
			
			}
			}
		}
		if(player.hasPermission("mcrp.signs.create.balance")){
			// A balance sign needs nothing on its other lines; only the header is recoloured.
			if(lines[0].equalsIgnoreCase("[Balance]")){
				if(Functions.balanceSignEnabled()){
				event.setLine(0, ChatColor.DARK_GREEN+"[Balance]");
				event.getBlock().getState().update();
				player.sendMessage(ChatColor.GREEN + "Balance sign created!");
				}
			}
		}
	}

}
