// Stand-in for Minecraft's EnumProperty: an enum property named by StringRepresentable.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

import java.util.Collection;
import java.util.List;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
	private final List<T> values;

	protected EnumProperty(String name, Class<T> clazz) {
		super(name, clazz);
		this.values = List.of(clazz.getEnumConstants());
	}

	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> clazz) {
		return new EnumProperty<>(name, clazz);
	}

	@Override
	public Collection<T> getPossibleValues() {
		return values;
	}

	@Override
	public String getName(T value) {
		return value.m_7912_();
	}
}
