// Stand-in for Minecraft's EntityDataAccessor: the id and serializer of a synched value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int getId, EntityDataSerializer<T> getSerializer) {
}
