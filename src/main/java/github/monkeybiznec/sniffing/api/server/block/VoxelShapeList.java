package github.monkeybiznec.sniffing.api.server.block;

import java.util.AbstractList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keyed by arbitrary ints rather than list indices. Lookups outside the stored keys fall back to
 * an end shape instead of throwing.
 */
public final class VoxelShapeList extends AbstractList<VoxelShape> {
    /**
     * Holds one entry at key 0, so minKey and maxKey are both 0 and every get returns ZERO_SHAPE.
     * Despite the name, size() is 1.
     */
    public static final VoxelShapeList EMPTY = new VoxelShapeList(Util.m_137469_(new HashMap<>(), map ->
            map.put(0, BlockUtils.ZERO_SHAPE)));

    private final Map<Integer, VoxelShape> map = new HashMap<>();
    /**
     * These sentinels are always replaced in the constructor, because an empty map is rejected and
     * both ends land on real keys.
     */
    private int minKey = Integer.MAX_VALUE;
    private int maxKey = Integer.MIN_VALUE;

    /**
     * Create a VoxelShapeList with a map of VoxelShapes.
     *
     * @param shapes The map of ints and VoxelShapes.
     *
     * @throws IllegalArgumentException If the map is null or empty.
     */
    public VoxelShapeList(@Nullable Map<Integer, VoxelShape> shapes) {
        if (shapes == null || shapes.isEmpty()) {
            throw new IllegalArgumentException("Map must contain at least one shape");
        }

        // Entries are copied, so later edits to the caller's map do not change this list. A null
        // key throws NullPointerException when unboxed in the loop below.
        map.putAll(shapes);

        for (int key : shapes.keySet()) {
            if (key < minKey) {
                minKey = key;
            }
            if (key > maxKey) {
                maxKey = key;
            }
        }
    }

    @Override
    @NotNull
    public VoxelShape get(int key) {
        // Если ключ существует, возвращаем соответствующий VoxelShape
        if (map.containsKey(key)) {
            return map.get(key);
        }
        // Если ключ меньше минимального, возвращаем shape с минимальным ключом
        else if (key < minKey) {
            return map.get(minKey);
        }
        // Если ключ больше максимального, возвращаем shape с максимальным ключом
        else {
            // This branch also covers keys between minKey and maxKey that have no entry. With keys
            // {0, 4}, get(2) returns the shape at 4.
            return map.get(maxKey);
        }
    }

    @Override
    public int size() {
        // Counts stored entries, not the span of keys: keys {0, 4} give size 2.
        return map.size();
    }
}
