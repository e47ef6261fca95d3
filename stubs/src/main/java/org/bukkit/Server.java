package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import net.milkbowl.vault.Vault;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Bukkit server: loads the plugins named as arguments ("Vault" or a jar or folder),
 * then takes console lines until "stop", as the README tells.
 */
public class Server {
	private final Logger logger = new Logger("Server", null) {
		@Override
		public void log(final LogRecord record) {
			System.out.println("[" + record.getLevel() + "] " + record.getMessage());
		}
	};
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Map<String, Player> offline = new HashMap<>();
	private final CommandSender console = new CommandSender(true);

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public Player getPlayerExact(final String name) {
		// Bukkit's getPlayerExact ignores case, but this lookup needs the exact case, so "steve"
		// finds no Steve.
		return online.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	public static void main(final String[] args) throws Exception {
		final Server server = new Server();
		Bukkit.setServer(server);
		for (final String arg : args) {
			if (arg.equals("Vault")) {
				server.pluginManager.enablePlugin(new Vault(),
						new PluginDescriptionFile(Map.of("name", "Vault", "version", "1.0")));
			} else {
				server.pluginManager.loadPlugin(new File(arg));
			}
		}
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.console(line.trim().split("\\s+"));
		}
		server.pluginManager.disablePlugins();
	}

	/**
	 * These console words (join, quit, op, perm, group, as) exist only here, not in Bukkit. A line
	 * whose count or player check fails goes to dispatch as a console command, and an empty line
	 * is ignored.
	 */
	private void console(final String[] words) {
		final Player player = words.length > 1 ? online.get(words[1]) : null;
		final Vault vault = (Vault) pluginManager.getPlugin("Vault");
		if (words[0].equals("join") && words.length == 2) {
			online.computeIfAbsent(words[1], name -> new Player(name, offline.remove(name)));
		} else if (words[0].equals("quit") && player != null && words.length == 2) {
			offline.put(words[1], online.remove(words[1]));
		} else if (words[0].equals("op") && player != null && words.length == 2) {
			player.setOp(true);
		} else if (words[0].equals("perm") && player != null && words.length == 3) {
			player.addPermission(words[2]);
		} else if (words[0].equals("group") && vault != null && words.length == 3) {
			vault.addToGroup(words[1], words[2]);
		} else if (words[0].equals("as") && player != null && words.length > 2) {
			dispatch(player, Arrays.copyOfRange(words, 2, words.length));
		} else if (!words[0].isEmpty()) {
			dispatch(console, words);
		}
	}

	/** Hands a command to the plugin that declares it; sends its usage if that returns false. */
	private void dispatch(final CommandSender sender, final String[] words) {
		// Only a declared command name matches; Bukkit also resolves aliases.
		final String label = words[0].toLowerCase();
		for (final JavaPlugin plugin : pluginManager.getPlugins()) {
			final Map<String, Object> declared = plugin.getDescription().getCommands().get(label);
			if (declared != null) {
				if (!plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(String.valueOf(declared.get("usage")).replace("<command>", label));
				}
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}
}
