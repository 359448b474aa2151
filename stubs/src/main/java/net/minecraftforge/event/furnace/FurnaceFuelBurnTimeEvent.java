// Stand-in for Forge's FurnaceFuelBurnTimeEvent: listeners may change an item's burn time.
package net.minecraftforge.event.furnace;

import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class FurnaceFuelBurnTimeEvent extends Event {
	private final RecipeType<?> recipeType;
	private int burnTime;

	/**
	 * Takes no item stack, while Forge's event gives the burning item through getItemStack.
	 */
	public FurnaceFuelBurnTimeEvent(int burnTime, RecipeType<?> recipeType) {
		this.burnTime = burnTime;
		this.recipeType = recipeType;
	}

	public RecipeType<?> getRecipeType() {
		return recipeType;
	}

	public int getBurnTime() {
		return burnTime;
	}

	public void setBurnTime(int burnTime) {
		if (burnTime >= 0) {
			this.burnTime = burnTime;
			setCanceled(true);
		}
	}
}
