/*
 * Makes sure plugins/Economy/Settings.yml and Messages.yml exist. Defaults from SetConfig are
 * written only into a file that is being created. Both files are then loaded into Config's static
 * fields for the rest of the plugin.
 */
package de.Obrinex.Utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Manager {

	public void loadConfig() {
		// The paths are relative to the server's working directory, not to the plugin's data
		// folder.
		File dir = new File("plugins/Economy");
		File settingsFile = new File("plugins/Economy/Settings.yml");
		File messagesFile = new File("plugins/Economy/Messages.yml");
		
		SetConfig configsetter = new SetConfig();
		
		if(!dir.exists()) {
			dir.mkdir();
		}
		// An existing file is left untouched, so default keys added to SetConfig later never reach
		// it.
		if(!settingsFile.exists()) {
			createFile(settingsFile);
			FileConfiguration settingsCFG = YamlConfiguration.loadConfiguration(settingsFile);
			configsetter.setSettings(settingsCFG);
			saveConfig(settingsCFG, settingsFile);
		}
		if(!messagesFile.exists()) {
			createFile(messagesFile);
			FileConfiguration messagesCFG = YamlConfiguration.loadConfiguration(messagesFile);
			configsetter.setMessages(messagesCFG);
			saveConfig(messagesCFG, messagesFile);
		}
		
		// Reloaded from disk, so Config sees the saved contents, including any edits made by the
		// server owner.
		Config.messagesCFG = YamlConfiguration.loadConfiguration(messagesFile);
		Config.settingsCFG = YamlConfiguration.loadConfiguration(settingsFile);
	}
	
	/**
	 * IO errors are only printed. Loading then proceeds with whatever is on disk.
	 */
	private void createFile(File f) {
		try {
			f.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void saveConfig(FileConfiguration cfg, File f) {
		try {
			cfg.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
