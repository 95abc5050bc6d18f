// Stand-in of the Bukkit API for running the plug-in without a Minecraft server; not the real class.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender s, Command cmd, String label, String[] args);
}
