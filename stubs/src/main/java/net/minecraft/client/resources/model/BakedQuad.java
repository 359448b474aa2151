// Stand-in for Minecraft's BakedQuad: a model quad's four vertex positions (x, y, z each) and its tint index (-1: untinted).
package net.minecraft.client.resources.model;

public class BakedQuad {
	private final float[] positions;
	private final int tintIndex;

	public BakedQuad(float[] positions, int tintIndex) {
		if (positions.length != 12) throw new IllegalArgumentException("A quad has 4 vertices of 3 coordinates");
		this.positions = positions;
		this.tintIndex = tintIndex;
	}

	public float[] getPositions() {
		return positions;
	}

	public boolean isTinted() {
		return tintIndex != -1;
	}

	public int getTintIndex() {
		return tintIndex;
	}
}
