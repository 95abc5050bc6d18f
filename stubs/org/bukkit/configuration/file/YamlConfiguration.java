// Stand-in of the Bukkit API for running the plug-in without a Minecraft server; not the real class.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** An empty file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File f) {
		YamlConfiguration cfg = new YamlConfiguration();
		try(InputStream in = new FileInputStream(f)) {
			Map<String, Object> map = new Yaml().load(in);
			if(map != null) {
				cfg.root = map;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return cfg;
	}
}
