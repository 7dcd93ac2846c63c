// Stand-in for Minecraft's RegistryKey (class_5321), not part of the mod: one instance per key, compared with ==.
package net.minecraft;

public record class_5321<T>(class_2960 value) {
}
