/*
 * Keeps one static JDBC connection for the whole plugin and runs parameterless SQL statements on
 * it. Connect must run before update; until it has succeeded, update only prints a notice.
 */
package de.Obrinex.MySQL;

import de.Obrinex.Utils.Config;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class MYSQL {
	
	/**
	 * Shared by every caller. It stays null until a connection succeeds.
	 */
	public static Connection con;
	
	public static void Connect() {
		if(!isConnected()) {
			
			try {
				Config cfg = new Config();
				
				String host = cfg.getSetting("Setting.MySQL.host");
				String port = cfg.getSetting("Setting.MySQL.port");
				String database =  cfg.getSetting("Setting.MySQL.database");
				String username = cfg.getSetting("Setting.MySQL.username");
				String password = cfg.getSetting("Setting.MySQL.password");
				con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
				System.out.println("[MYSQL] connected!");
			} catch (SQLException e) {
				// On failure con stays null, so later updates only print the not-connected notice.
				System.out.println("[MYSQL] unable to connect to database");
			}
		}
	}
	
	public static void disConnect() {
		if(isConnected()) {
			try {
				con.close();
				System.out.println("[MYSQL] disconnected!");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Any non-null con counts as connected.
	 */
	private static boolean isConnected() {
		return con != null;
	}
	
	/**
	 * Runs the given text as-is as a prepared statement with no parameters. SQL errors are printed
	 * and not rethrown, so callers cannot tell whether the update succeeded.
	 */
	public static void update(String qry) {
		try {
			
			if(con == null) {
				System.out.println("[MYSQL] Not connected to database!");
			} else {
				
				PreparedStatement ps = con.prepareStatement(qry);
				ps.executeUpdate();
				ps.close();
				System.out.println("[MYSQL] Updated Database!");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
