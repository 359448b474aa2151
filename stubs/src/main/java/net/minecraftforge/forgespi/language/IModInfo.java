// Stand-in for Forge's IModInfo: a mod's entry of META-INF/mods.toml.
package net.minecraftforge.forgespi.language;

public interface IModInfo {
	String getModId();

	String getVersion();

	String getDisplayName();
}
