// Stand-in for Forge's BlockEvent and its EntityPlaceEvent (cancelable: the placement is undone).
package net.minecraftforge.event.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Holds only the state, while Forge's BlockEvent also gives the level and position.
 */
public class BlockEvent extends Event {
	private final BlockState state;

	public BlockEvent(BlockState state) {
		this.state = state;
	}

	public BlockState getState() {
		return state;
	}

	@Cancelable
	public static class EntityPlaceEvent extends BlockEvent {
		private final Entity entity;

		public EntityPlaceEvent(BlockState placed, Entity entity) {
			super(placed);
			this.entity = entity;
		}

		public Entity getEntity() {
			return entity;
		}

		public BlockState getPlacedBlock() {
			return getState();
		}
	}
}
