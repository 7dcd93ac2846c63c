// Stand-in for Minecraft's ButtonWidget (class_4185), not part of the mod: a labelled box that runs its action when pressed.
package net.minecraft;

public class class_4185 {
    final class_2561 message;
    private final int x, y, width, height;
    private final PressAction onPress;

    private class_4185(class_2561 message, int x, int y, int width, int height, PressAction onPress) {
        this.message = message;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, PressAction onPress) {
        return new Builder(message, onPress);
    }

    /**
     * Only prints the label and bounds, ignoring mouseX, mouseY and delta, unlike the game's
     * ButtonWidget, which draws its textured box and uses the mouse position for the hover
     * highlight.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.button(message.method_10851(), x, y, width, height);
    }

    void press() {
        onPress.onPress(this);
    }

    @FunctionalInterface
    public interface PressAction {
        void onPress(class_4185 button);
    }

    public static class Builder {
        private final class_2561 message;
        private final PressAction onPress;
        private int x, y, width = 150, height = 20;

        Builder(class_2561 message, PressAction onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, x, y, width, height, onPress);
        }
    }
}
