// Stand-in for Minecraft's Blocks: the vanilla blocks the mod's code and its jobs reach.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public final class Blocks {
	public static final IntegerProperty MOISTURE = IntegerProperty.m_61631_("moisture", 0, 7);

	public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().air().replaceable()));
	public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)));
	public static final Block DIRT = register("dirt", new Block(Properties.m_284310_().m_60913_(0.5F, 0.5F)));
	public static final Block f_50011_ = register("oak_wood", new Block(Properties.m_284310_().m_60913_(2.0F, 2.0F)));
	public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_60910_().replaceable()));
	/**
	 * In this stub farmland is a plain Block that only adds the moisture property, 0 to 7;
	 * Minecraft's FarmBlock also wets and dries it by nearby water and turns it to dirt when
	 * trampled.
	 */
	public static final Block f_50093_ = register("farmland", new Block(Properties.m_284310_().m_60977_().m_60913_(0.6F, 0.6F)) {
		@Override
		protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
			builder.m_61104_(MOISTURE);
		}
	});
	public static final Block f_50083_ = register("fire", new FireBlock(Properties.m_284310_().m_60910_().m_60966_().replaceable()));
	public static final Block f_50191_ = register("vine", new Block(Properties.m_284310_().replaceable().m_60910_().m_60977_().m_60913_(0.2F, 0.2F)));
	public static final Block f_50375_ = register("barrier", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.8F)));
	public static final Block ALLIUM = register("allium", new BushBlock(Properties.m_284310_().m_60910_().m_60966_()));
	public static final Block f_50276_ = register("flower_pot", new FlowerPotBlock(null, () -> f_50016_, Properties.m_284310_().m_60966_().m_60955_()));
	public static final Block f_50235_ = register("potted_allium", new FlowerPotBlock(() -> (FlowerPotBlock) f_50276_, () -> ALLIUM, Properties.m_284310_().m_60966_().m_60955_()));

	private Blocks() {}

	private static Block register(String name, Block block) {
		return ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
	}

	public static void bootstrap() {
		((FlowerPotBlock) f_50276_).addPlant(new ResourceLocation("allium"), () -> f_50235_);
	}
}
