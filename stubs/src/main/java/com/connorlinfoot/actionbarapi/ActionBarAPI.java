package com.connorlinfoot.actionbarapi;

import org.bukkit.entity.Player;

/** Replacement for the ActionBarAPI plug-in: the console prints the player's action bar. */
public class ActionBarAPI {

	public static void sendActionBar(Player player, String message) {
		player.getServer().print("[" + player.getName() + " action bar] " + message);
	}
}
