// Stand-in for Forge's ForgeEventFactory: the event hooks the mod and the host call.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.event.level.BlockEvent;

public final class ForgeEventFactory {
	private ForgeEventFactory() {}

	public static boolean getMobGriefingEvent(Level level, Entity entity) {
		// Posts no event, unlike Forge, which fires EntityMobGriefingEvent so listeners can allow
		// or deny; here only the level's setting decides.
		return level.mobGriefing;
	}

	public static int getItemBurnTime(ItemStack stack, int burnTime, RecipeType<?> recipeType) {
		FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(burnTime, recipeType);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getBurnTime();
	}

	public static ItemStack onItemUseFinish(LivingEntity entity, ItemStack item, int duration, ItemStack result) {
		LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(entity, item, result);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResultStack();
	}

	/** True when a listener cancelled the placement. */
	public static boolean onBlockPlace(Entity entity, BlockState placed) {
		return MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(placed, entity));
	}
}
