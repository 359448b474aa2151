package github.monkeybiznec.sniffing.api.server.item;

import github.monkeybiznec.sniffing.core.init.*;

import java.util.NoSuchElementException;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.fml.loading.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** L2: burn times, shield property, food checks and block items of a register. */
class ItemUtilsTest {
	@BeforeAll
	static void load() {
		ModLoader.load(Dist.CLIENT, null);
	}

	@Test
	void burnTimeFollowsTheRecipeType() {
		// The item's own burn time is 300 for any recipe type.
		Item log = new Item(new Item.Properties()) {
			@Override
			public int getBurnTime(ItemStack stack, RecipeType<?> type) {
				return 300;
			}
		};
		RecipeType<?> drying = RecipeType.simple(new ResourceLocation("h5i", "drying"));
		// The listener doubles burn time only for the drying type and is never removed, so it
		// stays on the global bus.
		MinecraftForge.EVENT_BUS.addListener((FurnaceFuelBurnTimeEvent e) -> {
			if (e.getRecipeType() == drying) e.setBurnTime(e.getBurnTime() * 2);
		});
		// An empty stack burns for 0 ticks.
		assertEquals(0, ItemUtils.getBurnTime(ItemStack.EMPTY, RecipeType.f_44108_));
		// For this recipe type the listener does nothing, so the item's own 300 stands.
		assertEquals(300, ItemUtils.getBurnTime(new ItemStack(log), RecipeType.f_44109_));
		// For drying the listener doubles 300 to 600.
		assertEquals(600, ItemUtils.getBurnTime(new ItemStack(log), drying));
		// a vanilla fuel burns through Forge's hooks only: for other recipe types its own (none) counts
		assertEquals(100, ItemUtils.getBurnTime(new ItemStack(Items.BOWL), null));
		// The bowl's own burn time for drying is 0, and doubling 0 still gives 0.
		assertEquals(0, ItemUtils.getBurnTime(new ItemStack(Items.BOWL), drying));
		assertEquals(5, ItemUtils.copyWithSize(new ItemStack(log), 5).getCount());
	}

	@Test
	void shieldBlocksWhileThatStackIsInUse() {
		Item shield = new Item(new Item.Properties());
		// Adds the "blocking" item property read below.
		ItemUtils.addShieldProps(shield);
		Level level = new Level(false, RandomSource.create(0));
		Ravager holder = EntityType.RAVAGER.create(level);
		ItemStack used = new ItemStack(shield), other = new ItemStack(shield);
		var blocking = ItemProperties.getProperty(shield, new ResourceLocation("blocking"));
		// The property reads 0 before use, 1 while the holder is using this exact stack, 0 for
		// another stack of the same item, and 0 with no holder.
		assertEquals(0F, blocking.call(used, level, holder, 0));
		holder.startUsingItem(used);
		assertEquals(1F, blocking.call(used, level, holder, 0));
		assertEquals(0F, blocking.call(other, level, holder, 0));
		assertEquals(0F, blocking.call(used, level, null, 0));
	}

	@Test
	void foodChecks() {
		// A vanilla item expected to be sweet, vegetarian and free of effects, with nutrition 6.
		ItemStack honey = new ItemStack(Items.f_42787_);
		// Nutrition 8, saturation 0.8, marked as meat, with one effect at probability 1.
		// BowlFoodItem makes isBowl true.
		ItemStack stew = new ItemStack(new BowlFoodItem(new Item.Properties().food(new FoodProperties.Builder().nutrition(8)
				.saturationMod(0.8F).meat().effect(new MobEffectInstance(MobEffects.f_19619_, 20, 0), 1F).build())));
		assertTrue(ItemUtils.isSweet(honey) && ItemUtils.isVegetarian(honey) && !ItemUtils.hasFoodEffects(honey));
		assertEquals(6, ItemUtils.getNutrition(honey));
		assertEquals(0.8F, ItemUtils.getSaturation(stew));
		// Being meat makes the stew not vegetarian.
		assertTrue(ItemUtils.isMeat(stew) && ItemUtils.hasFoodEffects(stew) && ItemUtils.isBowl(stew) && !ItemUtils.isVegetarian(stew));
		ItemStack cake = new ItemStack(Items.f_42502_);
		// A non-food item fails every food check, and its nutrition reads as 0.
		assertFalse(ItemUtils.isFood(cake) || ItemUtils.isSweet(cake) || ItemUtils.isBowl(cake));
		assertEquals(0, ItemUtils.getNutrition(cake));
	}

	@Test
	void itemForBlockComesFromTheRegister() {
		// Finds in SItems.ITEMS the BlockItem whose block is the jellyboo. The crop block has
		// none, so the second lookup throws NoSuchElementException.
		assertSame(SBlocks.JELLYBOO.get(), ((BlockItem) ItemUtils.getItemForBlock(SBlocks.JELLYBOO, SItems.ITEMS)).getBlock());
		assertThrows(NoSuchElementException.class, () -> ItemUtils.getItemForBlock(SBlocks.JELLYBOO_CROP, SItems.ITEMS));
	}
}
