/*
 * Moves money from the sending player to another online player with /pay <Player> <Amount>. It
 * validates the sender, permission, amount, target, funds and self-payment in that order. It then
 * debits the sender, credits the target and notifies both.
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

public class PayCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		
		MYSQLPlayerHandler handler = new MYSQLPlayerHandler();
		Config cfg = new Config();
		Replacer replacer = new Replacer();
		
		if(!(s instanceof Player)) {
			s.sendMessage(cfg.getError("ERROR.notAPlayer"));
			return false;
		}
		
		// Arguments after the second one are ignored.
		if(args.length < 2) {
			s.sendMessage(cfg.getError("ERROR.wrongUsage").replace("{x}", "/pay <Player> <Amount>"));
			return false;
		}
		
		int amount = -1;
		
		// stays -1 when the argument is not a number
		try {
			amount = Integer.valueOf(args[1]);
		} catch (NumberFormatException e) {
		}

		Player t = Bukkit.getPlayer(args[0]);
		Player p = (Player) s;
		
		// The balance is read before the permission check, so the database is queried even for
		// senders who will be refused.
		int balance = handler.getBalance(p);
		
		
		if(!p.hasPermission(cfg.getSetting("Settings.permissions./pay"))) {
			p.sendMessage(cfg.getError("ERROR.noPermission"));
			return false;
		}
		
		// This rejects zero, negative amounts and text that did not parse. For example, "/pay Alex
		// abc" leaves the amount at -1.
		if(amount == -1 || amount <= 0) {
			p.sendMessage(cfg.getError("ERROR.invalidAmount"));
			return false;
		}
		
		if(t == null) {
			p.sendMessage(cfg.getError("ERROR.playerNotFound"));
			return false;
		}
		if(amount > balance) {
			p.sendMessage(cfg.getError("ERROR.notEoughMoney"));
			return false;
		}
		// Compares player names, so a player cannot pay themselves under their own name.
		if(p.getName().equals(t.getName())) {
			p.sendMessage(cfg.getMessage("payYouself"));
			return false;
		}

		// With a balance of 100 and a payment of 30, the sender is stored as 70. The target is
		// credited from a fresh read, so a target at 20 becomes 50.
		balance = balance - amount;
		
		handler.setBalance(p, balance);
		handler.setBalance(t, handler.getBalance(t)+amount);
		p.sendMessage(replacer.fill(cfg.getMessage("payMoney"),t,amount));
		t.sendMessage(replacer.fill(cfg.getMessage("recieveMoney"),p,amount));
		
		
		
		// Returns true only for a completed payment.
		return true;
	}

}
