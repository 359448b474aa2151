// Stand-in for Forge's ConfiguredModel: the model a blockstate variant uses.
package net.minecraftforge.client.model.generators;

import java.util.function.Function;

/**
 * Holds only the model, without Forge's rotations, uvlock or weight.
 */
public record ConfiguredModel(ModelFile model) {
	public static class Builder<T> {
		private final Function<ConfiguredModel, T> callback;
		private ModelFile model;

		Builder(Function<ConfiguredModel, T> callback) {
			this.callback = callback;
		}

		public Builder<T> modelFile(ModelFile model) {
			model.assertExistence();
			this.model = model;
			return this;
		}

		public T addModel() {
			if (model == null) throw new IllegalStateException("No model set");
			return callback.apply(new ConfiguredModel(model));
		}
	}
}
