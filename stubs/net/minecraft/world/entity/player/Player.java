// Stand-in for Minecraft's Player: also holds the title shown to it.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public String times = "", title = "", subtitle = "";

	public Player(Level level, String name, double x, double y, double z) {
		super(level, name, x, y, z);
	}
}
