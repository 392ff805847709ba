/*
 * Gives each player one mutable PlayerVariables record through Forge's capabilities: the static
 * handler, registered through the class annotation, attaches a fresh provider under
 * rewritten:player_variables to every Player entity. That provider answers only the
 * PLAYER_VARIABLES capability, with its own instance, so other code reads or changes the values by
 * asking the entity for that capability.
 */
package net.mcreator.rewritten.network;

import net.mcreator.rewritten.RewrittenMod;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RewrittenModVariables {
	/**
	 * The provider compares the requested capability to this field by identity, so a lookup must
	 * pass this exact object.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Other entities get no provider, so asking them for the capability gives an empty result.
		if (event.getObject() instanceof Player)
			event.addCapability(new ResourceLocation(RewrittenMod.MODID, "player_variables"), new PlayerVariablesProvider());
	}

	private static class PlayerVariablesProvider implements ICapabilityProvider {
		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * The supplier always returns the same field, so every lookup on one entity yields the
		 * same object and changes made through it are seen by later lookups.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES ? instance.cast() : LazyOptional.empty();
		}
	}

	public static class PlayerVariables {
		public double rewrite_level = 0;
		public double rewrite_percent = 0;
		public boolean syncDirty = false;

		public void markSyncDirty() {
			syncDirty = true;
		}
	}
}
