package github.monkeybiznec.sniffing.api.server.item;

import github.monkeybiznec.sniffing.Sniffing;

import java.util.Arrays;
import java.util.NoSuchElementException;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BowlFoodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static helpers only; the private constructor throws.
 */
public final class ItemUtils {
    /**
     * An array of vanilla fuel types.
     * <p>
     * Used to determine if a recipe type is a vanilla fuel type.
     */
    private static final RecipeType<?>[] VANILLA_FUEL_TYPES = new RecipeType[]{
            RecipeType.f_44110_,
            RecipeType.f_44109_,
            RecipeType.f_44108_,
            RecipeType.f_44111_
    };

    /**
     * Get a burn time of the item.
     * <p>
     * If recipe type is set and not a vanilla fuel type, it will get the burn time from the item itself
     * and fire Forge's burn time event.
     * <p>
     * Otherwise, it will get the burn time from Forge.
     *
     * @param stack      The item stack to get the burn time from.
     * @param recipeType The recipe type to get the burn time from.
     *
     * @return The burn time of the item.
     *
     * @see ForgeHooks
     * @see ItemStack
     * @see RecipeType
     */
    public static int getBurnTime(@NotNull ItemStack stack, @Nullable RecipeType<?> recipeType) {
        // If the item stack is empty, return 0
        if (stack.m_41619_()) return 0;

        // If recipe type is set and not a vanilla fuel type, use the item's method
        // Get the base burn time, and fire getItemBurnTime event for listeners
        if (recipeType != null && !isVanillaFuelType(recipeType)) {
            // Custom recipe types take the item's own burn time. Any negative value is passed on
            // as 0, so listeners never see a negative base value.
            return ForgeEventFactory.getItemBurnTime(stack, Math.max(0, stack.getBurnTime(recipeType)), recipeType);
        }

        // If recipe type is null or a vanilla fuel type, use Forge's method
        return ForgeHooks.getBurnTime(stack, recipeType);
    }

    private static boolean isVanillaFuelType(@NotNull RecipeType<?> recipeType) {
        // Compares by identity against the four listed types. recipeType is never null here
        // because getBurnTime checks it first.
        return Arrays.stream(VANILLA_FUEL_TYPES).anyMatch(t -> t == recipeType);
    }

    /**
     * Copy the item stack and set the size.
     *
     * @param stack The item stack to copy.
     * @param size  The size to set.
     *
     * @return The copied item stack with the set size.
     */
    @NotNull
    public static ItemStack copyWithSize(@NotNull ItemStack stack, int size) {
        // The size is set on the copy, so the passed stack keeps its own count.
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(size);
        return copy;
    }

    /**
     * Add shield properties to the item.
     * <p>
     * Shield properties are used to determine if the entity is blocking with the item.
     * <p>
     * If you want to use your own shield item, you can use this method to add shield properties to it.
     *
     * @param item The item to add shield properties to.
     *
     * @throws RuntimeException If failed to register shield properties.
     */
    public static void addShieldProps(@NotNull Item item) {
        // ItemProperties is a client-side class, so call this only on the client. Only Exceptions
        // are wrapped; Errors pass through unchanged.
        try {
            // The == compares stack identity, not equal contents, so only the exact stack in use
            // reads 1.0. A null entity always gives 0.0.
            ItemProperties.register(item, Sniffing.RESOURCE.mc("blocking"), (stack, level, entity, seed) ->
                    entity != null && entity.m_6117_() && entity.m_21211_() == stack ? 1.0F : 0.0F);
        } catch (Exception e) {
            throw new RuntimeException("Failed to register shield properties", e);
        }
    }

    // ===============================================
    //                 FOOD UTILS
    // ===============================================

    /**
     * Check if the item stack is food.
     *
     * @param stack The item stack to check.
     *
     * @return True if the item stack is edible.
     */
    public static boolean isFood(@NotNull ItemStack stack) {
        return stack.m_41720_().m_41472_();
    }

    /**
     * Get the food properties of the item stack.
     * <p>
     * In other words, get the {@link FoodProperties} of the item stack.
     *
     * @param stack The item stack to check.
     *
     * @return The food properties of the item stack.
     */
    @Nullable
    public static FoodProperties getFoodProperties(@NotNull ItemStack stack) {
        // Non-food items give null, which the helpers below turn into 0 or false.
        return isFood(stack) ? stack.m_41720_().m_41473_() : null;
    }

    /**
     * Get the nutrition of the item stack.
     *
     * @param stack The item stack to check.
     *
     * @return The nutrition of the item stack.
     */
    public static int getNutrition(@NotNull ItemStack stack) {
        FoodProperties props = getFoodProperties(stack);
        // Non-food items give 0.
        return props != null ? props.m_38744_() : 0;
    }

    /**
     * Get the saturation of the item stack.
     *
     * @param stack The item stack to check.
     *
     * @return The saturation of the item stack.
     */
    public static float getSaturation(@NotNull ItemStack stack) {
        FoodProperties props = getFoodProperties(stack);
        return props != null ? props.m_38745_() : 0;
    }

    /**
     * Check if the item stack has food effects.
     * <p>
     * Food effects are effects that the player gets after eating the item.
     * <p>
     * For example, the saturation effect (which restores hunger)
     * or the poison effect (which causes poison to the player) and many other effects.
     *
     * @param stack The item stack to check.
     *
     * @return True if the item stack has food effects.
     */
    public static boolean hasFoodEffects(@NotNull ItemStack stack) {
        FoodProperties props = getFoodProperties(stack);
        // False for non-food items and for food with an empty effect list.
        return props != null && !props.m_38749_().isEmpty();
    }

    /**
     * Check if the item stack is sweet.
     * <p>
     * If the item stack is not a food, return false.
     * <p>
     * Sweet items are a fixed set of vanilla items.
     *
     * @return True if the item stack is sweet.
     */
    public static boolean isSweet(@NotNull ItemStack stack) {
        if (!isFood(stack)) return false;

        Item food = stack.m_41720_();

        // Compared by identity against three fixed items, so no other food ever counts as sweet.
        return food == Items.f_42787_   ||
               food == Items.f_42780_   ||
               food == Items.f_42502_;
    }

    /**
     * Check if the item stack is meat.
     *
     * @param stack Item stack to check.
     *
     * @return True if the item stack is meat.
     */
    public static boolean isMeat(@NotNull ItemStack stack) {
        FoodProperties props = getFoodProperties(stack);
        // False for non-food items.
        return props != null && (props.m_38746_());
    }

    /**
     * Check if the item stack is vegetarian.
     * <p>
     * How does it work? If the item stack is food and not meat, it is vegetarian.
     *
     * @param stack Item stack to check.
     *
     * @return True if the item stack is vegetarian.
     */
    public static boolean isVegetarian(@NotNull ItemStack stack) {
        // Non-food items are neither meat nor vegetarian.
        return isFood(stack) && !isMeat(stack);
    }

    /**
     * Check if the item stack is bowl food.
     * <p>
     * This is just different name for vanilla {@link BowlFoodItem} class. Nothing more.
     *
     * @param stack The item stack to check.
     *
     * @return True if the item stack is bowl food.
     */
    public static boolean isBowl(@NotNull ItemStack stack) {
        // Does not call isFood; any subclass of BowlFoodItem also counts.
        return stack.m_41720_() instanceof BowlFoodItem;
    }

    // ===============================================
    //                 REGISTRY UTILS
    // ===============================================

    /**
     * Get item for a block by its name.
     * <p><b>
     * The item name must match the block name in format {@code block_name}.
     * </b>
     *
     * @param blockName    The block name.
     * @param itemRegister The item register.
     *
     * @return The item for the block.
     *
     * @throws NoSuchElementException If no item is registered for the block.
     */
    @NotNull
    @SuppressWarnings("unused")
    public static Item getItemForBlock(String blockName, @NotNull DeferredRegister<Item> itemRegister) {
        // Linear scan over the register's entries; the first id that matches blockName wins. Call
        // only after items are registered, since the final get() resolves the registered item.
        return itemRegister.getEntries().stream()
                .filter(ro -> ro.getId().m_135815_().equals(blockName))
                .findFirst()
                .orElseThrow(() -> new NoSuchElementException("No Item registered for block: " + blockName))
                .get();
    }

    /**
     * Get item for a block by {@link RegistryObject}.
     * <p>
     * This is a wrapper for {@link #getItemForBlock(String, DeferredRegister)}.
     *
     * @param block        The block.
     * @param itemRegister The item register.
     *
     * @return The item for the block.
     */
    @NotNull
    @SuppressWarnings("unused")
    public static Item getItemForBlock(@NotNull RegistryObject<?> block, DeferredRegister<Item> itemRegister) {
        // Uses the block's own registered name, which BlockBuilder also gives to its item.
        return getItemForBlock(block.getId().m_135815_(), itemRegister);
    }

    /**
     * Throws so that even reflective instantiation fails.
     */
    private ItemUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
