// Stand-in for Minecraft's BlockPlaceContext: where a block goes, the clicked block if replaceable, else beside it.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPlaceContext extends UseOnContext {
	private final boolean replaceClicked;

	public BlockPlaceContext(UseOnContext ctx) {
		super(ctx);
		BlockState clicked = m_43725_().m_8055_(super.m_8083_());
		replaceClicked = clicked.canBeReplaced() && !(getItemInHand().m_41720_() == clicked.m_60734_().m_5456_());
	}

	@Override
	public BlockPos m_8083_() {
		return replaceClicked ? super.m_8083_() : super.m_8083_().relative(m_43719_());
	}

	public boolean canPlace() {
		return replaceClicked || m_43725_().m_8055_(m_8083_()).canBeReplaced();
	}
}
