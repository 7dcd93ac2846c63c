// Stand-in for Minecraft's DrawContext (class_332), not part of the mod: prints each fill, border, text and button.
package net.minecraft;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        System.out.printf("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, argb);
    }

    public void method_49601(int x, int y, int width, int height, int argb) {
        System.out.printf("border %d,%d %d,%d #%08X%n", x, y, width, height, argb);
    }

    /** Returns the x just after the text. */
    public int method_25303(class_327 textRenderer, String text, int x, int y, int rgb) {
        System.out.printf("text \"%s\" %d,%d #%06X%n", text, x, y, rgb & 0xFFFFFF);
        return x + textRenderer.method_1727(text);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int rgb) {
        method_25303(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, rgb);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int rgb) {
        method_25300(textRenderer, text.method_10851(), centerX, y, rgb);
    }

    void button(String label, int x, int y, int width, int height) {
        System.out.printf("button \"%s\" %d,%d %d,%d%n", label, x, y, width, height);
    }
}
