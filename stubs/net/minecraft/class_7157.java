// Stand-in for Minecraft's CommandRegistryAccess (class_7157), not part of the mod: the mod never reads it.
package net.minecraft;

public class class_7157 {
}
