// Stand-in of a Minecraft server that loads this plug-in, for running it without one; not the real
// Bukkit class. Reads console lines from standard input:
//   join <name>                   the player comes online and PlayerJoinEvent is called
//   perm <name> <permission>      the online player gets that permission
//   <name> /<command> [args...]   the player types a command
//   /<command> [args...]          the console types a command
//   stop, or the end of input     onDisable, then exit
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = msg -> System.out.println(msg);
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.console(line);
		}
		server.stop();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/** Makes plugins/, creates the main class that plugin.yml names, gives it its commands and enables it. */
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Bukkit.server = this;
		new File("plugins").mkdir();
		Map<String, Object> yml;
		try(InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		for(String name : ((Map<String, Object>) yml.get("commands")).keySet()) {
			plugin.commands.put(name, new PluginCommand());
		}
		plugin.onEnable();
	}

	public void console(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			if(w[0].equals("join") && w.length == 2) {
				pluginManager.callEvent(new PlayerJoinEvent(players.computeIfAbsent(w[1], Player::new)));
			} else if(w[0].equals("perm") && w.length == 3 && players.containsKey(w[1])) {
				players.get(w[1]).permissions.add(w[2]);
			} else if(w[0].startsWith("/")) {
				dispatch(console, w, 0);
			} else if(w.length > 1 && w[1].startsWith("/") && players.containsKey(w[0])) {
				dispatch(players.get(w[0]), w, 1);
			} else {
				System.out.println("Unknown input: " + line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void dispatch(CommandSender s, String[] w, int i) {
		String label = w[i].substring(1);
		PluginCommand cmd = plugin.getCommand(label);
		if(cmd == null || cmd.executor == null) {
			System.out.println("Unknown command: /" + label);
			return;
		}
		cmd.executor.onCommand(s, cmd, label, Arrays.copyOfRange(w, i + 1, w.length));
	}

	public void stop() {
		plugin.onDisable();
	}
}
