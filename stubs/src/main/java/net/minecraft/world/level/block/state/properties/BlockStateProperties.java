// Stand-in for Minecraft's BlockStateProperties: the shared properties the code names.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
	public static final BooleanProperty f_61362_ = BooleanProperty.create("waterlogged");
	public static final EnumProperty<DoubleBlockHalf> f_61401_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class);
	public static final IntegerProperty AGE_25 = IntegerProperty.m_61631_("age", 0, 25);

	private BlockStateProperties() {}
}
