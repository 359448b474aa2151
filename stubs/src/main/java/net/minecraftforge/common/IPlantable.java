// Stand-in for Forge's IPlantable: a plant that asks the soil below whether it sustains it.
package net.minecraftforge.common;

/**
 * Declares none of Forge's methods, such as getPlant.
 */
public interface IPlantable {
}
