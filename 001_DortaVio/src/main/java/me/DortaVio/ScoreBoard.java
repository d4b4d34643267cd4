/*
 * Keeps a running tally of player-versus-player kills and deaths in the plugin configuration and
 * answers three chat commands from it. On enable it registers the death listener and writes the
 * default config file if none exists. The listener stores counts under "playerkills.<name>" and
 * "playerdeaths.<name>", with names lowercased. The commands read those same keys: one shows the
 * sender's kills, one sums every stored kill on the server, and one prints a stats block built
 * from configurable message templates, either for the sender or for a named online player.
 */
package me.DortaVio;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ScoreBoard  extends JavaPlugin {
	
	 public static ScoreBoard plugin;

	@Override
	public void onEnable() {
		getLogger().info("Our Plugin Has Started Successefully!");
		// The listener's constructor registers itself with the plugin manager, so the new object
		// needs no stored reference.
		new ScoreListener(this);
		// saveDefaultConfig writes the bundled config.yml only when no file exists yet; the pstats
		// output reads its templates, such as Header1, kbody and footer1, from that file.
		saveDefaultConfig();	
	}
	@Override
	public void onDisable() {
		
	}
    /**
     * Rounds half up to the given number of places by scaling, adding 0.5 and flooring. For
     * example, 7/3 to 2 places gives floor(233.33 + 0.5) / 100 = 2.33.
     */
    public double round(double number, double decimalplace) {

       double mult = Math.pow(10, decimalplace);
       return Math.floor((number*mult) + 0.5d) / mult;
 }
		
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		FileConfiguration config = getConfig();
		//command "/playerkills" to display accumulative kills 
		if (cmd.getName().equalsIgnoreCase("playerkills") && sender instanceof Player) {
			Player player = (Player) sender;
			// getInt returns 0 for a missing key, so a player with no recorded kills is shown 0.
			int total = config.getInt("playerkills." + player.getName().toLowerCase());
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7You have Killed &c&l" + total));
		
			return true;
		} 
		//command "/estats" to display all kills of the entire server.
		else if (cmd.getName().equalsIgnoreCase("estats") && sender instanceof Player) {
		    Player player = (Player) sender;
		    int total = 0;
		    // Without a playerkills section, which happens before any kill is recorded, there is
		    // nothing to iterate and the total stays 0.
		    if (config.isConfigurationSection("playerkills")) {
		        // getKeys(false) lists only direct children, which here is one lowercased name per
		        // player who has killed.
		        for (String key : config.getConfigurationSection("playerkills").getKeys(false)) {
		            total += config.getInt("playerkills." + key);
		        }
		    }
		    player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7Total Number Of Killed player: &2&l" + total));
		    

		    return true;
		}
		else if (cmd.getName().equalsIgnoreCase("pstats") && sender instanceof Player) {
			Player player = (Player) sender;
		    // This is the same server-wide sum that estats computes; here it only fills the footer
		    // line.
		    int total = 0;
		    if (config.isConfigurationSection("playerkills")) {
		        for (String key : config.getConfigurationSection
		        		("playerkills").getKeys(false)) {
		            total += config.getInt("playerkills." + key);
		            
		        }
		    }
		    
			int kills = config.getInt("playerkills." + player.getName().toLowerCase());
			int deaths = config.getInt("playerdeaths." + player.getName().toLowerCase());
			
			// With no deaths the ratio falls back to the raw kill count, which avoids dividing by
			// zero. For example, 5 kills and 0 deaths shows 5.0, while 5 kills and 2 deaths shows
			// 2.5.
			double kd = kills;
			if (deaths > 0) {
				 kd = round((double) kills / deaths, 2);
			}

		    
			if (args.length == 0) {

				 // displays the sender's own stats.
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("Header1") + player.getDisplayName() + config.getString("Header2")));
				// Empty messages act as blank spacer lines between the stat lines in chat.
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("kbody") + kills));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("dbody") + deaths));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("koBody") + kd));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("footer1") + total + config.getString("footer2")));
				return true;	
			}
			
			else {
				
				// getPlayer looks only at online players, so a name that is offline gets
				// NoPlayerFoundMsg even when stats are stored for it.
				Player target = Bukkit.getServer().getPlayer(args[0]);
			    if (target == null) {
			    	player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("NoPlayerFoundMsg")));
		    		return true;
			    }
			    else if (args.length == 1) {

				 // displays the stats of the named player.

                int tkills = config.getInt("playerkills." + target.getName().toLowerCase());
				
				int tdeaths = config.getInt("playerdeaths." + target.getName().toLowerCase());
				// Same zero-deaths fallback as for the sender's own ratio.
				double tkd = tkills;
				if (tdeaths > 0) {
					 tkd = round((double) tkills / tdeaths, 2);
				}
				

				// The header and footer templates are shared with the sender's own view, but the
				// body lines use the separate t-prefixed templates.
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("Header1") + target.getDisplayName() + config.getString("Header2")));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("tkbody") + tkills));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("tdbody") + tdeaths));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("tkobody") + tkd));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
				player.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("footer1") + total + config.getString("footer2")));
			}
				
			    }
			  
			
	    }
			
	
		// Every path ends by returning true, so the server never prints the command's usage text.
		return true;

	}

}
