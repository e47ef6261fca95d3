package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's PluginManager: enables plugins in the order given, disables them at the end.
 */
public class PluginManager {
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();

	/**
	 * This keeps nothing, so no listener here ever gets an event, unlike Bukkit.
	 */
	public void registerEvents(final Listener listener, final Plugin plugin) {
	}

	public Plugin getPlugin(final String name) {
		return plugins.get(name);
	}

	public Collection<JavaPlugin> getPlugins() {
		return plugins.values();
	}

	/** Reads plugin.yml from the jar or folder, creates its main class and enables it. */
	public void loadPlugin(final File file) throws Exception {
		final URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() },
				getClass().getClassLoader());
		final PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(new Yaml().load(in));
		}
		enablePlugin((JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance(),
				description);
	}

	public void enablePlugin(final JavaPlugin plugin, final PluginDescriptionFile description) {
		plugin.init(Bukkit.getServer(), description);
		plugins.put(description.getName(), plugin);
		plugin.onEnable();
	}

	public void disablePlugins() {
		plugins.values().forEach(JavaPlugin::onDisable);
	}
}
