// Stand-in for Minecraft's StatePropertiesPredicate: the exact block state property values a loot condition asks for.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.world.level.block.state.properties.Property;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StatePropertiesPredicate {
	private final Map<String, String> properties;

	private StatePropertiesPredicate(Map<String, String> properties) {
		this.properties = new LinkedHashMap<>(properties);
	}

	public JsonObject serializeToJson() {
		JsonObject json = new JsonObject();
		properties.forEach(json::addProperty);
		return json;
	}

	public static final class Builder {
		private final Map<String, String> properties = new LinkedHashMap<>();

		private Builder() {}

		public static Builder m_67693_() {
			return new Builder();
		}

		public Builder m_67700_(Property<?> property, String value) {
			properties.put(property.getName(), value);
			return this;
		}

		public Builder m_67694_(Property<Integer> property, int value) {
			return m_67700_(property, Integer.toString(value));
		}

		public StatePropertiesPredicate build() {
			return new StatePropertiesPredicate(properties);
		}
	}
}
