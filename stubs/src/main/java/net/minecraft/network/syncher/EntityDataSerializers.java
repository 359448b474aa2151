// Stand-in for Minecraft's EntityDataSerializers: the serializers the code names, with their ids.
package net.minecraft.network.syncher;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;

import java.util.Optional;
import java.util.UUID;

/**
 * Each serializer here is only a number with no way to write or read a value, unlike Minecraft's
 * serializers, which encode values to network buffers.
 */
public final class EntityDataSerializers {
	public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>(0);
	public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>(1);
	public static final EntityDataSerializer<Long> f_244073_ = new EntityDataSerializer<>(2);
	public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>(3);
	public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>(4);
	public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>(8);
	public static final EntityDataSerializer<BlockPos> f_135038_ = new EntityDataSerializer<>(10);
	public static final EntityDataSerializer<Direction> f_135040_ = new EntityDataSerializer<>(12);
	public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>(13);
	public static final EntityDataSerializer<CompoundTag> f_135042_ = new EntityDataSerializer<>(16);

	private EntityDataSerializers() {}
}
