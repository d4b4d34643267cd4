/*
 * Reads and writes dotted paths in nested maps, with the defaults behind each read.
 */
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YAML configuration over SnakeYAML: dotted paths into nested sections, each
 * lookup falling back to the defaults. A section is a FileConfiguration over its part of the tree.
 */
public class FileConfiguration {

	private final Map<String, Object> root;
	private final FileConfiguration defaults;
	private boolean copyDefaults;

	public FileConfiguration(String yaml, FileConfiguration defaults) {
		this(new Yaml().<Map<String, Object>>load(yaml), defaults);
	}

	private FileConfiguration(Map<String, Object> root, FileConfiguration defaults) {
		this.root = root == null ? new LinkedHashMap<>() : root;
		this.defaults = defaults;
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> section ? section.get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	/**
	 * Setting null stores a null entry, whereas Bukkit removes the path.
	 */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public boolean isConfigurationSection(String path) {
		return get(path) instanceof Map;
	}

	@SuppressWarnings("unchecked")
	public FileConfiguration getConfigurationSection(String path) {
		return isConfigurationSection(path) ? new FileConfiguration((Map<String, Object>) get(path), null) : null;
	}

	/**
	 * deep is ignored and only top-level keys come back; Bukkit's getKeys(true) lists nested paths
	 * too.
	 */
	public Set<String> getKeys(boolean deep) {
		return root.keySet();
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	/** The YAML text of this configuration; with copyDefaults on, the missing defaults are copied in first. */
	public String saveToString() {
		if (copyDefaults && defaults != null) {
			defaults.root.forEach(root::putIfAbsent);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(root);
	}
}
