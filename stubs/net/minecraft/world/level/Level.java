// Stand-in for Minecraft's Level: a server-side world with a game and a day clock; it prints the sounds played and each action with the tick.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.LevelData;

public class Level implements LevelAccessor {
	private final MinecraftServer server;
	public long gameTime;
	public long dayTime;

	public Level(MinecraftServer server) {
		this.server = server;
	}

	public boolean m_5776_() {
		return false;
	}

	/**
	 * Sounds are only logged, and volume, pitch and the player are ignored, unlike Minecraft,
	 * which sends them to nearby players.
	 */
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		log("sound " + sound + " at " + pos);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		log("sound " + sound + " at " + x + " " + y + " " + z);
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public long m_8044_() {
		return dayTime;
	}

	@Override
	public LevelData m_6106_() {
		return () -> gameTime;
	}

	@Override
	public RegistryAccess m_9598_() {
		return new RegistryAccess() {
		};
	}

	public void log(String line) {
		System.out.println("[" + gameTime + "] " + line);
	}
}
