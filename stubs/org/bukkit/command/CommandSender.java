// Stand-in of the Bukkit API for running the plug-in without a Minecraft server; not the real class.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String msg);
}
