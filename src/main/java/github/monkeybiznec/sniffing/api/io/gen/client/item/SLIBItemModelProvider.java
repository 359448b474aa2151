/*
 * Base for item model generators that passes the GatherDataEvent's output and file helper to
 * ItemModelProvider and keeps an ItemModelTools bound to itself.
 */
package github.monkeybiznec.sniffing.api.io.gen.client.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public abstract class SLIBItemModelProvider extends ItemModelProvider {
    protected final ItemModelTools tools;
    public SLIBItemModelProvider(@NotNull GatherDataEvent event, String id) {
        super(
                event.getGenerator().getPackOutput(),
                id, event.getExistingFileHelper()
        );

        this.tools = new ItemModelTools(this, id);
    }

    /**
     * Resolves the registry object and lets the chosen ItemModelType write its model through
     * tools.
     */
    protected void create(@NotNull RegistryObject<Item> item, @NotNull ItemModelType type) {
        type.getModel().create(tools, item.get());
    }

    public ItemModelTools getTools() {
        return tools;
    }
}
