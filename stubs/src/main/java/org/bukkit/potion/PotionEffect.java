package org.bukkit.potion;

/**
 * Stand-in for a Bukkit potion effect: a type, a duration in ticks and an amplifier.
 */
public class PotionEffect {
	/**
	 * Bukkit exposes these through getters, not public fields.
	 */
	public final PotionEffectType type;
	public final int duration;
	public final int amplifier;

	public PotionEffect(final PotionEffectType type, final int duration, final int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}
}
