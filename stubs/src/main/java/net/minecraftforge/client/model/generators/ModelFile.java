// Stand-in for Forge's ModelFile: a model named by id, unchecked or checked to exist.
package net.minecraftforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ModelFile {
	static final ExistingFileHelper.ResourceType MODEL = new ExistingFileHelper.ResourceType("assets", ".json", "models");

	protected final ResourceLocation location;

	protected ModelFile(ResourceLocation location) {
		this.location = location;
	}

	protected abstract boolean exists();

	public ResourceLocation getLocation() {
		assertExistence();
		return location;
	}

	public void assertExistence() {
		if (!exists()) throw new IllegalStateException("Model at " + location + " does not exist");
	}

	public static class UncheckedModelFile extends ModelFile {
		public UncheckedModelFile(String location) {
			super(new ResourceLocation(location));
		}

		@Override
		protected boolean exists() {
			return true;
		}
	}

	public static class ExistingModelFile extends ModelFile {
		private final ExistingFileHelper existingHelper;

		public ExistingModelFile(ResourceLocation location, ExistingFileHelper existingHelper) {
			super(location);
			this.existingHelper = existingHelper;
		}

		@Override
		protected boolean exists() {
			return existingHelper.exists(location, MODEL);
		}
	}
}
