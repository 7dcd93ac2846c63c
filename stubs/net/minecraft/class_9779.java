// Stand-in for Minecraft's RenderTickCounter (class_9779), not part of the mod: only the type is used.
package net.minecraft;

public class class_9779 {
}
