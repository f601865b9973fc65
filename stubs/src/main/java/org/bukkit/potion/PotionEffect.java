// Stand-in for the Bukkit API (not the real library): an effect type with its duration in ticks and amplifier.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		if (type == null) {
			throw new IllegalArgumentException("effect type cannot be null");
		}
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	@Override
	public String toString() {
		return type.name() + ":" + duration + "t:" + amplifier;
	}
}
