/*
 * Pairs a texture slot name, such as layer0, with a texture path that the builder resolves in the
 * item's own namespace.
 */
package github.monkeybiznec.sniffing.api.io.gen.client.item;

import org.jetbrains.annotations.NotNull;

public record ItemLayer(@NotNull String name, @NotNull String texture) {
    @Override
    @NotNull
    public String name() {
        return name;
    }

    @Override
    @NotNull
    public String texture() {
        return texture;
    }
}
