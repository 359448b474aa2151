// Stand-in for Minecraft's Advancement: an id and its criteria.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

import java.util.List;

public class Advancement {
	private final ResourceLocation id;
	private final List<String> criteria;

	public Advancement(ResourceLocation id, List<String> criteria) {
		this.id = id;
		this.criteria = criteria;
	}

	public ResourceLocation getId() {
		return id;
	}

	/**
	 * Names only, where Minecraft maps names to criteria.
	 */
	public List<String> getCriteria() {
		return criteria;
	}
}
