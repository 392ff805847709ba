/*
 * Runs queued actions on the server after a delay: the constructor registers this object on the
 * Forge event bus, and at the end of each server tick every queued count drops by one and the
 * entries that fall below zero are removed, then run.
 */
package net.mcreator.rewritten;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(RewrittenMod.MODID)
public class RewrittenMod {
	public static final String MODID = "rewritten";
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public RewrittenMod() {
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * A count of 0 runs at the end of the next server tick; a count of 2 goes 1, 0, -1 and runs at
	 * the end of the third.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() < 0)
					actions.add(work);
			});
			workQueue.removeAll(actions);
			// Due entries leave the queue before any is run, so work that an action queues only
			// starts counting down on the next tick.
			actions.forEach(work -> work.getKey().run());
		}
	}
}
