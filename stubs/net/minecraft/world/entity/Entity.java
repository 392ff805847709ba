// Stand-in for Minecraft's Entity: a named body at a fixed spot, with health and the Forge capabilities attached when it is built.
package net.minecraft.world.entity;

import java.util.Collection;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
	private final Level level;
	private final String name;
	private final double x, y, z;
	private final Collection<ICapabilityProvider> capabilities;
	public float health = 20;

	public Entity(Level level, String name, double x, double y, double z) {
		this.level = level;
		this.name = name;
		this.x = x;
		this.y = y;
		this.z = z;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = event.getCapabilities().values();
	}

	public Level m_9236_() {
		return level;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public MinecraftServer m_20194_() {
		return level.m_7654_();
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	/**
	 * Rotation is always zero here, unlike Minecraft, which gives the entity's own.
	 */
	public Vec2 m_20155_() {
		return new Vec2(0, 0);
	}

	public Component m_7755_() {
		return () -> name;
	}

	public Component m_5446_() {
		return m_7755_();
	}

	/**
	 * Health just drops by the amount, may go below zero and the hit always succeeds, unlike
	 * Minecraft, where health stays between zero and the maximum and hits can be refused.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		health -= amount;
		show("hurt " + amount + " by " + source);
		return true;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> value = provider.getCapability(cap, null);
			if (value.isPresent())
				return value;
		}
		return LazyOptional.empty();
	}

	public void show(String what) {
		level.log(name + ": " + what);
	}
}
