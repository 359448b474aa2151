package github.monkeybiznec.sniffing.api.server.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Only static members here; the private constructor throws, so even reflective instantiation
 * fails.
 */
public final class BlockUtils {
    private BlockUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }


    /**
     * VoxelShape with zero size.
     * <p>
     * Can be used as a default shape for blocks that do not have a visible shape.
     */
    public static final VoxelShape ZERO_SHAPE = Block.m_49796_(0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
}
