// Stand-in for Minecraft's FireBlock: how readily blocks catch and burn.
package net.minecraft.world.level.block;

import java.util.IdentityHashMap;
import java.util.Map;

public class FireBlock extends Block {
	/**
	 * Starts empty; Minecraft's bootstrap fills vanilla odds.
	 */
	private final Map<Block, Integer> igniteOdds = new IdentityHashMap<>();
	private final Map<Block, Integer> burnOdds = new IdentityHashMap<>();

	public FireBlock(Properties properties) {
		super(properties);
	}

	// private in Minecraft: the mod's access transformer opens it
	public void m_53444_(Block block, int encouragement, int flammability) {
		igniteOdds.put(block, encouragement);
		burnOdds.put(block, flammability);
	}

	public int getIgniteOdds(Block block) {
		return igniteOdds.getOrDefault(block, 0);
	}

	public int getBurnOdds(Block block) {
		return burnOdds.getOrDefault(block, 0);
	}
}
