/*
 * Starts and stops the economy plugin. On enable it loads the YAML files, opens the shared
 * database connection, creates the table, binds the three commands and the join listener, then
 * logs a startup message. On disable it closes the connection.
 */
package de.Obrinex.Main;

import de.Obrinex.Listeners.PlayerJoinListener;
import de.Obrinex.MySQL.DataBase;
import de.Obrinex.MySQL.MYSQL;
import de.Obrinex.Utils.Config;
import de.Obrinex.Utils.Manager;
import de.Obrinex.commands.EcoCommand;
import de.Obrinex.commands.PayCommand;
import de.Obrinex.commands.ShowBalance;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	@Override
	public void onEnable() {

		
		Config cfg = new Config();
		Manager m = new Manager();
		DataBase database = new DataBase();
		
		// The order matters: MYSQL.Connect reads its settings through Config, whose static fields
		// are only filled here. The table setup needs the connection that Connect opens.
		m.loadConfig();
		MYSQL.Connect();
		database.setup();
		
		
		this.getCommand("pay").setExecutor(new PayCommand());
		this.getCommand("eco").setExecutor(new EcoCommand());
		this.getCommand("money").setExecutor(new ShowBalance());
		
		
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
		
		// The message is built from Messages.yml, so it only works after loadConfig has run.
		Bukkit.getServer().getConsoleSender().sendMessage(cfg.getMessage("startup"));
	}
	
	@Override
	public void onDisable() {
		MYSQL.disConnect();
	}
}
