// Stand-in for Minecraft's ClientPlayerEntity (class_746), not part of the mod: only marks that a player has joined.
package net.minecraft;

public class class_746 {
}
