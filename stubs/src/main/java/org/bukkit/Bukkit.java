package org.bukkit;

/** Stand-in for Bukkit's static access to the one running server. */
public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
