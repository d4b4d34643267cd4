/*
 * Reads config.yml once, on the first getConfig, with the jar's copy as its defaults.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stand-in for Bukkit's JavaPlugin. Its config is config.yml in the data folder, with the jar's own
 * config.yml as its defaults.
 */
public abstract class JavaPlugin {

	private Server server;
	private File configFile;
	private FileConfiguration config;

	/** Called by the server that loads the plug-in, before onEnable. */
	public void init(Server server, File dataFolder) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Logger getLogger() {
		return Logger.getLogger(configFile.getParentFile().getName());
	}

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			try (InputStream resource = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				String defaults = resource == null ? "" : new String(resource.readAllBytes(), StandardCharsets.UTF_8);
				String saved = configFile.exists() ? Files.readString(configFile.toPath()) : "";
				config = new FileConfiguration(saved, new FileConfiguration(defaults, null));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	/**
	 * An IOException escapes as UncheckedIOException, whereas Bukkit's saveConfig logs it.
	 */
	public void saveConfig() {
		try {
			Files.createDirectories(configFile.getParentFile().toPath());
			Files.writeString(configFile.toPath(), getConfig().saveToString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * With no config.yml in the jar this does nothing, whereas Bukkit throws
	 * IllegalArgumentException.
	 */
	public void saveDefaultConfig() {
		try (InputStream resource = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			if (resource != null && !configFile.exists()) {
				Files.createDirectories(configFile.getParentFile().toPath());
				Files.copy(resource, configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
