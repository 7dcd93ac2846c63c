// Stand-in for Minecraft's DamageSource (class_1282), not part of the mod: only its type name.
package net.minecraft;

public record class_1282(String type) {
}
