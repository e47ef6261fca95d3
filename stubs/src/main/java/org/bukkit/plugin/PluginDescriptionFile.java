package org.bukkit.plugin;

import java.util.Map;

/**
 * Stand-in for Bukkit's PluginDescriptionFile, as a plugin.yml gives it.
 */
public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(final Map<String, Object> yaml) {
		this.yaml = yaml;
	}

	public String getName() {
		// A missing key yields the string "null" here; Bukkit rejects a plugin.yml without name,
		// version or main.
		return String.valueOf(yaml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) yaml.getOrDefault("commands", Map.of());
	}
}
