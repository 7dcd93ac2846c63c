// Stand-in for Minecraft's StatusEffect (class_1291), not part of the mod: only its name.
package net.minecraft;

public record class_1291(String name) {
}
