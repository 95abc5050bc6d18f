/*
 * Reads prefixed, coloured chat messages and plain string settings from two static YAML
 * configurations. Manager.loadConfig fills those configurations, and it must run before any getter
 * is used.
 */
package de.Obrinex.Utils;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class Config {

	/**
	 * Static, so every new Config instance reads the same loaded files.
	 */
	public static FileConfiguration settingsCFG = null;
	public static FileConfiguration messagesCFG = null;

	
	/**
	 * Turns '&' colour codes into chat colours. For example, "&8[&3Economy&8]&7: " becomes
	 * coloured text.
	 */
	public String getPrefix() {
		String prefix = (String) messagesCFG.get("prefix");
		if(prefix.contains("&")) {
			prefix = ChatColor.translateAlternateColorCodes('&', prefix);
		}
		return prefix;
	}
	
	/**
	 * The value is cast to String, so every setting must be stored as text in the YAML.
	 */
	public String getSetting(String path) {
		return (String) settingsCFG.get(path);
	}
	
	/**
	 * Gives prefix + green + text. A missing key is appended as "null".
	 */
	public String getMessage(String path) {
		String msg = (String) messagesCFG.get(path);
		msg = getPrefix() + ChatColor.GREEN + msg;
		return msg;
	}
	
	/**
	 * Same as getMessage, but the text is red.
	 */
	public String getError(String path) {
		String msg = (String) messagesCFG.get(path);
		msg = getPrefix() + ChatColor.RED + msg;
		return msg;
	}
}
