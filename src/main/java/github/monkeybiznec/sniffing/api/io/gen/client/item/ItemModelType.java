/*
 * Lists ready-made item model recipes, each a Model callback that drives ItemModelTools for one
 * item. More constants can be added through Forge's enum extension.
 */
package github.monkeybiznec.sniffing.api.io.gen.client.item;

import java.util.Locale;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.IExtensibleEnum;

import org.jetbrains.annotations.NotNull;

public enum ItemModelType implements IExtensibleEnum {
    GENERATED(new Model() {
        @Override
        public void create(@NotNull ItemModelTools tools, @NotNull Item item) {
            // Uses the item's toString(), lower-cased, as the texture file under item/, with the
            // standard generated parent.
            tools.builder(item)
                    .parent(ItemParent.GENERATED)
                    .layer(new ItemLayer(
                            "layer0",
                            "item/"
                                    + item.toString()
                                    .toLowerCase(Locale.ROOT)
                    )).build();
        }
    }),
    SPAWN_EGG(new Model() {
        @Override
        public void create(@NotNull ItemModelTools tools, @NotNull Item item) {
            // Sets only the spawn egg template parent and adds no texture layers.
            tools.builder(item)
                    .parent(ItemParent.SPAWN_EGG)
                    .build();
        }
    });

    private final Model model;
    /**
     * Forge's enum extension replaces this factory body at runtime; unless that happens, calling
     * it throws.
     */
    public static @NotNull ItemModelType create(String name, @NotNull Model model) {
        throw new IllegalStateException("Enum not extended");
    }

    public Model getModel() {
        return model;
    }

    @SuppressWarnings("unused")
    ItemModelType(Model model) {
        this.model = model;
    }

    @FunctionalInterface
    public interface Model {
        void create(@NotNull ItemModelTools tools, @NotNull Item item);
    }
}
