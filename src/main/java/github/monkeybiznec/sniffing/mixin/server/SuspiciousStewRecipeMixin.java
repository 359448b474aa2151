/*
 * After the suspicious stew recipe assembles its result, scans the crafting grid for the m_5456_
 * value of SBlocks.BULBSTICK. If any slot holds it, a "RainbowGlow" boolean is set in the result
 * stack's tag; otherwise the result stays as the recipe made it.
 */
package github.monkeybiznec.sniffing.mixin.server;

import github.monkeybiznec.sniffing.core.init.SBlocks;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.SuspiciousStewRecipe;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SuspiciousStewRecipe.class)
public abstract class SuspiciousStewRecipeMixin extends CustomRecipe {

    public SuspiciousStewRecipeMixin(@NotNull ResourceLocation id, @NotNull CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * The "assemble*" target matches every method whose name starts with assemble, so no
     * descriptor is needed.
     */
    @Inject(method = "assemble*", at = @At("RETURN"), cancellable = true)
    private void addCustomFlowerTag(@NotNull CraftingContainer container, @NotNull RegistryAccess registryAccess, @NotNull CallbackInfoReturnable<ItemStack> cir) {
        ItemStack result = cir.getReturnValue();

        boolean bulbstick = false;

        // Empty slots are skipped before the item check, and the loop stops at the first match,
        // since one BULBSTICK anywhere in the grid is enough.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_() && stack.m_150930_(SBlocks.BULBSTICK.get().m_5456_())) {
                bulbstick = true;
                break;
            }
        }

        if (bulbstick) {
            // m_41784_ is reached only when a match was found, so results without BULBSTICK keep
            // their tag as it was.
            CompoundTag tag = result.m_41784_();
            tag.m_128379_("RainbowGlow", true);
        }

        cir.setReturnValue(result);
    }
}
