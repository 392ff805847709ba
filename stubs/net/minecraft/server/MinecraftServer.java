// Stand-in for Minecraft's MinecraftServer: one ServerLevel, its players at 0 64 0 and the tick loop.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	private final Commands commands = new Commands();
	public final ServerLevel level = new ServerLevel(this);
	public final List<Player> players = new ArrayList<>();

	public MinecraftServer(String... names) {
		for (String name : names)
			players.add(new Player(level, name, 0, 64, 0));
	}

	public Commands m_129892_() {
		return commands;
	}

	public void run(int ticks) {
		for (int i = 0; i < ticks; i++) {
			// Both clocks advance on every tick here, while Minecraft advances the day time only
			// when the daylight cycle rule is on.
			level.gameTime++;
			level.dayTime++;
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			for (Player player : players) {
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
				MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
			}
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		}
	}
}
