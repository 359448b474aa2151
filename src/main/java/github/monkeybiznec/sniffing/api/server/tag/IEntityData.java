/*
 * Lets an entity expose a CompoundTag of mod data. get returns that tag, or a new empty tag that
 * nothing else holds when the entity is null or does not implement this interface.
 */
package github.monkeybiznec.sniffing.api.server.tag;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface IEntityData {
    @NotNull CompoundTag getModEntityData();

    static @NotNull CompoundTag get(@Nullable Entity entity) {
        return entity instanceof IEntityData dataHolder ? dataHolder.getModEntityData() : new CompoundTag();
    }
}
