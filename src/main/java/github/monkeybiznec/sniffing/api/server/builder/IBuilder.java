package github.monkeybiznec.sniffing.api.server.builder;

import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for builders of Minecraft game objects.
 *
 * <p>Implementations of this interface are responsible for constructing objects like {@code Block}, {@code Item}, or any other custom game elements.
 * The {@link #build()} method should return a {@link RegistryObject} of the specified type, ready for registration in the game registry.</p>
 *
 * @param <T> The type of the object being built.
 */
@FunctionalInterface
public interface IBuilder<T> {
    /**
     * Builds the object and returns a {@link RegistryObject} wrapping the object, ready for registration.
     *
     * @return The built {@link RegistryObject} of type T.
     */
    @NotNull
    RegistryObject<T> build();
}
