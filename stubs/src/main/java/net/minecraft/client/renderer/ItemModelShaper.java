// Stand-in for Minecraft's ItemModelShaper: the baked model of each item.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import java.util.HashMap;
import java.util.Map;

public class ItemModelShaper {
	private final Map<Item, BakedModel> models = new HashMap<>();

	public void register(Item item, BakedModel model) {
		models.put(item, model);
	}

	public BakedModel getItemModel(ItemStack stack) {
		return models.get(stack.m_41720_());
	}
}
