// Stand-in for Minecraft's TextRenderer (class_327), not part of the mod: every char is 6 px wide.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
