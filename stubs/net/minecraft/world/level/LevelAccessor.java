// Stand-in for Minecraft's LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.storage.LevelData;

public interface LevelAccessor {
	long m_8044_();

	LevelData m_6106_();

	RegistryAccess m_9598_();
}
