// Stand-in for Forge's ItemModelBuilder: an item model's parent, textures and overrides, as model JSON.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ItemModelBuilder extends ModelFile {
	private ModelFile parent;
	private final Map<String, String> textures = new LinkedHashMap<>();
	private final List<OverrideBuilder> overrides = new ArrayList<>();

	public ItemModelBuilder(ResourceLocation location) {
		super(location);
	}

	@Override
	protected boolean exists() {
		return true;
	}

	public ItemModelBuilder parent(ModelFile parent) {
		parent.assertExistence();
		this.parent = parent;
		return this;
	}

	/**
	 * Does not check that the texture exists, unlike Forge, which throws for a texture missing
	 * from the existing files.
	 */
	public ItemModelBuilder texture(String key, ResourceLocation texture) {
		textures.put(key, texture.toString());
		return this;
	}

	public OverrideBuilder override() {
		OverrideBuilder override = new OverrideBuilder();
		overrides.add(override);
		return override;
	}

	/**
	 * Writes only the parent, textures and overrides, with none of Forge's elements or display
	 * transforms.
	 */
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		if (parent != null) json.addProperty("parent", parent.getLocation().toString());
		if (!textures.isEmpty()) {
			JsonObject tex = new JsonObject();
			textures.forEach(tex::addProperty);
			json.add("textures", tex);
		}
		if (!overrides.isEmpty()) {
			JsonArray array = new JsonArray();
			overrides.forEach(o -> array.add(o.toJson()));
			json.add("overrides", array);
		}
		return json;
	}

	public class OverrideBuilder {
		private ModelFile model;
		private final Map<ResourceLocation, Float> predicates = new LinkedHashMap<>();

		public OverrideBuilder model(ModelFile model) {
			model.assertExistence();
			this.model = model;
			return this;
		}

		public OverrideBuilder predicate(ResourceLocation key, float value) {
			predicates.put(key, value);
			return this;
		}

		public ItemModelBuilder end() {
			return ItemModelBuilder.this;
		}

		JsonObject toJson() {
			JsonObject json = new JsonObject();
			JsonObject predicate = new JsonObject();
			predicates.forEach((key, value) -> predicate.addProperty(key.toString(), value));
			json.add("predicate", predicate);
			if (model != null) json.addProperty("model", model.getLocation().toString());
			return json;
		}
	}
}
