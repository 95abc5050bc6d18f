/*
 * Runs /eco set, remove and add for players. The command checks, in order, that the sender is a
 * player, holds economy.eco and gave exactly three arguments. It then parses the amount, looks up
 * the online target and rejects negative amounts. Finally it branches on the subcommand, which has
 * its own permission read from Settings.yml. Balances are read and written through
 * MYSQLPlayerHandler, and Replacer fills in the confirmation messages sent to both players.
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

public class EcoCommand implements CommandExecutor{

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
		if(!p.hasPermission("economy.eco")) {
			p.sendMessage(cfg.getError("ERROR.noPermission"));
			return false;
		}
		// For example, "/eco add Steve 50" gives args ["add","Steve","50"]. Any other count prints
		// all three usage lines.
		if(args.length != 3) {
			s.sendMessage(cfg.getError("ERROR.wrongUsage").replace("{x}", "/eco set <Player> <Amount>"));
			s.sendMessage(cfg.getError("ERROR.wrongUsage").replace("{x}", "/eco remove <Player> <Amount>"));
			s.sendMessage(cfg.getError("ERROR.wrongUsage").replace("{x}", "/eco add <Player> <Amount>"));
			return false;
		}
		
		
		
		int amount = -1;
		
		// stays -1 when the argument is not a number
		try {
			// A value too large for int also throws NumberFormatException, so it becomes -1 and is
			// rejected.
			amount = Integer.valueOf(args[2]);
		} catch (NumberFormatException e) {
		}

		// Only players who are online can be found.
		Player t = Bukkit.getPlayer(args[1]);
		if(t == null) {
			p.sendMessage(cfg.getError("ERROR.playerNotFound"));
			return false;
		}
		// Negative amounts, -1 included, are turned away here; zero goes on to the subcommands.
		if(amount < 0) {
			p.sendMessage(cfg.getError("ERROR.invalidAmount"));
			return false;
		}
		
		if(args[0].equalsIgnoreCase("set")){
			// The permission node comes from the settings file, so server owners can rename it.
			if(!p.hasPermission(cfg.getSetting("Settings.permissions./eco set"))) {
				p.sendMessage(cfg.getMessage("ERROR.noPermission"));
				return false;
			}
			
			
			
			
			handler.setBalance(t, amount);
			p.sendMessage(replacer.fill(cfg.getMessage("ecoSet"), t, amount));
			t.sendMessage(replacer.fill(cfg.getMessage("getEcoSet"), p, amount));
			return false;
			
		}
		
		if(args[0].equalsIgnoreCase("remove")){
			if(!p.hasPermission(cfg.getSetting("Settings.permissions./eco remove"))) {
				p.sendMessage(cfg.getMessage("ERROR.noPermission"));
				return false;
			}
			// Removal happens only when the balance covers the amount. A balance of 30 with a
			// removal of 50 sends the refusal message and leaves the balance unchanged.
			if(handler.getBalance(t) >= amount) {
				handler.setBalance(t, handler.getBalance(t)-amount);
				
				p.sendMessage(replacer.fill(cfg.getMessage("ecoRemove"),t,amount));
				t.sendMessage(replacer.fill(cfg.getMessage("getEcoRemove"),p,amount));
			}else {
				p.sendMessage(cfg.getMessage("ecoRemoveNotEounghMoney"));
			}
			// Every path returns false, even on success. An unknown subcommand reaches the end
			// without any message.
			return false;
		}
		if(args[0].equalsIgnoreCase("add")){
			if(!p.hasPermission(cfg.getSetting("Settings.permissions./eco add"))) {
				p.sendMessage(cfg.getMessage("ERROR.noPermission"));
				return false;
			}
			// The new balance is the current stored balance plus the amount. With 20 stored,
			// adding 50 stores 70.
			handler.setBalance(t, handler.getBalance(t)+amount);
			
			p.sendMessage(replacer.fill(cfg.getMessage("ecoAdd"), t, amount));
			t.sendMessage(replacer.fill(cfg.getMessage("getEcoAdded"), p, amount));
			
			return false;
		}
		
		return false;
	}
}
