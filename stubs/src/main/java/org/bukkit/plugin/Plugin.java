package org.bukkit.plugin;

/**
 * Stand-in for Bukkit's Plugin type.
 */
public interface Plugin {
}
