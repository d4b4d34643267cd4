/*
 * Announces player-versus-player kills and keeps per-name kill and death counts in the plugin's
 * config. The constructor registers the listener, so one instance handles both events, and a
 * player death reaches both handlers because a player death event is also an entity death event.
 * One handler replaces the death message with a broadcast; the other updates and saves the counts.
 */
package me.DortaVio;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class ScoreListener implements Listener
{
	ScoreBoard plugin;
	/**
	 * Shared plugin config; both counters live here and are written back on every counted kill.
	 */
	FileConfiguration config;

	public ScoreListener(ScoreBoard plugin)
	{
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
		this.config = plugin.getConfig();
	}

	@EventHandler
	public void broadcastKill(PlayerDeathEvent event)
	{
		Player deadPlayer = event.getEntity();
		Player killer = deadPlayer.getKiller();
		// Deaths not caused by a player keep the default death message
		if(killer == null)
			return;
		// Health is a double, so the cast truncates: 7.5 is shown as 7.
		int killerHealth = (int) killer.getHealth();
		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',
				"&c" + deadPlayer.getDisplayName() + " &7was killed &c" + killer.getDisplayName() + " &7with &4"
						+ killerHealth + "&7hP"));
		// An empty message suppresses the default one, leaving only the broadcast.
		event.setDeathMessage("");
	}

	@EventHandler
	public void killplayer(EntityDeathEvent e)
	{
		LivingEntity entity = e.getEntity();
		Player killer = e.getEntity().getKiller();
		if(killer instanceof Player && entity instanceof Player)
		{		
			Player dead = (Player)entity;		
			int killcount = 0;
			int deathcount = 0;
			
			// Names are lowercased, so "Steve" and "steve" share a single counter under keys such
			// as playerkills.steve.
			String killpath = "playerkills." + killer.getName().toLowerCase();
			String deathpath = "playerdeaths." + dead.getName().toLowerCase();
			
			// A missing path leaves the count at zero, so a player's first kill stores 1.
			if(config.contains(killpath))
				killcount = config.getInt(killpath);
			if(config.contains(deathpath))
				deathcount = config.getInt(deathpath);
				
			config.set(killpath, killcount+1);
			config.set(deathpath, deathcount+1);
			// Writes the config to disk after each counted kill.
			plugin.saveConfig();
		}
	}

}
