// Stand-in for Minecraft's Window (class_1041), not part of the mod: a fixed 427 x 240 scaled window.
package net.minecraft;

public class class_1041 {
    final int scaledWidth = 427;
    final int scaledHeight = 240;

    public int method_4486() {
        return scaledWidth;
    }
}
