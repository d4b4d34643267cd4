/*
 * Reads console lines until stop, turning join, health and death lines into players and death
 * events, and any other line into a plug-in command, printing what each recipient gets.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server: a console server that runs one plug-in. It reads lines
 * (join, health, death, a player's or the console's command, stop) and prints what players, the
 * console and the broadcast get.
 */
public class Server {

	private final File folder;
	private final Consumer<String> out;
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;
	private Set<String> commands;

	public Server(File folder, Consumer<String> out) {
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
	}

	/** Runs the console on a plug-in jar, in the current folder. */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()});
		new Server(new File("."), System.out::println).run(loader, in.lines());
	}

	/** Loads the plug-in from the plugin.yml that the loader finds, enables it, runs the lines, then disables it. */
	@SuppressWarnings("unchecked")
	public void run(ClassLoader loader, Stream<String> lines) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = ((Map<String, Object>) description.get("commands")).keySet();
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
		for (Iterator<String> it = lines.iterator(); it.hasNext();) {
			String[] words = it.next().trim().split("\\s+");
			if (words[0].equals("stop")) {
				break;
			}
			try {
				handle(words);
			} catch (Exception e) {
				print("[console] " + e);
			}
		}
		plugin.onDisable();
	}

	private void handle(String[] words) throws Exception {
		switch (words[0]) {
		case "" -> {
		}
		// Joining fires no PlayerJoinEvent, unlike Bukkit.
		case "join" -> players.put(words[1].toLowerCase(), new Player(this, words[1]));
		case "health" -> player(words[1]).setHealth(Double.parseDouble(words[2]));
		case "death" -> {
			Player victim = player(words[1]);
			victim.setKiller(words.length > 2 ? player(words[2]) : null);
			String message = victim.getName() + (victim.getKiller() == null ? " died" : " was slain by " + victim.getKiller().getName());
			PlayerDeathEvent event = new PlayerDeathEvent(victim, message);
			pluginManager.callEvent(event);
			victim.setKiller(null);
			if (!event.getDeathMessage().isEmpty()) {
				broadcastMessage(event.getDeathMessage());
			}
		}
		default -> {
			int at = words[0].startsWith("/") ? 0 : 1;
			CommandSender sender = at == 0 ? message -> print("[console] " + message) : player(words[0]);
			String label = words[at].substring(1);
			if (commands.contains(label.toLowerCase())) {
				plugin.onCommand(sender, new Command(label.toLowerCase()), label, Arrays.copyOfRange(words, at + 1, words.length));
			} else {
				sender.sendMessage("Unknown command");
			}
		}
		}
	}

	private Player player(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("No player " + name + " is online");
		}
		return player;
	}

	/**
	 * Only the exact name matches, in any case, whereas Bukkit's getPlayer also accepts a name
	 * prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void broadcastMessage(String message) {
		print("[broadcast] " + message);
	}

	public void print(String line) {
		out.accept(line);
	}
}
