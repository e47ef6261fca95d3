package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's static entry point: hands on to the one running server stand-in.
 */
public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Bukkit refuses a second server; this stub replaces it, so each run sets its own.
	 */
	static void setServer(final Server running) {
		server = running;
	}

	public static Player getPlayerExact(final String name) {
		return server.getPlayerExact(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
}
