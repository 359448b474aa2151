// Stand-in for Blaze3D's GlStateManager: the GL blend factors by their GL constants.
package com.mojang.blaze3d.platform;

import org.lwjgl.opengl.GL11;

public final class GlStateManager {
	private GlStateManager() {}

	/**
	 * Fewer constants than the real enum.
	 */
	public enum SourceFactor {
		ONE(GL11.GL_ONE), SRC_ALPHA(GL11.GL_SRC_ALPHA);

		public final int value;

		SourceFactor(int value) {
			this.value = value;
		}
	}

	public enum DestFactor {
		ZERO(GL11.GL_ZERO), ONE_MINUS_SRC_ALPHA(GL11.GL_ONE_MINUS_SRC_ALPHA);

		public final int value;

		DestFactor(int value) {
			this.value = value;
		}
	}
}
