// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

public class ResourceKey<T> {
	private final String name;

	public ResourceKey(String name) {
		this.name = name;
	}

	/**
	 * Gives the bare name, unlike Minecraft, whose key prints its registry and location in
	 * brackets.
	 */
	@Override
	public String toString() {
		return name;
	}
}
