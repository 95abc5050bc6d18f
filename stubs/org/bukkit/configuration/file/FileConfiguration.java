// Stand-in of the Bukkit API for running the plug-in without a Minecraft server; not the real class.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Values under dotted paths, each dot a level of nested YAML keys. */
public class FileConfiguration {

	Map<String, Object> root = new LinkedHashMap<>();

	public Object get(String path) {
		Object o = root;
		for(String key : path.split("\\.")) {
			if(!(o instanceof Map)) {
				return null;
			}
			o = ((Map<?, ?>) o).get(key);
		}
		return o;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for(int i = 0; i < keys.length - 1; i++) {
			if(!(map.get(keys[i]) instanceof Map)) {
				map.put(keys[i], new LinkedHashMap<String, Object>());
			}
			map = (Map<String, Object>) map.get(keys[i]);
		}
		map.put(keys[keys.length - 1], value);
	}

	public void save(File f) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer w = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, w);
		}
	}
}
