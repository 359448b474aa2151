/*
 * Turns short model names into namespaced model path strings for one mod id, wrapped as ModelRef.
 */
package github.monkeybiznec.sniffing.api.io.gen.client;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public final class ModelManager {
    private final String id;

    public @Contract("_ -> new")
    @NotNull ModelRef item(@NotNull String name) {
        // With id "sniffing" and name "amber" this gives sniffing:item/amber.
        return new ModelRef(id + ":item/" + name);
    }

    public @Contract("_ -> new")
    @NotNull ModelRef block(@NotNull String name) {
        return new ModelRef(id + ":block/" + name);
    }

    public @Contract("_ -> new")
    @NotNull ModelRef custom(@NotNull String path) {
        // Places path after the colon as given, for models outside the item and block folders.
        return new ModelRef(id + ":" + path);
    }

    public ModelManager(String id) {
        this.id = id;
    }
}
