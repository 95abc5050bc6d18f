/*
 * Writes the default values into new Settings.yml and Messages.yml configurations. Manager calls
 * these methods only when the file is being created.
 */
package de.Obrinex.Utils;

import org.bukkit.configuration.file.FileConfiguration;

public class SetConfig {

	public void setSettings(FileConfiguration cfg) {
		// Every value is a string, because Config.getSetting casts to String. Even the port and
		// the start amount are stored as text.
		cfg.set("Setting.Format", "$");
		cfg.set("Setting.startAmount", "0");
		cfg.set("Setting.MySQL.host", "localhost");
		// This is the port used by default for a MySQL server.
		cfg.set("Setting.MySQL.port", "3306");
		cfg.set("Setting.MySQL.database", "database");
		cfg.set("Setting.MySQL.username", "username");
		cfg.set("Setting.MySQL.password", "password");
		// Dots split YAML paths, so the key is "/eco set" under Settings.permissions. The commands
		// look up these exact paths to find the permission node.
		cfg.set("Settings.permissions./eco set", "economy.eco.set");
		cfg.set("Settings.permissions./eco add", "economy.eco.add");
		cfg.set("Settings.permissions./eco remove", "economy.eco.remove");
		cfg.set("Settings.permissions./pay", "economy.pay");
		cfg.set("Settings.permissions./money", "economy.showBalance");
		
	}
	
	public void setMessages(FileConfiguration cfg) {
		// The '&' codes here are translated by Config.getPrefix.
		cfg.set("prefix", "&8[&3Economy&8]&7: ");
		cfg.set("startup", "Started Successfully!");
		cfg.set("ERROR.noPermission", "You dont have Permission to perform this command!");
		cfg.set("ERROR.notAPlayer", "You have to be a Player to perform this command");
		// {x} is filled in by EcoCommand and PayCommand with a usage line; {player}, {amount} and
		// {format} below are filled by Replacer.
		cfg.set("ERROR.wrongUsage", "Usage: {x}");
		cfg.set("ERROR.invalidAmount", "This is not a valid amount!");
		cfg.set("ERROR.playerNotFound", "Player cannot be found!");
		// The spelling of this key must match the lookup in PayCommand.
		cfg.set("ERROR.notEoughMoney", "You dont have enough money to pay this much!");
		
		
		// Each message pair goes to both sides: the sender's line names the target, and the
		// target's line names the sender.
		cfg.set("payMoney", "Your payed {player}: {amount}{format}");
		cfg.set("recieveMoney", "{player} payed you: {amount}{format}");
		cfg.set("payYouself", "You are not able to pay yourself!");
		
		// ShowBalance uses the first line for the player's own balance and the second when a name
		// is given.
		cfg.set("showBalance", "Your current balance is: {amount}{format}");
		cfg.set("showBalanceOthers", "His current balance is: {amount}{format}");
		
		
		cfg.set("ecoSet", "Set the eco from: {player} to: {amount}{format}");
		cfg.set("getEcoSet", "{player} has set your balance to: {amount}{format}");
		
		cfg.set("ecoRemove", "Removed: {amount}{format} from {player}'s balance!");
		// The spelling of this key must match the lookup in EcoCommand.
		cfg.set("ecoRemoveNotEounghMoney", "His balance isn't high enough to remove this much!");
		cfg.set("getEcoRemove", "{player} removed {amount}{format} from your balance!");

		cfg.set("ecoAdd", "Added: {amount}{format} to {player}'s balance!");
		cfg.set("getEcoAdded", "{player} added {amount}{format} to your balance!");
		
	}
}
