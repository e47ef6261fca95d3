/*
 * Runs the /nojump command. With no argument it toggles the sender, with a player name it toggles
 * that online player, and with "group <group> [mode]" it finds the online members of a Vault
 * permission group and enables, disables or toggles them together. Enabling the plugin looks up
 * Vault and stores its permission service in the static perms field, which the group branches
 * need. The effect itself and the tracking are done by the Nojump helpers, which share the static
 * hasnojump list held here.
 */
package me.VelreVik.Nojump;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	/**
	 * Sent when the number of arguments is anything other than 0 to 3.
	 */
	public String usage = ChatColor.GREEN + "Usage: /nojump <player>";
	/**
	 * Vault permission service. It stays null when Vault is absent, and only the group branches
	 * read it, each after calling setupPermissions again.
	 */
	public static Permission perms = null;

	/**
	 * Ids of players with nojump on. Nojump reads and changes this list, and toggling goes by
	 * membership here, not by any potion effect.
	 */
	static ArrayList<UUID> hasnojump = new ArrayList<UUID>();

	/**
	 * Returns false without touching perms when no plugin named Vault is loaded. Otherwise it
	 * stores the registered Permission provider and reports whether one was found.
	 */
	private boolean setupPermissions() {
		if (this.getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Permission> rsp = getServer()
				.getServicesManager().getRegistration(Permission.class);
		perms = rsp.getProvider();
		return perms != null;
	}

	public void onEnable() {
		final PluginDescriptionFile pdf = this.getDescription();
		Bukkit.getServer()
				.getLogger()
				.info(pdf.getName() + " version " + pdf.getVersion()
						+ " is now enabled!");
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// A missing Vault only logs a message. Self and player toggles still work, and the group
		// branches refuse later.
		if (!setupPermissions()) {
			Bukkit.getServer()
					.getLogger()
					.severe(String
							.format("[%s] - NOTICE: Some of Nojump's features will be disabled due to no Vault dependency found!",
									getDescription().getName()));
		}
	}

	public void onDisable() {
		final PluginDescriptionFile pdf = this.getDescription();
		Bukkit.getServer().getLogger().info(pdf.getName() + " is disabled.");
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(final CommandSender sender, final Command cmd,
			final String commandLabel, final String[] args) {
		// Null for console senders; the self branch checks the sender type again before using it.
		final Player p = sender instanceof Player ? (Player) sender : null;

		// Compares the typed label rather than the command name, so any other label falls through
		// and returns true with no message.
		if (commandLabel.equalsIgnoreCase("nojump")) {
			if (args.length == 0) {
				if (!sender.hasPermission("nojump.self") && !sender.isOp()) {
					sender.sendMessage(ChatColor.DARK_RED
							+ "You dont have enough permissions to do that!");
				} else {
					if (sender instanceof Player) {
						Nojump.toggleNoJump(p);
						// Toggles first, then reads the state back, so the message shows the
						// result. For example, a player who was off is now in the list and sees
						// "Enabled nojump."
						if (Nojump.hasNojump(p)) {
							sender.sendMessage(ChatColor.BLUE
									+ "Enabled nojump.");
						} else if(!Nojump.hasNojump(p)) {
							sender.sendMessage(ChatColor.BLUE
									+ "Disabled nojump.");
						}
					} else {
						sender.sendMessage(ChatColor.DARK_RED
								+ "You are console, you cant use the self nojump");
					}
				}
			} else if (args.length == 1) {
				// A lone "group" prints the group usage before any permission check.
				if(args[0].equalsIgnoreCase("group")){
					sender.sendMessage(ChatColor.GREEN + "Usage: /nojump group <group> [enable/disable/toggle]");
				} else{
				if (!sender.hasPermission("nojump.other") && !sender.isOp()) {
					sender.sendMessage(ChatColor.DARK_RED
							+ "You dont have enough permissions to do that!");
				} else {
					// Matches the exact name, ignoring case, among online players only; offline
					// names get the error message.
					Player targetplayer = Bukkit.getPlayerExact(args[0]);
					if (targetplayer == null) {
						sender.sendMessage(ChatColor.DARK_RED + args[0]
								+ ChatColor.DARK_RED + " is not an online player.");
					} else if (targetplayer != null) {
						Nojump.toggleNoJump(targetplayer);
						if (Nojump.hasNojump(targetplayer)) {
							sender.sendMessage(ChatColor.BLUE
									+ "Enabled nojump for player "
									+ targetplayer.getName() + ".");
						} else if(!Nojump.hasNojump(targetplayer)) {
							sender.sendMessage(ChatColor.BLUE
									+ "Disabled nojump for player "
									+ targetplayer.getName() + ".");
						}
					}
				}
				}
			}
			else if (args.length == 2) {
				if (args[0].equalsIgnoreCase("group")) {
						if (!sender.hasPermission("nojump.other") && !sender.isOp()) {
							sender.sendMessage(ChatColor.DARK_RED
									+ "You dont have enough permissions to do that!");
						} else if(!setupPermissions()){
							sender.sendMessage(ChatColor.DARK_RED+"Group Nojump disabled due to no Vault dependency found.");
						} else{
							// Group names are compared with equals, so the case must match
							// exactly. Members are the online players whose Vault group list
							// contains that same name.
							if(Arrays.asList(perms.getGroups()).contains(args[1])){
								ArrayList<Player> groupmembers = new ArrayList<Player>();
								for(Player player : Bukkit.getOnlinePlayers()){
									if(Arrays.asList(perms.getPlayerGroups(player)).contains(args[1])){
										groupmembers.add(player);
									}
								}
								
								// Toggles each member on their own, so a group with some members
								// on and others off ends up flipped player by player rather than
								// all in one state.
								Nojump.toggleNoJump(groupmembers);
								sender.sendMessage(ChatColor.BLUE
										+ "Toggled nojump for group " + args[1]
										+ ".");
							} else{
								sender.sendMessage(ChatColor.RED + "There is no group "+args[1]+"!");
							}
						}
				}
				else{
					sender.sendMessage(ChatColor.GREEN + "Usage: /nojump group <group> [enable/disable/toggle]");
				}
			} else if(args.length == 3){
				if (args[0].equalsIgnoreCase("group")) {
					if (!sender.hasPermission("nojump.other") && !sender.isOp()) {
						sender.sendMessage(ChatColor.DARK_RED
								+ "You dont have enough permissions to do that!");
					} else if(!setupPermissions()){
						sender.sendMessage(ChatColor.DARK_RED+"Group Nojump disabled due to no Vault dependency found.");
					} else{
						if(Arrays.asList(perms.getGroups()).contains(args[1])){
							ArrayList<Player> groupmembers = new ArrayList<Player>();
							for(Player player : Bukkit.getOnlinePlayers()){
								if(Arrays.asList(perms.getPlayerGroups(player)).contains(args[1])){
									groupmembers.add(player);
								}
							}
							// The mode is parsed after the member list is built. An unknown mode
							// is the only path that returns false.
							NojumpMode mode = NojumpMode.parseMode(args[2]);
							if(mode == null){
								sender.sendMessage(ChatColor.RED + "Mode "+args[2]+" not found! Modes: Enable, Disable, Toggle");
								return false;
							}
							Nojump.setupNoJump(groupmembers,mode);
							// The mode name plus "d" gives "Enabled", "Disabled" or "Toggled".
							sender.sendMessage(ChatColor.BLUE
									+ NojumpMode.getModeName(mode) + "d nojump for group " + args[1]
									+ ".");
						} else{
							sender.sendMessage(ChatColor.RED + "There is no group "+args[1]+"!");
						}
					}
			
				} else{
					sender.sendMessage(ChatColor.GREEN + "Usage: /nojump group <group> [enable/disable/toggle]");
				}
			}
			else {
				sender.sendMessage(usage);
			}
		}
		return true;
	}
}
