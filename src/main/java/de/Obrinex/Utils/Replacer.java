/*
 * Fills the placeholders {player}, {amount} and {format} in an already prefixed message.
 */
package de.Obrinex.Utils;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Replacer {

	public String fill(String msg, Player p, int amount) {
		
		Config cfg = new Config();
		
		if(msg.contains("{player}")) {
			// The name is shown in dark aqua, then the colour switches back to the green that
			// getMessage sets.
			String s = ChatColor.DARK_AQUA+p.getName()+ChatColor.GREEN;
			msg = msg.replace("{player}", s);
		}
		if(msg.contains("{amount}")) {
			msg = msg.replace("{amount}", String.valueOf(amount));
		}
		// With Setting.Format "$" and an amount of 5, "{amount}{format}" becomes "5$".
		if(msg.contains("{format}")){
			msg = msg.replace("{format}",cfg.getSetting("Setting.Format"));
		}
		return msg;
	}
}
