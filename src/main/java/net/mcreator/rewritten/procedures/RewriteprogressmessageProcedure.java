/*
 * Every 3000 ticks of world time, at the end of each player's tick, this shows that player a bold
 * dark red REWRITE title with their current rewrite percent as the subtitle. The tick handler
 * passes to a private execute, which runs three title commands in a fixed order: display times,
 * then title text, then subtitle.
 */
package net.mcreator.rewritten.procedures;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

import net.mcreator.rewritten.network.RewrittenModVariables;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The game-time check matches RewritetickProcedure's, so the title shows on the same tick the
 * rewrite advances. This handler runs first (priority HIGH), so the percent shown is from before
 * that step.
 */
@Mod.EventBusSubscriber
public class RewriteprogressmessageProcedure {
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase runs the check, so it happens once per player per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * This entry point is for callers that have no event. The event argument is never read, so
	 * null is accepted.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only ticks where world time is an exact multiple of 3000 pass, such as 3000 or 6000.
		// Every other tick does nothing.
		if (world.m_6106_().m_6793_() % 3000 == 0) {
			Entity _ent = entity;
			// Each command runs only when m_5776_ is false and the entity has a server. It runs as
			// the player, at the player's position, with permission level 4, so @s selects that
			// player.
			if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
				// The values 10 100 20 are fade-in, stay and fade-out in ticks, so the title is on
				// screen for about 130 ticks.
				_ent.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), _ent.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent.m_9236_() : null, 4,
						_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent), "title @s times 10 100 20");
			}
			Entity _ent1 = entity;
			if (!_ent1.m_9236_().m_5776_() && _ent1.m_20194_() != null) {
				_ent1.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent1.m_20182_(), _ent1.m_20155_(), _ent1.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent1.m_9236_() : null, 4,
						_ent1.m_7755_().getString(), _ent1.m_5446_(), _ent1.m_9236_().m_7654_(), _ent1), "title @s title {\"text\":\"REWRITE\",\"color\":\"dark_red\",\"bold\":true}");
			}
			Entity _ent2 = entity;
			if (!_ent2.m_9236_().m_5776_() && _ent2.m_20194_() != null) {
				// DecimalFormat("#") rounds to a whole number with no decimals, so 35.0 shows as
				// 35%. When the capability is absent, the percent comes from a new
				// PlayerVariables.
				_ent2.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, _ent2.m_20182_(), _ent2.m_20155_(), _ent2.m_9236_() instanceof ServerLevel ? (ServerLevel) _ent2.m_9236_() : null, 4,
						_ent2.m_7755_().getString(), _ent2.m_5446_(), _ent2.m_9236_().m_7654_(), _ent2),
						"title @s subtitle {\"text\":\"" + new DecimalFormat("#").format(entity.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(RewrittenModVariables.PlayerVariables::new).rewrite_percent) + "%\"}");
			}
		}
	}
}
