// Stand-in for Minecraft's Util: the make helper.
package net.minecraft;

import java.util.function.Consumer;

public final class Util {
	private Util() {}

	public static <T> T m_137469_(T object, Consumer<? super T> consumer) {
		consumer.accept(object);
		return object;
	}
}
