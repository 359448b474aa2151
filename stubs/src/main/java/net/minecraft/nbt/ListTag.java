// Stand-in for Minecraft's ListTag: a list of compound tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
	/**
	 * Holds only compound tags, unlike Minecraft's ListTag, which holds any one tag type.
	 */
	private final List<CompoundTag> list = new ArrayList<>();

	public void add(CompoundTag tag) {
		list.add(tag);
	}

	public List<CompoundTag> compounds() {
		return list;
	}

	@Override
	public ListTag copy() {
		ListTag copy = new ListTag();
		list.forEach(t -> copy.add(t.copy()));
		return copy;
	}

	@Override
	public String toString() {
		return list.toString();
	}
}
