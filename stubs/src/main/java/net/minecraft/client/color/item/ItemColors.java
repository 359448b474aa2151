// Stand-in for Minecraft's ItemColors: no item has a colour handler here, so a tinted quad's tint is -1 (no tint).
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

public class ItemColors {
	public int m_92676_(ItemStack stack, int tintIndex) {
		return -1;
	}
}
