/*
 * Vault's Permission declares far more methods than these two.
 */
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

/**
 * Stand-in for Vault's Permission service: the permission groups a provider knows.
 */
public abstract class Permission {
	public abstract String[] getGroups();

	public abstract String[] getPlayerGroups(Player player);
}
