// Stand-in for Minecraft's ItemStack: an item, a count and a tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((ItemLike) null);
	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public boolean m_41619_() {
		return this == EMPTY || item == null || item == Items.f_41852_ || count <= 0;
	}

	public boolean m_150930_(Item other) {
		return m_41720_() == other;
	}

	public int getCount() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void shrink(int n) {
		count -= n;
	}

	public ItemStack m_41777_() {
		if (m_41619_()) return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null) copy.tag = tag.copy();
		return copy;
	}

	public CompoundTag m_41783_() {
		return tag;
	}

	public CompoundTag m_41784_() {
		if (tag == null) tag = new CompoundTag();
		return tag;
	}

	public int getBurnTime(RecipeType<?> recipeType) {
		return m_41720_().getBurnTime(this, recipeType);
	}

	/**
	 * Calls the item directly, without the Forge place hooks and use stat that Minecraft's stack
	 * adds.
	 */
	public InteractionResult useOn(UseOnContext ctx) {
		return m_41720_().useOn(ctx);
	}

	public ItemStack finishUsingItem(Level level, LivingEntity entity) {
		return m_41720_().finishUsingItem(this, level, entity);
	}

	@Override
	public String toString() {
		// Appends the tag, which Minecraft's toString leaves out.
		return getCount() + " " + m_41720_() + (tag != null ? tag.toString() : "");
	}
}
