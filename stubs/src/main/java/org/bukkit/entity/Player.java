package org.bukkit.entity;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Stand-in for a Bukkit player: prints the messages it gets and each change to its potion effects.
 */
public class Player extends CommandSender {
	private final String name;
	private final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);

	public Player(final String name) {
		super(false);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(final String message) {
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
