package org.bukkit.plugin;

/**
 * Stand-in for Bukkit's record of a service provider that a plugin registered.
 */
public class RegisteredServiceProvider<T> {
	private final T provider;

	public RegisteredServiceProvider(final T provider) {
		this.provider = provider;
	}

	public T getProvider() {
		return provider;
	}
}
