// Stand-in for Minecraft's dedicated server start: finds the mod by its annotations as Forge does, then ticks the world.
package net.minecraft.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

public class Main {
	private static boolean modsLoaded;

	// java -cp target/classes net.minecraft.server.Main <ticks> [player names...]
	public static void main(String[] args) throws Exception {
		start(args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[] { "Player" }).run(Integer.parseInt(args[0]));
	}

	// Loads the mod once a run, then builds a server with these players.
	public static MinecraftServer start(String... players) throws Exception {
		if (!modsLoaded) {
			modsLoaded = true;
			Path classes = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			List<String> files;
			try (Stream<Path> walk = Files.walk(classes)) {
				files = walk.map(file -> classes.relativize(file).toString()).filter(file -> file.endsWith(".class")).sorted().toList();
			}
			for (String file : files) {
				Class<?> type = Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, Main.class.getClassLoader());
				if (type.isAnnotationPresent(Mod.class))
					type.getConstructor().newInstance();
				if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
					MinecraftForge.EVENT_BUS.register(type);
			}
		}
		return new MinecraftServer(players);
	}
}
