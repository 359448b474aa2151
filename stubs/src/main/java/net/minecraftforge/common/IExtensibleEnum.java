// Stand-in for Forge's IExtensibleEnum: enums whose create() Forge's transformer would fill in.
package net.minecraftforge.common;

public interface IExtensibleEnum {
}
