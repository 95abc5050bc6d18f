/*
 * Shows a player their own balance, or another online player's balance when exactly one name is
 * given.
 */
package de.Obrinex.commands;

import de.Obrinex.MySQL.MYSQLPlayerHandler;
import de.Obrinex.Utils.Config;
import de.Obrinex.Utils.Replacer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ShowBalance implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		Config cfg = new Config();
		MYSQLPlayerHandler handler = new MYSQLPlayerHandler();
		Replacer replacer = new Replacer();
		
		if(!(s instanceof Player)) {
			s.sendMessage(cfg.getError("ERROR.notAPlayer"));
			return false;
		}
		Player p = (Player) s;
	
		int amount = -1;
		
		// Only exactly one argument triggers the lookup. No arguments, or two or more, show the
		// caller's own balance.
		if(args.length == 1) {
			Player t = Bukkit.getPlayer(args[0]);
			
			if(t == null) {
				p.sendMessage(cfg.getError("ERROR.playerNotFound"));
				return false;
			}
			
			amount = handler.getBalance(t);
			p.sendMessage(replacer.fill(cfg.getMessage("showBalanceOthers"), t, amount));
			return true;
		}else {
			// The caller is passed as the player, but the default showBalance text has no {player}
			// to fill.
			amount = handler.getBalance(p);
			p.sendMessage(replacer.fill(cfg.getMessage("showBalance"), p, amount));
		}
		
		
		return true;
	}

}
