// Stand-in for Minecraft's UseOnContext: a player using a stack on a block face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Keeps no hand or hit location, unlike Minecraft, whose context wraps a full block hit result.
 */
public class UseOnContext {
	private final Level level;
	private final Player player;
	private final ItemStack stack;
	private final BlockPos clickedPos;
	private final Direction face;

	public UseOnContext(Level level, Player player, ItemStack stack, BlockPos clickedPos, Direction face) {
		this.level = level;
		this.player = player;
		this.stack = stack;
		this.clickedPos = clickedPos;
		this.face = face;
	}

	protected UseOnContext(UseOnContext ctx) {
		this(ctx.level, ctx.player, ctx.stack, ctx.clickedPos, ctx.face);
	}

	public Level m_43725_() {
		return level;
	}

	public Player getPlayer() {
		return player;
	}

	public ItemStack getItemInHand() {
		return stack;
	}

	public BlockPos m_8083_() {
		return clickedPos;
	}

	public Direction m_43719_() {
		return face;
	}
}
