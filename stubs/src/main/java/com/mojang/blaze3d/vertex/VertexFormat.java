// Stand-in for Blaze3D's VertexFormat: its named elements (the shader attributes) and the draw modes.
package com.mojang.blaze3d.vertex;

import java.util.List;

public class VertexFormat {
	private final List<String> elements;

	public VertexFormat(List<String> elements) {
		this.elements = List.copyOf(elements);
	}

	public List<String> getElementAttributeNames() {
		return elements;
	}

	@Override
	public String toString() {
		return "format: " + elements.size() + " elements: " + String.join(" ", elements);
	}

	public enum Mode {
		/**
		 * Only three of Minecraft's draw modes; strips and fans are absent.
		 */
		LINES, TRIANGLES, QUADS
	}
}
