package org.bukkit.command;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Bukkit's CommandSender; as itself it is the console. An op has every permission.
 */
public class CommandSender {
	private final Set<String> permissions = new HashSet<>();
	private boolean op;

	public CommandSender(final boolean op) {
		this.op = op;
	}

	public void sendMessage(final String message) {
		System.out.println(message);
	}

	public boolean hasPermission(final String node) {
		// Bukkit gives ops only permissions whose default allows ops; here an op has every node.
		return op || permissions.contains(node);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(final boolean op) {
		this.op = op;
	}

	public void addPermission(final String node) {
		permissions.add(node);
	}
}
