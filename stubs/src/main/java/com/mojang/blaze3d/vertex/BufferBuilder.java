// Stand-in for Blaze3D's BufferBuilder: records the vertices given to it ({x, y, z, r, g, b, a} each) until cleared.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
	private final List<float[]> vertices;
	private float[] current = new float[7];

	public BufferBuilder(int capacity) {
		vertices = new ArrayList<>(Math.max(4, capacity / 28));
	}

	@Override
	public VertexConsumer vertex(double x, double y, double z) {
		current[0] = (float) x;
		current[1] = (float) y;
		current[2] = (float) z;
		return this;
	}

	@Override
	public VertexConsumer color(int r, int g, int b, int a) {
		current[3] = r;
		current[4] = g;
		current[5] = b;
		current[6] = a;
		return this;
	}

	@Override
	public void m_5752_() {
		vertices.add(current);
		current = new float[7];
	}

	public List<float[]> vertices() {
		return vertices;
	}

	public void clear() {
		vertices.clear();
	}
}
