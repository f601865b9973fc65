package me.cydafen.minecraftrp.Utilities;

import org.bukkit.ChatColor;

public class ChatFormat {

	public static class ColourUtils {

		/**
		 * Turns '&' colour codes into Minecraft's own, e.g. "&aHi" becomes "§aHi".
		 */
		public static String format(String text) {
			return ChatColor.translateAlternateColorCodes('&', text);
		}
	}
}
