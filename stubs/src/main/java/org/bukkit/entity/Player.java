package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's Player: an online player of the console server. */
public class Player extends LivingEntity implements CommandSender {

	private final Server server;
	private final String name;
	private double health = 20;

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * getDisplayName always returns the name, while Bukkit lets plug-ins set another one.
	 */
	public String getDisplayName() {
		return name;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	public Server getServer() {
		return server;
	}
}
