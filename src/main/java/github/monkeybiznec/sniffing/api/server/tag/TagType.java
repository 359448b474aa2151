/*
 * Pairs each kind of stored value with an Operations object. That object reads and writes a named
 * entry in a CompoundTag, builds an entity data accessor through SynchedEntityData.m_135353_ with
 * its own EntityDataSerializers field, and supplies a default value. The enum constructor caches
 * that default, and get, set and createAccessor forward to the constant's Operations. create is
 * the factory that IExtensibleEnum expects; as written it only throws.
 */
package github.monkeybiznec.sniffing.api.server.tag;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.IExtensibleEnum;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A type of the tag.
 */
public enum TagType implements IExtensibleEnum {
    /**
     * set uses (int) value, which casts to Integer and then unboxes, so a non-Integer value throws
     * ClassCastException and null throws NullPointerException.
     */
    INTEGER(new Operations() {
        @Override
        public @NotNull Object get(@NotNull CompoundTag tag, String name) {
            return tag.m_128451_(name);
        }

        @Override
        public void set(@NotNull CompoundTag tag, String name, Object value) {
            tag.m_128405_(name, (int) value);
        }

        @Override
        public @NotNull EntityDataAccessor<?> createAccessor(
                Class<? extends Entity> entityClazz
        ) {
            return SynchedEntityData.m_135353_(entityClazz, EntityDataSerializers.f_135028_);
        }

        @Override
        public @NotNull Object defaultValue() {
            // Boxed to Integer 0, which matches the Integer that set expects.
            return 0;
        }
    }),
    /**
     * set uses (boolean) value, so a non-Boolean throws ClassCastException and null throws
     * NullPointerException on unboxing.
     */
    BOOLEAN(new Operations() {
        @Override
        public @NotNull Object get(@NotNull CompoundTag tag, String name) {
            return tag.m_128471_(name);
        }

        @Override
        public void set(@NotNull CompoundTag tag, String name, Object value) {
            tag.m_128379_(name, (boolean) value);
        }

        @Override
        public @NotNull EntityDataAccessor<?> createAccessor(
                Class<? extends Entity> entityClazz
        ) {
            return SynchedEntityData.m_135353_(entityClazz, EntityDataSerializers.f_135035_);
        }

        @Override
        public @NotNull Object defaultValue() {
            return false;
        }
    }),
    /**
     * (String) value lets null through the cast, and any other non-String throws
     * ClassCastException.
     */
    STRING(new Operations() {
        @Override
        public @NotNull Object get(@NotNull CompoundTag tag, String name) {
            return tag.m_128461_(name);
        }

        @Override
        public void set(@NotNull CompoundTag tag, String name, Object value) {
            tag.m_128359_(name, (String) value);
        }

        @Override
        public @NotNull EntityDataAccessor<?> createAccessor(
                Class<? extends Entity> entityClazz
        ) {
            return SynchedEntityData.m_135353_(entityClazz, EntityDataSerializers.f_135030_);
        }

        @Override
        public @NotNull Object defaultValue() {
            return "";
        }
    }),
    /**
     * Stores the position as a nested compound with int entries X, Y and Z. get returns null when
     * m_128441_(name) is false, unlike INTEGER, BOOLEAN and STRING, which return whatever their
     * reader yields.
     */
    BLOCK_POS(new Operations() {
        @Override
        public @Nullable Object get(@NotNull CompoundTag tag, String name) {
            if (tag.m_128441_(name)) {
                var value = tag.m_128469_(name);
                // Reads X, Y and Z back in the same order that set wrote them, so the order of the
                // three coordinates is kept through a save and load.
                return new BlockPos(value.m_128451_("X"), value.m_128451_("Y"), value.m_128451_("Z"));
            }

            return null;
        }

        @Override
        public void set(@NotNull CompoundTag tag, String name, Object value) {
            // Only a BlockPos is accepted; any other value, including null, fails the instanceof
            // check and throws IllegalArgumentException.
            if (value instanceof BlockPos pos) {
                CompoundTag compoundTag = new CompoundTag();
                // The values of m_123341_, m_123342_ and m_123343_ go to X, Y and Z in that order.
                compoundTag.m_128405_("X", pos.m_123341_());
                compoundTag.m_128405_("Y", pos.m_123342_());
                compoundTag.m_128405_("Z", pos.m_123343_());
                tag.m_128365_(name, compoundTag);
            }
            else {
                throw new IllegalArgumentException("Value must be of type BlockPos.");
            }
        }

        @Override
        public @NotNull EntityDataAccessor<?> createAccessor(
                Class<? extends Entity> entityClazz
        ) {
            return SynchedEntityData.m_135353_(entityClazz, EntityDataSerializers.f_135038_);
        }

        @Override
        public @NotNull Object defaultValue() {
            return BlockPos.f_121853_;
        }
    }),
    /**
     * Stored as the string from m_122433_ and parsed back with Direction.m_122402_. get returns
     * null only when the entry is absent by m_128441_; a stored string is passed to m_122402_
     * unchanged.
     */
    DIRECTION(new Operations() {
        @Override
        public @Nullable Object get(@NotNull CompoundTag tag, String name) {
            if (tag.m_128441_(name)) return Direction.m_122402_(tag.m_128461_(name));
            return null;
        }

        @Override
        public void set(@NotNull CompoundTag tag, String name, Object value) {
            // Only a Direction passes; null or any other type throws IllegalArgumentException.
            if (value instanceof Direction d) {
                tag.m_128359_(name, d.m_122433_());
            }
            else {
                throw new IllegalArgumentException("Value must be of type Direction.");
            }
        }

        @Override
        public @NotNull EntityDataAccessor<?> createAccessor(
                Class<? extends Entity> entityClazz
        ) {
            return SynchedEntityData.m_135353_(entityClazz, EntityDataSerializers.f_135040_);
        }

        @Override
        public @NotNull Object defaultValue() {
            return Direction.NORTH;
        }
    }),
    /**
     * set needs a boxed Byte. An int literal such as 1 boxes to Integer, fails the check and
     * throws, so callers must pass (byte) 1.
     */
    BYTE(new Operations() {
        @Override
        public @NotNull Object get(@NotNull CompoundTag tag, String name) {
            return tag.m_128445_(name);
        }

        @Override
        public void set(@NotNull CompoundTag tag, String name, Object value) {
            if (value instanceof Byte b) {
                tag.m_128344_(name, b);
            }
            else {
                throw new IllegalArgumentException("Value must be of type Byte.");
            }
        }

        @Override
        public @NotNull EntityDataAccessor<?> createAccessor(
                Class<? extends Entity> entityClazz
        ) {
            return SynchedEntityData.m_135353_(entityClazz, EntityDataSerializers.f_135027_);
        }

        @Override
        public @NotNull Object defaultValue() {
            // The (byte) cast makes the default a Byte, which passes set's instanceof check.
            return (byte) 0;
        }
    }),
    /**
     * Values are Optional<UUID>, which matches the Optional.empty() default. get wraps the read in
     * Optional.of when m_128403_(name) is true and otherwise returns Optional.empty(), so it never
     * returns null.
     */
    UUID(new Operations() {
        @Override
        public @NotNull Object get(@NotNull CompoundTag tag, String name) {
            return tag.m_128403_(name)
                    ? Optional.of(tag.m_128342_(name))
                    : Optional.empty();
        }

        @Override
        public void set(@NotNull CompoundTag tag, String name, Object value) {
            // Only an Optional that holds a UUID is written. An empty Optional, a bare UUID not
            // wrapped in Optional, or null all fall through to m_128473_(name) instead of
            // throwing.
            if (value instanceof Optional<?> opt) {
                if (opt.orElse(null) instanceof UUID uuid) {
                    tag.m_128362_(name, uuid);
                    return;
                }
            }

            tag.m_128473_(name);
        }

        @Override
        public @NotNull EntityDataAccessor<?> createAccessor(
                Class<? extends Entity> entityClazz
        ) {
            return SynchedEntityData.m_135353_(entityClazz, EntityDataSerializers.f_135041_);
        }

        @Override
        public @NotNull Object defaultValue() {
            return Optional.empty();
        }
    }),
    /**
     * Only a boxed Float passes. A double literal such as 1.0 boxes to Double and throws, so pass
     * 1.0F.
     */
    FLOAT(new Operations() {
        @Override
        public @NotNull Object get(@NotNull CompoundTag tag, String name) {
            return tag.m_128457_(name);
        }

        @Override
        public void set(@NotNull CompoundTag tag, String name, Object value) {
            if (value instanceof Float f) {
                tag.m_128350_(name, f);
            }
            else {
                throw new IllegalArgumentException("Value must be of type Float.");
            }
        }

        @Override
        public @NotNull EntityDataAccessor<?> createAccessor(
                Class<? extends Entity> entityClazz
        ) {
            return SynchedEntityData.m_135353_(entityClazz, EntityDataSerializers.f_135029_);
        }

        @Override
        public @NotNull Object defaultValue() {
            // 0F keeps the default a Float, so it would pass set's check.
            return 0F;
        }
    }),
    /**
     * Only a boxed Long passes. An int literal such as 5 boxes to Integer and throws, so pass 5L.
     */
    LONG(new Operations() {
        @Override
        public @NotNull Object get(@NotNull CompoundTag tag, String name) {
            return tag.m_128454_(name);
        }

        @Override
        public void set(@NotNull CompoundTag tag, String name, Object value) {
            if (value instanceof Long l) {
                tag.m_128356_(name, l);
            }
            else {
                throw new IllegalArgumentException("Value must be of type Long.");
            }
        }

        @Override
        public @NotNull EntityDataAccessor<?> createAccessor(
                Class<? extends Entity> entityClazz
        ) {
            return SynchedEntityData.m_135353_(entityClazz, EntityDataSerializers.f_244073_);
        }

        @Override
        public @NotNull Object defaultValue() {
            return 0L;
        }
    });

    /**
     * The Operations supplied by each constant; get, set and createAccessor forward to it.
     */
    private final Operations operations;
    /**
     * Computed once in the constructor from operations.defaultValue(), so getDefaultValue returns
     * the same object on every call.
     */
    private final Object defaultValue;

    TagType(@NotNull Operations operations) {
        this.operations = operations;
        this.defaultValue = operations.defaultValue();
    }

    /**
     * Nullable because BLOCK_POS and DIRECTION return null when the entry is absent.
     */
    public @Nullable Object get(@NotNull CompoundTag tag, String name) {
        return this.operations.get(tag, name);
    }

    public void set(@NotNull CompoundTag tag, String name, Object value) {
        this.operations.set(tag, name, value);
    }

    /**
     * Each constant pairs entityClazz with its own EntityDataSerializers field in the call to
     * SynchedEntityData.m_135353_.
     */
    public @NotNull EntityDataAccessor<?> createAccessor(@NotNull Class<? extends Entity> entityClazz) {
        return this.operations.createAccessor(entityClazz);
    }

    /**
     * The body only throws IllegalStateException, with a message that contains the requested name,
     * so a direct call never returns a constant.
     */
    public static @NotNull TagType create(String name, @NotNull Operations operations) {
        throw new IllegalStateException("Enum not extended: " + name);
    }

    public Operations getOperations() {
        return this.operations;
    }

    public Object getDefaultValue() {
        return this.defaultValue;
    }

    /**
     * The contract each constant fills in: get and set on a named tag entry, an accessor for
     * entityClazz, and a non-null default that is read once when the enum is constructed.
     */
    public interface Operations {
        @Nullable Object get(@NotNull CompoundTag tag, String name);
        void set(@NotNull CompoundTag tag, String name, Object value);
        @NotNull EntityDataAccessor<?> createAccessor(Class<? extends Entity> entityClazz);
        @NotNull Object defaultValue();
    }
}
