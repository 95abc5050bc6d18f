/*
 * Keeps each player's balance in the Economy table through the shared static connection MYSQL.con,
 * with each row found by the player's UUID string. addPlayer inserts a row with the configured
 * start amount only when none exists, and getBalance and setBalance read and overwrite Amount. SQL
 * errors are printed and swallowed, so callers see 0 or an unchanged table.
 */
package de.Obrinex.MySQL;

import de.Obrinex.Utils.Config;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.entity.Player;

public class MYSQLPlayerHandler {
	
	// Players are found by UUID; PlayerName is the name at the first join.
	public void addPlayer(Player p) {
		try {
			PreparedStatement ps = MYSQL.con.prepareStatement("SELECT UUID FROM Economy WHERE UUID = ?");
			ps.setString(1, p.getUniqueId().toString());
			// A row already exists, so a repeated join neither inserts a second row nor resets the
			// balance; the select statement is closed here because ps is reused for the insert.
			if(!ps.executeQuery().next()) {
				ps.close();
				Config cfg = new Config();
				ps = MYSQL.con.prepareStatement("INSERT INTO Economy (PlayerName, UUID, Amount) VALUES (?, ?, ?)");
				ps.setString(1, p.getName());
				ps.setString(2, p.getUniqueId().toString());
				// The setting is parsed with Integer.valueOf, so a non-numeric value throws
				// NumberFormatException, which this catch does not handle.
				ps.setInt(3, Integer.valueOf(cfg.getSetting("Setting.startAmount")));
				ps.executeUpdate();
			}
			// Closes the select statement when a row existed, or the insert statement otherwise.
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	// 0 for a player who has no row.
	public int getBalance(Player p) {
		try(PreparedStatement ps = MYSQL.con.prepareStatement("SELECT Amount FROM Economy WHERE UUID = ?")) {
			ps.setString(1, p.getUniqueId().toString());
			ResultSet rs = ps.executeQuery();
			if(rs.next()) {
				return rs.getInt("Amount");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public void setBalance(Player p, int amount) {
		try {
			PreparedStatement ps = MYSQL.con.prepareStatement("UPDATE Economy SET Amount = ? WHERE UUID = ?");
			ps.setInt(1, amount);
			ps.setString(2, p.getUniqueId().toString());
			// When no row has this UUID, nothing changes and no error is raised.
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
