// Stand-in for Minecraft's LivingEntity: keeps its effects, newest per kind.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();

	public LivingEntity(Level level, String name, double x, double y, double z) {
		super(level, name, x, y, z);
	}

	/**
	 * A new effect replaces any of its kind outright, unlike Minecraft, which merges it with the
	 * one already present.
	 */
	public boolean m_7292_(MobEffectInstance effect) {
		effects.put(effect.m_19544_(), effect);
		show("effect " + effect);
		return true;
	}

	public boolean m_21219_() {
		show("effects cleared");
		boolean had = !effects.isEmpty();
		effects.clear();
		return had;
	}
}
