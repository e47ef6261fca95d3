package net.milkbowl.vault;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Vault plugin: a Permission provider with groups from the console's "group" line.
 */
public class Vault extends JavaPlugin {
	private final Map<String, Set<String>> groups = new LinkedHashMap<>();

	@Override
	public void onEnable() {
		getServer().getServicesManager().register(Permission.class, new Permission() {
			@Override
			public String[] getGroups() {
				return groups.values().stream().flatMap(Set::stream).distinct().toArray(String[]::new);
			}

			@Override
			public String[] getPlayerGroups(final Player player) {
				return groups.getOrDefault(player.getName(), Set.of()).toArray(String[]::new);
			}
		});
	}

	/**
	 * Vault has no addToGroup; here the console's group lines give players their groups through
	 * it.
	 */
	public void addToGroup(final String player, final String group) {
		groups.computeIfAbsent(player, name -> new LinkedHashSet<>()).add(group);
	}
}
