/*
 * Builds item model files for one ItemModelProvider using a fluent Builder for each item. A
 * Builder collects an optional parent, texture layers and predicate overrides. build() then writes
 * them into the provider's model builder, keyed by the item's registry name. Overrides are kept as
 * their own objects and replayed into the model builder in the order they were added.
 */
package github.monkeybiznec.sniffing.api.io.gen.client.item;

import github.monkeybiznec.sniffing.api.io.ResourceType;
import github.monkeybiznec.sniffing.api.io.gen.client.ModelManager;
import github.monkeybiznec.sniffing.api.io.gen.client.ModelRef;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public final class ItemModelTools {
    private final @NotNull ItemModelProvider provider;
    private final @NotNull ModelManager models;

    public ItemModelTools(@NotNull ItemModelProvider provider, @NotNull String id) {
        this.provider = provider;
        this.models = new ModelManager(id);
    }

    /**
     * Starts a fresh Builder on each call; nothing is written to the provider until build runs.
     */
    public @Contract(value = "_, -> new")
    @NotNull Builder builder(@NotNull ItemLike item) {
        return new Builder(item.m_5456_());
    }

    public @Contract(value = "_, -> new")
    @NotNull <T extends Item> Builder builder(@NotNull RegistryObject<T> item) {
        // Resolves the registry object at call time, so the item must already be registered.
        return builder(item.get());
    }

    public @NotNull ItemModelProvider getProvider() {
        return provider;
    }

    public @NotNull ModelManager getModels() {
        return models;
    }

    /**
     * An inner class, so build can reach the enclosing provider. The parent is optional, and
     * layers and overrides keep their insertion order.
     */
    public class Builder {
        private final @NotNull Item item;
        private ItemParent parent;

        private final @NotNull List<ItemLayer> layers = new ArrayList<>();
        private final @NotNull List<Override> overrides = new ArrayList<>();

        public Builder(@NotNull Item item) {
            this.item = item;
        }

        public @NotNull Builder layer(@NotNull ItemLayer layer) {
            layers.add(layer);
            return this;
        }

        public @NotNull Builder override(@NotNull Override override) {
            overrides.add(override);
            return this;
        }

        public @NotNull Builder override(
                @NotNull ModelRef model,
                float value,
                @NotNull ResourceLocation predicate
        )
        {
            // Wraps model as an unchecked file, so no existence check happens, and adds a single
            // predicate with the given value.
            final Override o = new Override().model(model.unchecked());
            o.predicate(predicate, value);
            overrides.add(o);

            return this;
        }

        public @NotNull ItemModelBuilder build() {
            // The item's registry name serves both as the model name and as the namespace for
            // layer textures.
            final ResourceLocation id = ResourceType.ITEM.get(item);

            final ItemModelBuilder builder = provider.getBuilder(id.toString());

            if(parent != null)
                builder.parent(new ModelFile.UncheckedModelFile(parent.getPath()));

            // With item sniffing:amber and layer ("layer0", "item/amber"), the texture becomes
            // sniffing:item/amber.
            layers.forEach(layer -> builder.texture(
                    layer.name(),
                    new ResourceLocation(id.m_135827_(), layer.texture())
            ));

            // Each Override opens and closes its own entry in the model, in the order added.
            overrides.forEach(override -> override.apply(builder));

            return builder;
        }

        public @NotNull Item getItem() {
            return item;
        }

        public ItemParent parent() {
            return parent;
        }

        public List<ItemLayer> getLayers() {
            return layers;
        }

        public List<Override> getOverrides() {
            return overrides;
        }

        public Builder parent(ItemParent parent) {
            this.parent = parent;
            return this;
        }

        /**
         * One model override: a model to switch to and the predicate values that select it.
         */
        public static class Override {
            /**
             * LinkedHashMap keeps predicates in insertion order; setting the same key again
             * replaces its value but keeps its first position.
             */
            private final Map<ResourceLocation, Float> predicates = new LinkedHashMap<>();
            private ModelFile model;

            public @NotNull Override predicate(@NotNull ResourceLocation key, float value) {
                predicates.put(key, value);
                return this;
            }

            private void apply(@NotNull ItemModelBuilder builder) {
                final ItemModelBuilder.OverrideBuilder ob = builder.override();

                // With no model set, the override is written with only its predicates.
                if(model != null) ob.model(this.model);
                predicates.forEach(ob::predicate);

                // end closes this override and returns to the parent builder, so each apply call
                // yields one complete entry.
                ob.end();
            }

            public Map<ResourceLocation, Float> getPredicates() {
                return predicates;
            }

            public ModelFile model() {
                return model;
            }

            public Override model(ModelFile model) {
                this.model = model;
                return this;
            }
        }
    }
}
