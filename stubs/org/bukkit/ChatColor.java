// Stand-in of the Bukkit API for running the plug-in without a Minecraft server; not the real class.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), RED('c'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** Turns alt followed by a colour or format code into the section sign form Minecraft shows. */
	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(alt)) + "(?=[0-9a-fA-Fk-oK-OrR])", "\u00a7");
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
