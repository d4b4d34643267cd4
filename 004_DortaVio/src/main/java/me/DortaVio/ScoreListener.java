/*
 * Counts player-versus-player kills and deaths in the plugin config by lowercased name, saving
 * after each kill and showing the killer an action bar message.
 */
package me.DortaVio;

import com.connorlinfoot.actionbarapi.ActionBarAPI;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class ScoreListener implements Listener {

    ScoreBoard plugin;
    FileConfiguration config;
    public ScoreListener(ScoreBoard plugin) {
        // Registering here means constructing the listener is enough to activate it.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
        this.plugin = plugin;
        config = plugin.getConfig();
    }
    @EventHandler
    public void killplayer(EntityDeathEvent e) {
        LivingEntity entity = e.getEntity();
        // getKiller is null unless a player caused the death, and null fails the instanceof check
        // below.
        Player killer = e.getEntity().getKiller();
        if (killer instanceof Player && entity instanceof Player) {
            Player dead = (Player) entity;
            int killcount = 0;
            int deathcount = 0;
            String killpath = "playerkills." + killer.getName().toLowerCase();
            String deathpath = "playerdeaths." + dead.getName().toLowerCase();
            // Missing entries start from zero, so a first kill stores 1.
            if (config.contains(killpath)) killcount = config.getInt(killpath);
            if (config.contains(deathpath))
                deathcount = config.getInt(deathpath);
                // These lines run for every player kill, whether or not the death entry existed.
                config.set(killpath, killcount + 1);
                config.set(deathpath, deathcount + 1);
                // Writes the config to disk on each counted kill.
                plugin.saveConfig();
                ActionBarAPI.sendActionBar(killer, ChatColor.translateAlternateColorCodes('&', "&7&lYou have killed: &c&l" + dead.getDisplayName()));
            }



        }
    }
