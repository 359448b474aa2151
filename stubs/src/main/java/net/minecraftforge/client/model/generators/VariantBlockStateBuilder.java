// Stand-in for Forge's VariantBlockStateBuilder: a model per partial block state, as a "variants" blockstate JSON.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Each variant gets only its model's location here, while Forge's builder also writes the x and y
 * rotation, uvlock and weight when they differ from the defaults, and writes an array when a state
 * has several models.
 */
public class VariantBlockStateBuilder {
	private final Block owner;
	private final Map<PartialBlockstate, ConfiguredModel> models = new LinkedHashMap<>();

	VariantBlockStateBuilder(Block owner) {
		this.owner = owner;
	}

	public PartialBlockstate partialState() {
		return new PartialBlockstate();
	}

	public JsonObject toJson() {
		for (BlockState state : owner.m_49965_().getPossibleStates())
			if (models.keySet().stream().noneMatch(partial -> partial.test(state)))
				throw new IllegalStateException("Blockstate for block " + owner + " does not cover all states. Missing: " + state);
		JsonObject variants = new JsonObject();
		models.forEach((partial, model) -> {
			JsonObject json = new JsonObject();
			json.addProperty("model", model.model().getLocation().toString());
			variants.add(partial.toString(), json);
		});
		JsonObject json = new JsonObject();
		json.add("variants", variants);
		return json;
	}

	public class PartialBlockstate {
		private final Map<Property<?>, Comparable<?>> values = new TreeMap<>(Comparator.comparing(Property::getName));

		public <T extends Comparable<T>> PartialBlockstate with(Property<T> prop, T value) {
			if (!owner.m_49965_().getProperties().contains(prop)) throw new IllegalArgumentException("Property " + prop + " not found on block " + owner);
			if (!prop.getPossibleValues().contains(value)) throw new IllegalArgumentException(value + " is not a valid value of " + prop);
			values.put(prop, value);
			return this;
		}

		public ConfiguredModel.Builder<VariantBlockStateBuilder> modelForState() {
			return new ConfiguredModel.Builder<>(model -> {
				if (models.putIfAbsent(this, model) != null) throw new IllegalStateException("Duplicate models for state " + this);
				return VariantBlockStateBuilder.this;
			});
		}

		boolean test(BlockState state) {
			return values.entrySet().stream().allMatch(e -> state.getValues().get(e.getKey()).equals(e.getValue()));
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		@Override
		public String toString() {
			return values.entrySet().stream().map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue()))
					.collect(Collectors.joining(","));
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof PartialBlockstate p && p.values.equals(values);
		}

		@Override
		public int hashCode() {
			return values.hashCode();
		}
	}
}
