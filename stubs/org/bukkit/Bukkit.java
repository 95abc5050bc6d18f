// Stand-in of the Bukkit API for running the plug-in without a Minecraft server; not the real class.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	/** Online players only, found by their exact name. */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}
}
