// Stand-in for Minecraft's LootContextParamSets: the kinds of loot tables the jobs reach.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public final class LootContextParamSets {
	public static final LootContextParamSet f_81421_ = new LootContextParamSet(new ResourceLocation("block"));
	public static final LootContextParamSet GIFT = new LootContextParamSet(new ResourceLocation("gift"));

	private LootContextParamSets() {}
}
