// Stand-in for Forge's FlowerPotBlock: an empty pot maps plants to their potted blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class FlowerPotBlock extends Block {
	private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;
	private final Supplier<FlowerPotBlock> emptyPot;

	/**
	 * The plant supplier is ignored in this stub; Forge keeps it as the pot's content.
	 */
	public FlowerPotBlock(Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> plant, Properties properties) {
		super(properties);
		this.emptyPot = emptyPot;
		// Full pots hold null here, so getFullPotsView fails on them; Forge gives them an empty
		// map.
		this.fullPots = emptyPot == null ? new HashMap<>() : null;
	}

	public FlowerPotBlock getEmptyPot() {
		return emptyPot == null ? this : emptyPot.get();
	}

	public void addPlant(ResourceLocation flower, Supplier<? extends Block> fullPot) {
		if (getEmptyPot() != this) throw new IllegalArgumentException("Cannot add plant to non-empty pot: " + this);
		fullPots.put(flower, fullPot);
	}

	public Map<ResourceLocation, Supplier<? extends Block>> getFullPotsView() {
		return Collections.unmodifiableMap(fullPots);
	}

	/** A player using a stack on the pot: an empty pot takes a plant it knows. */
	public boolean use(BlockState state, Level level, BlockPos pos, ItemStack stack) {
		if (getEmptyPot() != this || !(stack.m_41720_() instanceof BlockItem item)) return false;
		Supplier<? extends Block> potted = fullPots.get(ForgeRegistries.BLOCKS.getKey(item.getBlock()));
		if (potted == null) return false;
		level.m_7731_(pos, potted.get().m_49966_(), 3);
		stack.m_41764_(stack.getCount() - 1);
		return true;
	}
}
