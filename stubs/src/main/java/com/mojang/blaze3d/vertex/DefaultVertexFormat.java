// Stand-in for Blaze3D's DefaultVertexFormat: the vanilla formats the mod's shaders use.
package com.mojang.blaze3d.vertex;

import java.util.List;

public final class DefaultVertexFormat {
	/**
	 * Only two of vanilla's formats.
	 */
	public static final VertexFormat f_85811_ = new VertexFormat(List.of("Position", "Color", "UV0", "UV2", "Normal", "Padding"));
	public static final VertexFormat f_85812_ = new VertexFormat(List.of("Position", "Color", "UV0", "UV1", "UV2", "Normal", "Padding"));

	private DefaultVertexFormat() {}
}
