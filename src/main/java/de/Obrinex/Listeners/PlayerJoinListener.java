/*
 * Registers each joining player with the database layer by passing the player to a fresh
 * MYSQLPlayerHandler's addPlayer on every join event.
 */
package de.Obrinex.Listeners;

import de.Obrinex.MySQL.MYSQLPlayerHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener{
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		MYSQLPlayerHandler handler = new MYSQLPlayerHandler();
		handler.addPlayer(p);
	}
}
