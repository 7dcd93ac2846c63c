// Stand-in for Minecraft's KeyBinding (class_304), not part of the mod: counts queued presses of its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final int code;
    private int pending;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
        ALL.add(this);
    }

    public boolean method_1436() {
        if (pending == 0) return false;
        pending--;
        return true;
    }

    /** Host: one press of the key with this GLFW code, queued on every binding of it. */
    public static void press(int keyCode) {
        for (class_304 binding : ALL) {
            if (binding.code == keyCode) binding.pending++;
        }
    }
}
