// Stand-in for Minecraft's CompoundTag: named NBT values (numbers, strings, int arrays, compounds).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
	private final Map<String, Object> tags = new LinkedHashMap<>();

	private Number number(String key) {
		return tags.get(key) instanceof Number n ? n : 0;
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	public void m_128473_(String key) {
		tags.remove(key);
	}

	public Tag m_128365_(String key, Tag tag) {
		Object old = tags.put(key, tag);
		return old instanceof Tag t ? t : null;
	}

	public void m_128344_(String key, byte value) {
		tags.put(key, value);
	}

	public void m_128405_(String key, int value) {
		tags.put(key, value);
	}

	public void m_128356_(String key, long value) {
		tags.put(key, value);
	}

	public void m_128350_(String key, float value) {
		tags.put(key, value);
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public void m_128359_(String key, String value) {
		tags.put(key, value);
	}

	public void m_128362_(String key, UUID uuid) {
		long m = uuid.getMostSignificantBits(), l = uuid.getLeastSignificantBits();
		tags.put(key, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
	}

	public byte m_128445_(String key) {
		return number(key).byteValue();
	}

	public int m_128451_(String key) {
		return number(key).intValue();
	}

	public long m_128454_(String key) {
		return number(key).longValue();
	}

	public float m_128457_(String key) {
		return number(key).floatValue();
	}

	public boolean m_128471_(String key) {
		return m_128445_(key) != 0;
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof String s ? s : "";
	}

	public boolean m_128403_(String key) {
		return tags.get(key) instanceof int[] a && a.length == 4;
	}

	public UUID m_128342_(String key) {
		int[] a = (int[]) tags.get(key);
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}

	public ListTag getList(String key) {
		return tags.get(key) instanceof ListTag l ? l : new ListTag();
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	@Override
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v instanceof Tag t ? t.copy() : v instanceof int[] a ? a.clone() : v));
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		// Equality compares printed text, so a byte and an int holding the same number under the
		// same key count as equal here, whereas Minecraft's CompoundTag compares tags by type and
		// value and a ByteTag never equals an IntTag.
		return o instanceof CompoundTag c && c.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		tags.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':')
				.append(v instanceof int[] a ? java.util.Arrays.toString(a) : v));
		return sb.append('}').toString();
	}
}
