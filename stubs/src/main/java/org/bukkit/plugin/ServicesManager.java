package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Bukkit's ServicesManager.
 */
public class ServicesManager {
	private final Map<Class<?>, RegisteredServiceProvider<?>> registrations = new HashMap<>();

	public <T> void register(final Class<T> service, final T provider) {
		// A second provider replaces the first; Bukkit keeps both and returns the higher priority.
		registrations.put(service, new RegisteredServiceProvider<>(provider));
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(final Class<T> service) {
		return (RegisteredServiceProvider<T>) registrations.get(service);
	}
}
