// Stand-in for Minecraft's EntityDataSerializer: the kind of a synched value, by its network id.
package net.minecraft.network.syncher;

public record EntityDataSerializer<T>(int id) {
}
