// Stand-in for Forge's MutableHashedLinkedMap: an insertion-ordered map with keys compared by a hash strategy, entries placeable after another.
package net.minecraftforge.common.util;

import it.unimi.dsi.fastutil.Hash;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Has no remove, get, putBefore or putFirst, which Forge's class offers, and finds keys by a
 * linear scan rather than by hashing.
 */
public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
	private final Hash.Strategy<? super K> strategy;
	private final List<Map.Entry<K, V>> entries = new ArrayList<>();

	public MutableHashedLinkedMap(Hash.Strategy<? super K> strategy) {
		this.strategy = strategy;
	}

	private int indexOf(K key) {
		for (int i = 0; i < entries.size(); i++) if (strategy.equals(entries.get(i).getKey(), key)) return i;
		return -1;
	}

	public V put(K key, V value) {
		int i = indexOf(key);
		if (i >= 0) return entries.get(i).setValue(value);
		entries.add(new AbstractMap.SimpleEntry<>(key, value));
		return null;
	}

	public V putAfter(K after, K key, V value) {
		if (indexOf(after) < 0) return put(key, value);
		int i = indexOf(key);
		V old = i >= 0 ? entries.remove(i).getValue() : null;
		entries.add(indexOf(after) + 1, new AbstractMap.SimpleEntry<>(key, value));
		return old;
	}

	@Override
	public Iterator<Map.Entry<K, V>> iterator() {
		return entries.iterator();
	}
}
