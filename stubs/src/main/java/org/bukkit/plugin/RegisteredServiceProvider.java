package org.bukkit.plugin;

/**
 * Stand-in for Bukkit's RegisteredServiceProvider.
 */
public class RegisteredServiceProvider<T> {
	/**
	 * Bukkit's version also holds the service, plugin and priority.
	 */
	private final T provider;

	public RegisteredServiceProvider(final T provider) {
		this.provider = provider;
	}

	public T getProvider() {
		return provider;
	}
}
