/*
 * Binds a key name, a TagType and a default value, so that a typed value can be read from and
 * written to an ItemStack's tag through the TagType's get and set.
 */
package github.monkeybiznec.sniffing.api.server.tag;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public record ItemTag<T>(String name, @NotNull TagType tagType, T defaultValue) {
    @SuppressWarnings("unchecked")
    public T get(@NotNull ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // If m_41783_ gives null or m_128441_ is false for name, this record's defaultValue is
        // returned, not the TagType's own default.
        if (tag != null && tag.m_128441_(this.name)) {
            // The cast to T is unchecked, so a TagType whose values do not match T only fails with
            // a ClassCastException where the caller uses the result.
            return (T) tagType.get(tag, this.name);
        }

        return this.defaultValue;
    }

    public void set(@NotNull ItemStack stack, T value) {
        CompoundTag tag = stack.m_41784_();
        this.tagType.set(tag, this.name, value);
    }

    @Override
    public @NotNull TagType tagType() {
        return this.tagType;
    }
}
