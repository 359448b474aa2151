// Stand-in for Minecraft's DamageType: its message id.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
