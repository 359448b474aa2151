package github.monkeybiznec.sniffing.api.server.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface IBlockEntity<T extends BlockEntity> extends EntityBlock {
    /**
     * Get the block entity at the given position.
     * <p>
     * Has a {@link NotNull} annotation on the return value, just to remind you.
     *
     * @param level The level to get the block entity from.
     * @param pos   The position of the block entity.
     *
     * @throws IllegalStateException If the block entity is null.
     */
    @NotNull
    default T get(@NotNull Level level, @NotNull BlockPos pos) {
        BlockEntity be = level.m_7702_(pos);
        // A missing block entity throws instead of returning null, so callers need no null check.
        if (be == null) {
            throw new IllegalStateException("BlockEntity is null at: " + pos);
        }
        // The cast is unchecked: if the block entity is not a T, the ClassCastException appears
        // where the caller uses the result.
        return (T) be;
    }
}
