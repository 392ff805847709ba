/*
 * Tests the mod end to end: each test starts a server with named players, runs a set number of
 * ticks and compares the players' state as one string. The helpers read each player's values
 * through the mod's capability. The tests check that the step comes at game time 3000 whatever the
 * day time, that neighbouring level bands give different effect sets, that level 20 completes and
 * later resets with one hit, and that a null entity is ignored.
 */
package net.mcreator.rewritten;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.mcreator.rewritten.network.RewrittenModVariables;
import net.mcreator.rewritten.procedures.RewriteprogressmessageProcedure;
import net.mcreator.rewritten.procedures.RewritetickProcedure;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

// Each test starts the mod as the stand-in host does and ticks its own world.
public class RewrittenModTest {
	private static RewrittenModVariables.PlayerVariables variables(Player player) {
		// orElseGet gives null when no provider answers; every Player gets one when built, once
		// the mod's handlers are registered.
		return player.getCapability(RewrittenModVariables.PLAYER_VARIABLES).orElseGet(() -> null);
	}

	private static String shown(Player player) {
		// Level, percent, then times|title|subtitle and the effect list; the doubles print with a
		// trailing .0, as in "1.0 5.0".
		return variables(player).rewrite_level + " " + variables(player).rewrite_percent + " " + player.times + "|" + player.title + "|" + player.subtitle + " " + player.effects.values();
	}

	@Test
	public void eachPlayerStepsAndSeesTheProgressOnlyOnARewriteTick() throws Exception {
		// Main.start loads the mod only once per run, so the event bus handlers and the static
		// work queue are shared by every test.
		MinecraftServer server = Main.start("Alex", "Steve");
		server.level.dayTime = 1000; // the time was set, so only the game time counts
		// Game time is now 2999, one tick short of the step, so nothing has changed yet.
		server.run(2999);
		for (Player player : server.players)
			assertEquals("0.0 0.0 || []", shown(player));
		server.run(1);
		for (Player player : server.players)
			assertEquals("1.0 5.0 10 100 20|REWRITE|0% [blindness 30, nausea 200]", shown(player));
	}

	@Test
	public void theEighteenBandsAddEffectsAndEighteenSwapsThemForTheLongOnes() throws Exception {
		MinecraftServer server = Main.start("Alex", "Steve");
		variables(server.players.get(0)).rewrite_level = 16;
		variables(server.players.get(1)).rewrite_level = 17;
		// The two starting levels land in neighbouring bands: one player ends with six 200-tick
		// effects, the other with eleven 2400-tick ones and none of the short ones.
		server.run(3000);
		assertEquals("[blindness 200, nausea 200, mining_fatigue 200, slowness 200, weakness 200, hunger 200]", server.players.get(0).effects.values().toString());
		assertEquals("[fire_resistance 2400, health_boost 2400, invisibility 2400, jump_boost 2400, night_vision 2400, resistance 2400, regeneration 2400, slow_falling 2400, speed 2400, strength 2400, water_breathing 2400]",
				server.players.get(1).effects.values().toString());
	}

	@Test
	public void levelTwentyCompletesThenResetsAndHurtsOnceFortyTicksLater() throws Exception {
		MinecraftServer server = Main.start("Alex");
		Player alex = server.players.get(0);
		variables(alex).rewrite_level = 19;
		variables(alex).rewrite_percent = 95;
		server.run(3039);
		assertEquals("20.0 100.0 10 100 20||Rewrite Complete [blindness 60]", shown(alex));
		server.run(1);
		// Health 20 minus a single 1000 hit gives -980, since health is not clamped at zero here.
		assertEquals("0.0 0.0 10 100 20||Rewrite Complete [] -980.0", shown(alex) + " " + alex.health);
		server.run(100);
		// A hundred more ticks leave health unchanged, so the hit is not repeated.
		assertEquals(-980, alex.health);
	}

	@Test
	public void thePublicCallsDoNothingForANullEntity() throws Exception {
		MinecraftServer server = Main.start();
		server.run(3000);
		// The world stands at game time 3000, the step tick, and the test passes as long as
		// neither call throws.
		RewritetickProcedure.execute(server.level, 0, 64, 0, null);
		RewriteprogressmessageProcedure.execute(server.level, null);
	}
}
