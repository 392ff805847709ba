/*
 * Every 3000 ticks of world time, this advances each player's rewrite state and applies effects,
 * sounds, particles and titles that depend on the new level. At the end of a player tick, execute
 * adds 1 to rewrite_level and 5 to rewrite_percent in the player's capability. It then tests the
 * level against overlapping bands: 1 to 18, the ranges starting at 5, 8, 11, 14 and 17 up to 18,
 * exactly 18, exactly 19, and 20 or more. From level 20 it shows a completion subtitle and queues
 * a later step that resets both values to 0 and deals 1000 damage. RewriteprogressmessageProcedure
 * displays the percent raised here.
 */
package net.mcreator.rewritten.procedures;

import javax.annotation.Nullable;

import net.mcreator.rewritten.RewrittenMod;
import net.mcreator.rewritten.network.RewrittenModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class RewritetickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase runs, once per player per tick. The position is read at this moment
		// and passed on as plain doubles.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * This entry point is for callers that have no event. The event is never read, so null is
	 * accepted.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Starting from level 0, the player reaches level 20 on the 20th passing tick, which is
		// 60000 ticks of world time.
		if (world.m_6106_().m_6793_() % 3000 == 0) {
			// every 3000 ticks the rewrite advances one level and 5 percent
			entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				// When the capability is absent, ifPresent skips the update and the checks below
				// read a freshly built PlayerVariables, so nothing is stored. When it is present,
				// the reads here fetch the same object, so each field gains its increment once.
				capability.rewrite_level = (entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new).rewrite_level) + 1;
				capability.rewrite_percent = (entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new).rewrite_percent) + 5;
				// This runs after both fields are written, so one sync flag covers both changes.
				capability.markSyncDirty();
			});
			// Levels 1 to 18 get the heartbeat, particles and a short blindness. Each higher band
			// adds one more 200-tick effect: 5, 8, 11, 14 and 17, all capped at 18.
			if ((entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level >= 1 && (entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level <= 18) {
				// Every band check reads the level after this step's increment, so the first step
				// from 0 already lands in this band. Effects are added only when m_5776_ is false.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 30, 0));
				// When m_5776_ is false, the sound plays through m_5594_ with a null player at the
				// block containing the position. Otherwise, m_7785_ plays it at the exact
				// coordinates.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.warden.heartbeat")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.warden.heartbeat")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// A second heartbeat is queued with 20 as the delay. The lambda captures x, y and
				// z from this tick, so it plays where the player was, not where they are when it
				// runs.
				RewrittenMod.queueServerWork(20, () -> {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.warden.heartbeat")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.warden.heartbeat")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
				});
				// Particles spawn only in a ServerLevel: 80 of them, one block above the given y,
				// spread 1.5 on each axis, with speed 0.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123746_, x, (y + 1), z, 80, 1.5, 1.5, 1.5, 0);
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0));
			}
			// The bands overlap, so a level gets every effect whose lower bound it has reached. At
			// level 11, for example, the effects from the bands starting at 1, 5, 8 and 11 all
			// apply.
			if ((entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level >= 5 && (entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level <= 18) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 200, 0));
			}
			if ((entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level >= 8 && (entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level <= 18) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 0));
			}
			if ((entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level >= 11 && (entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level <= 18) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 0));
			}
			// This longer blindness is applied after the 30-tick one from the 1–18 block in the
			// same step.
			if ((entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level >= 14 && (entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level <= 18) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 200, 0));
			}
			if ((entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level >= 17 && (entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level <= 18) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 200, 0));
			}
			// Levels 18 and 19 run identical blocks: effects cleared first, then the same eleven effects.
			// Changing one block without the other makes the two levels differ.
			if ((entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level == 18) {
				// This clear runs after the band blocks above in the same step. At level 18, it
				// removes every 200-tick effect and blindness they just added, so only the
				// heartbeat sounds and particles from those blocks take effect.
				if (entity instanceof LivingEntity _livingEntity)
					_livingEntity.m_21219_();
				// Each of the eleven effects lasts 2400 ticks, so they run out 600 ticks before
				// the next 3000-tick step.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 2400, 0));
			}
			if ((entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level == 19) {
				// Level 19 is outside every band that ends at 18, so only this block applies on
				// that step.
				if (entity instanceof LivingEntity _livingEntity)
					_livingEntity.m_21219_();
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19616_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 2400, 0));
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 2400, 0));
			}
			// Any level of 20 or more enters this block. The queued reset below is what brings the
			// level back to 0.
			if ((entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new)).rewrite_level >= 20) {
				if (entity instanceof LivingEntity _livingEntity)
					_livingEntity.m_21219_();
				// This blindness is added after the clear, so it survives it. The queued step
				// below clears effects again.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0));
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
					// No times command is sent here; the progress procedure sends one on this same
					// tick. That procedure runs first, so this title and subtitle replace its own.
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "title @s title {\"text\":\"\"}");
				}
				// The subtitle goes out after the empty title in the same tick and shows Rewrite
				// Complete under a blank title.
				if (!entity.m_9236_().m_5776_() && entity.m_20194_() != null) {
					entity.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(), entity.m_9236_() instanceof ServerLevel ? (ServerLevel) entity.m_9236_() : null, 4,
							entity.m_7755_().getString(), entity.m_5446_(), entity.m_9236_().m_7654_(), entity), "title @s subtitle {\"text\":\"Rewrite Complete\",\"color\":\"gold\"}");
				}
				// The delay here is 40. The queued step clears effects, sets level and percent to
				// 0, flags them for sync, and only then deals the damage, so the values are
				// already reset whatever the hit does.
				RewrittenMod.queueServerWork(40, () -> {
					if (entity instanceof LivingEntity _livingEntity)
						_livingEntity.m_21219_();
					entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
						capability.rewrite_level = 0;
						capability.rewrite_percent = 0;
						capability.markSyncDirty();
					});
					// The damage source is looked up in the world's damage type registry when the
					// queued step runs, and the amount 1000 is passed to m_6469_ unchanged.
					entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 1000);
				});
			}
		}
	}
}
