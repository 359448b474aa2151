// Stand-in for Minecraft's LootContextParamSet: the kind of loot table, written as the table's "type".
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParamSet(ResourceLocation id) {
}
