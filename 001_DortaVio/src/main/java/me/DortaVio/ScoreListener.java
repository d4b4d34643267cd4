/*
 * Raises the stored player-versus-player counts whenever one player is killed by another: the
 * killer's kill count and the victim's death count each go up by one. The configuration is then
 * written to disk at once. The listener keeps the plugin's configuration object from construction
 * and reads and writes it directly, using the same lowercased-name keys the commands read.
 */
package me.DortaVio;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class ScoreListener implements Listener {

	ScoreBoard plugin;
	FileConfiguration config;
//listens for death events.
	public ScoreListener(ScoreBoard plugin) {
		// Registering here means that just constructing the object is enough to start receiving
		// death events.
		plugin.getServer().getPluginManager().registerEvents(this,  plugin);
		this.plugin = plugin;
	this.config = plugin.getConfig();

	}
	@EventHandler
	public void killplayer(EntityDeathEvent e) {
		
		 LivingEntity entity = e.getEntity();
		 Player killer = e.getEntity().getKiller();
		 // getKiller is null when no player caused the death, so this check skips non-player kills
		 // as well as non-player victims.
		 if (killer instanceof Player && entity instanceof Player) {
			 Player dead = (Player) entity;

			 int killcount = 0;
			 int deathcount = 0;
			 
			 String killpath = "playerkills." + killer.getName().toLowerCase();
			 String deathpath = "playerdeaths." + dead.getName().toLowerCase();

			 // Absent keys start from 0, so a player's first kill or death is stored as 1.
			 if (config.contains(killpath)) {
			 killcount = config.getInt(killpath);
			 }
			  if (config.contains(deathpath)) {
				 deathcount = config.getInt(deathpath);
				 }
				 
			 config.set(killpath, killcount + 1);
			 config.set(deathpath, deathcount + 1);
			 // Saving after every kill keeps the counts across server restarts.
			 plugin.saveConfig();
			 killer.sendMessage("");

		 }
	}
	
	}
