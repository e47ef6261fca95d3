package org.bukkit.entity;

import java.util.EnumSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Stand-in for a Bukkit player: prints the messages it gets and each change to its potion effects.
 */
public class Player extends CommandSender {
	private final String name;
	private final Set<PotionEffectType> effects;

	/** A new object each session, with the effects kept from the last one. */
	public Player(final String name, final Player last) {
		super(false);
		this.name = name;
		effects = last == null ? EnumSet.noneOf(PotionEffectType.class) : last.effects;
	}

	public UUID getUniqueId() {
		// Unlike Bukkit, this id comes only from the name, so a rejoined player keeps it.
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(final String message) {
		// Bukkit shows the message unchanged; the [name] prefix exists only in this stub.
		super.sendMessage("[" + name + "] " + message);
	}

	public boolean addPotionEffect(final PotionEffect effect) {
		effects.add(effect.type);
		System.out.println(name + " gets " + effect.type + " " + effect.amplifier + " for " + effect.duration + " ticks");
		return true;
	}

	public void removePotionEffect(final PotionEffectType type) {
		if (effects.remove(type)) {
			System.out.println(name + " loses " + type);
		}
	}
}
