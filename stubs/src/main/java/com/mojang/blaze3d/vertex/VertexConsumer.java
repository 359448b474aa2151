// Stand-in for Blaze3D's VertexConsumer: a sink of vertices (position, colour), positions transformed by a matrix.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public interface VertexConsumer {
	VertexConsumer vertex(double x, double y, double z);

	VertexConsumer color(int r, int g, int b, int a);

	void m_5752_();

	default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
		Vector4f v = matrix.transform(new Vector4f(x, y, z, 1.0F));
		return vertex(v.x(), v.y(), v.z());
	}

	default VertexConsumer m_85950_(float r, float g, float b, float a) {
		return color((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), (int) (a * 255.0F));
	}
}
