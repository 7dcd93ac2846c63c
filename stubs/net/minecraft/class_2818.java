// Stand-in for Minecraft's WorldChunk (class_2818), not part of the mod: chunks are always there and hold nothing themselves.
package net.minecraft;

public class class_2818 {
}
