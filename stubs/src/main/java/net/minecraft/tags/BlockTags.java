// Stand-in for Minecraft's BlockTags: the vanilla block tags the mod adds to.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlockTags {
	public static final TagKey<Block> f_13073_ = create("crops");
	public static final TagKey<Block> f_13037_ = create("small_flowers");
	public static final TagKey<Block> f_13040_ = create("tall_flowers");
	public static final TagKey<Block> f_13082_ = create("climbable");

	private BlockTags() {}

	private static TagKey<Block> create(String name) {
		return TagKey.create(ForgeRegistries.Keys.BLOCKS, new ResourceLocation(name));
	}
}
