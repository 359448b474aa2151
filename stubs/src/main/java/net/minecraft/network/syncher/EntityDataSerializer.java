// Stand-in for Minecraft's EntityDataSerializer: how a synched value is copied.
package net.minecraft.network.syncher;

import java.util.function.UnaryOperator;

public record EntityDataSerializer<T>(int id, UnaryOperator<T> copier) {
    public T copy(T value) {
        return copier.apply(value);
    }
}
