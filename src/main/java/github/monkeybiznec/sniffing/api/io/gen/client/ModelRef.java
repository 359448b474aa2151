/*
 * Wraps a namespaced model path and converts it into a Forge ModelFile, either unchecked or
 * checked for existence.
 */
package github.monkeybiznec.sniffing.api.io.gen.client;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public record ModelRef(@NotNull String path) {

    public @Contract(" -> new")
    @NotNull ModelFile unchecked() {
        // Performs no existence check on path.
        return new ModelFile.UncheckedModelFile(path);
    }

    /**
     * Parses path as namespace:path and asserts the file exists before returning it, so a failed
     * check surfaces at this call.
     */
    public @NotNull ModelFile exist() {
        var file = new ModelFile.ExistingModelFile(
                new ResourceLocation(path), new ExistingFileHelper(List.of()));

        file.assertExistence();
        return file;
    }

    @NotNull
    public String path() {
        return path;
    }
}
