// Stand-in for Forge's EventPriority: earlier runs first.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
	HIGH, NORMAL
}
