// Stand-in for the Bukkit API (not the real library): chat colour codes.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only nine colours are defined in this stub; Bukkit's ChatColor also has BLACK, GOLD and the
	 * rest, plus formats such as BOLD and RESET.
	 */
	DARK_AQUA('3'), DARK_RED('4'), DARK_GRAY('8'), DARK_GREEN('2'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f');

	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] b = textToTranslate.toCharArray();
		for (int i = 0; i < b.length - 1; i++) {
			if (b[i] == altColorChar && CODES.indexOf(b[i + 1]) > -1) {
				b[i] = COLOR_CHAR;
				b[i + 1] = Character.toLowerCase(b[i + 1]);
			}
		}
		return new String(b);
	}

	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("(?i)" + COLOR_CHAR + "[0-9a-fk-or]", "");
	}
}
