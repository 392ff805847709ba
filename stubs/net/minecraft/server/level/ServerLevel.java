// Stand-in for Minecraft's ServerLevel: prints the particles sent.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public ServerLevel(MinecraftServer server) {
		super(server);
	}

	/**
	 * Returns the requested count and only logs, whereas Minecraft returns how many players were
	 * sent particles.
	 */
	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		log(count + " particles " + type + " at " + x + " " + y + " " + z);
		return count;
	}
}
