package me.DortaVio;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class: it keeps kill and death counts in its config, under the "playerkills" and
 * "playerdeaths" sections keyed by lower-cased player name, and answers three chat commands from
 * them.
 */
public class ScoreBoard extends JavaPlugin {
	


	
	@Override
	public void onEnable() {
		
		// Copying defaults and saving at once writes any default values into the config file on
		// disk.
		getConfig().options().copyDefaults(true);
		saveConfig();

		getLogger().info("Our Plugin Has Started Successefully!");


		new ScoreListener(this);

	}
	
	@Override
	public void onDisable() {
		// Writes the in-memory config back to disk on shutdown, so counts changed while running
		// persist.
		saveConfig();
	}

	/**
	 * Rounds half upward by scaling, flooring and scaling back: round(0.6667, 2) gives mult 100,
	 * floor(66.67 + 0.5) = 67, then 0.67.
	 */
	public double round(double number, double decimalPlaces) {

		double mult = Math.pow(10, decimalPlaces);

		return (Math.floor((number * mult) + 0.5)) / mult;
	}
	
	/**
	 * Branches on the command name, and every branch needs a player sender; any other sender or
	 * command falls through to the final return true with no message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration config = getConfig();
		
		
		
		if (cmd.getName().equalsIgnoreCase("playerkills") && sender instanceof Player) {
			Player player = (Player) sender;
			// Lower-casing the name matches the key format, and getInt yields 0 for a player with
			// no entry.
			String name = player.getName().toLowerCase();
			int total = config.getInt("playerkills." + name);
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7You have Killed &c&l" + total));
			return true;
		}else if (cmd.getName().equalsIgnoreCase("estats") && sender instanceof Player) {
		Player player = (Player) sender;
			int total = 0;
			// Without this check an empty config would give a null section; the total then stays
			// 0.
			if (config.isConfigurationSection("playerkills")) {
				// getKeys(false) returns only the direct children, so each key is one player's
				// kill count.
				for (String key : config.getConfigurationSection("playerkills").getKeys(false)) {
					 total += config.getInt("playerkills." + key);
				}
		}
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Total Number Of Killed player: &2&l" + total));
			return true;
	} else if (cmd.getName().equalsIgnoreCase("pstats") && sender instanceof Player) {
		Player player = (Player) sender;
		int total = 0;
		
		if (config.isConfigurationSection("playerkills")) {
			for (String key : config.getConfigurationSection("playerkills").getKeys(false)) {
				 total += config.getInt("playerkills." + key);
			}
		}
		
		String name = player.getName().toLowerCase();
		int kills = config.getInt("playerkills." + name);
		int deaths = config.getInt("playerdeaths." + name);
		// With no deaths the ratio is just the kill count, which avoids dividing by zero: 5 kills
		// and 0 deaths shows 5.0, while 7 kills and 3 deaths shows 2.33.
		double kd = kills;
		if (deaths > 0) {
			kd = round((double) kills / deaths, 2) ;
		}
		
		
		// With no arguments the sender sees their own stats, with the global total in the footer.
		if (args.length == 0) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l----===&8&l[&6&l " + player.getDisplayName() + " KillBoard&8&l]&7&l===---"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&lYour Kills&8&l: &c&l" + kills));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&lYour Deaths&8&l: &c&l" + deaths));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&lYour K/D Ratio&8&l: &c&l" + kd));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l----===&8&l[&6&lGlobal Kills&8&L: &4&l" + total + "&8&l]&7&l===---"));
			
			return true;
		}Player target = Bukkit.getServer().getPlayer(args[0]);
		if (target == null) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lPlayer Not Found, NULL"));
			return true;
		}
		if (args.length == 1) {
			// The target's counts are read the same way as the sender's, with the same zero-death
			// rule for the ratio.
			int targetKills = config.getInt("playerkills." + target.getName().toLowerCase());
			int targetDeaths = config.getInt("playerdeaths." + target.getName().toLowerCase());
			double targetKd = targetKills;
			if (targetDeaths > 0) {
				targetKd = round((double) targetKills / targetDeaths, 2);
			}
			
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l----===&8&l[&6&l " + target.getDisplayName() + " KillBoard&8&l]&7&l===---"));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&lTheir Kills&8&l: &c&l" + targetKills));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&lTheir Deaths&8&l: &c&l" + targetDeaths));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&lTheir K/D Ratio&8&l: &c&l" + targetKd));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&l----===&8&l[&6&lGlobal Kills&8&L: &4&l" + total + "&8&l]&7&l===---"));
			
		}
	}return true;
	
	}

	
		
	
	


}
