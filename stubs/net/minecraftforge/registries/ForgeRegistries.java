// Stand-in for Forge's ForgeRegistries: a sound for any name asked.
package net.minecraftforge.registries;

import net.minecraft.sounds.SoundEvent;

public class ForgeRegistries {
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = SoundEvent::new;
}
