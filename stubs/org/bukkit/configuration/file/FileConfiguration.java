// Stands in for the Bukkit server API: the config, kept in memory only, so getString answers the defaults.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {
	Map<String, String> defaults = new HashMap<>();

	public void addDefault(String path, String value) {
		defaults.put(path, value);
	}
	public FileConfiguration options() {
		return this;
	}
	/**
	 * Ignored; Bukkit copies defaults into values.
	 */
	public void copyDefaults(boolean copy) {
	}
	public String getString(String path) {
		return defaults.get(path);
	}
}
