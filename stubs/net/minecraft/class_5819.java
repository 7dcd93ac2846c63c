// Stand-in for Minecraft's Random (class_5819), not part of the mod: java.util.Random under the game's names.
package net.minecraft;

public class class_5819 extends java.util.Random {
    public float method_43057() { return nextFloat(); }
    public int method_43048(int bound) { return nextInt(bound); }
}
