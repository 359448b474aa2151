/*
 * Builds ResourceLocations under one mod namespace by joining fixed folder prefixes and file
 * extensions around a caller's short path.
 */
package github.monkeybiznec.sniffing.api.io;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public class ModResources {
    @Override
    public String toString() {
        return "ModResources(modId=" + modId
                + ")";
    }

    public ModResources(String modId) {
        this.modId = modId;
    }

    public String modId;

    public @Contract("_ -> new")
    @NotNull ResourceLocation modLoc(String path) {
        return new ResourceLocation(this.modId, path);
    }

    public @Contract("_ -> new")
    @NotNull ResourceLocation mc(String path) {
        // Parses path itself, so a string without a namespace prefix resolves to the minecraft
        // namespace.
        return new ResourceLocation(path);
    }

    public @Contract("_ -> new")
    @NotNull ResourceLocation png(String path) {
        // Adds the textures folder and the .png suffix, so entity("bee") becomes
        // modId:textures/entity/bee.png.
        return modLoc("textures/" + path + ".png");
    }

    public @Contract("_ -> new")
    @NotNull ResourceLocation entity(String path) {
        return png("entity/" + path);
    }

    public @Contract("_ -> new")
    @NotNull ResourceLocation item(String path) {
        return png("item/" + path);
    }

    public @Contract("_ -> new")
    @NotNull ResourceLocation block(String path) {
        return png("block/" + path);
    }

    public @NotNull ResourceLocation shader(
            @NotNull ModResources.Shader shader,
     String name
    )
    {
        // With Shader.CORE and name "glow" this gives modId:shaders/core/glow.json; the enum path
        // already ends in a slash.
        return modLoc(shader.getPath() + name + ".json");
    }

    public @Contract("_ -> new")
    @NotNull ResourceLocation gui(String path) {
        return png("gui/" + path);
    }

    /**
     * Each constant stores its folder with the shaders/ prefix, applied once in the constructor.
     */
    public enum Shader {
        POST("post/"),
        CORE("core/"),

        PROGRAM("program/");

        private final String path;

        Shader(@NotNull String path) {
            this.path = "shaders/" + path;
        }

        public String getPath() {
            return path;
        }
    }
}
