// Stand-in for Minecraft's ServerAdvancementManager: the vanilla advancements the mod grants, with their criteria.
package net.minecraft.server;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

	/**
	 * Holds just these two advancements with fixed criteria; Minecraft's manager loads every
	 * advancement from data packs.
	 */
	public ServerAdvancementManager() {
		add(new Advancement(new ResourceLocation("husbandry/plant_seed"),
				List.of("wheat", "pumpkin_stem", "melon_stem", "beetroots", "nether_wart", "torchflower", "pitcher_pod")));
		add(new Advancement(new ResourceLocation("husbandry/plant_any_sniffer_seed"), List.of("torchflower", "pitcher_pod")));
	}

	private void add(Advancement advancement) {
		advancements.put(advancement.getId(), advancement);
	}

	public Advancement m_136041_(ResourceLocation id) {
		return advancements.get(id);
	}
}
