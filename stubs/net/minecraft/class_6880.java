// Stand-in for Minecraft's RegistryEntry (class_6880), not part of the mod: holds a value.
package net.minecraft;

public record class_6880<T>(T comp_349) {
}
