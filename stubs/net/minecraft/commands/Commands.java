// Stand-in for Minecraft's Commands: runs "title @s times|title|subtitle ..." for the source's player.
package net.minecraft.commands;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.world.entity.player.Player;

public class Commands {
	private static final Pattern TEXT = Pattern.compile("\"text\":\"(.*?)\"");

	public int m_230957_(CommandSourceStack source, String command) {
		// Only title commands are read and the selector word is ignored, unlike Minecraft, which
		// parses every command.
		String[] words = command.split(" ", 4);
		Player player = (Player) source.entity;
		Matcher text = TEXT.matcher(words[3]);
		String value = text.find() ? text.group(1) : words[3];
		switch (words[2]) {
			case "times" -> player.times = value;
			case "title" -> player.title = value;
			case "subtitle" -> player.subtitle = value;
		}
		player.show("/" + command);
		return 1;
	}
}
