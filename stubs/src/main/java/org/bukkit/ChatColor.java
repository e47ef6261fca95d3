package org.bukkit;

/**
 * Stand-in for Bukkit's chat colours: each prints as the section sign and its colour code.
 */
public enum ChatColor {
	/**
	 * Bukkit defines many more colours than these four.
	 */
	DARK_RED('4'), BLUE('9'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(final char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
