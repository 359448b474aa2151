// Stand-in for Minecraft's RecipeType: the vanilla cooking types the code names, and new ones by id.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T> {
	RecipeType<Object> f_44108_ = simple(new ResourceLocation("smelting"));
	RecipeType<Object> f_44109_ = simple(new ResourceLocation("blasting"));
	RecipeType<Object> f_44110_ = simple(new ResourceLocation("smoking"));
	RecipeType<Object> f_44111_ = simple(new ResourceLocation("campfire_cooking"));

	static <T> RecipeType<T> simple(ResourceLocation id) {
		return new RecipeType<>() {
			@Override
			public String toString() {
				return id.toString();
			}
		};
	}
}
