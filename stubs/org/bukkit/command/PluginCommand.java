// Stand-in of the Bukkit API for running the plug-in without a Minecraft server; not the real class.
package org.bukkit.command;

public class PluginCommand extends Command {

	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
