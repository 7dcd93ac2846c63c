// Stand-in for Minecraft's ClientWorld (class_638), not part of the mod: shows the weather of the server world it mirrors.
package net.minecraft;

public class class_638 {
    private final class_1937 shown;

    public class_638(class_1937 shown) {
        this.shown = shown;
    }

    public boolean method_8419() {
        return shown.method_8419();
    }

    public boolean method_8546() {
        return shown.method_8546();
    }
}
