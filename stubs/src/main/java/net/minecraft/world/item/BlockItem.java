// Stand-in for Minecraft's BlockItem: places its block where the player clicks, firing Forge's place event.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.ForgeEventFactory;

import java.util.Map;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public void registerBlocks(Map<Block, Item> map, Item item) {
		map.put(getBlock(), item);
	}

	@Override
	public InteractionResult useOn(UseOnContext ctx) {
		return place(new BlockPlaceContext(ctx));
	}

	/**
	 * Unlike Minecraft's, plays no place sound and copies no block-entity or state tag from the
	 * stack.
	 */
	public InteractionResult place(BlockPlaceContext ctx) {
		if (!ctx.canPlace()) return InteractionResult.FAIL;
		BlockState state = m_5965_(ctx);
		if (state == null) return InteractionResult.FAIL;
		Level level = ctx.m_43725_();
		BlockPos pos = ctx.m_8083_();
		BlockState old = level.m_8055_(pos);
		if (!level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
		Player player = ctx.getPlayer();
		ItemStack stack = ctx.getItemInHand();
		BlockState placed = level.m_8055_(pos);
		if (placed.m_60713_(state.m_60734_())) placed.m_60734_().m_6402_(level, pos, placed, player, stack);
		if (ForgeEventFactory.onBlockPlace(player, placed)) {
			level.m_7731_(pos, old, 11);
			return InteractionResult.FAIL;
		}
		if (player == null || !player.m_7500_()) stack.shrink(1);
		// Minecraft returns a side-dependent success; this stub always gives SUCCESS.
		return InteractionResult.SUCCESS;
	}

	protected BlockState m_5965_(BlockPlaceContext ctx) {
		BlockState state = getBlock().m_5573_(ctx);
		return state != null && m_40610_(ctx, state) ? state : null;
	}

	protected boolean m_40610_(BlockPlaceContext ctx, BlockState state) {
		return state.canSurvive(ctx.m_43725_(), ctx.m_8083_());
	}

	@Override
	public String m_5524_() {
		return getBlock().m_7705_();
	}
}
