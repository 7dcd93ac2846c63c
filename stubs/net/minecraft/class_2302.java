// Stand-in for Minecraft's CropBlock (class_2302), not part of the mod: a random tick grows it one age step.
package net.minecraft;

import java.util.Map;

public class class_2302 extends class_2248 {
    public static final class_2758 AGE = new class_2758("age", 7);

    public class_2302() { super(Map.of(AGE, 0)); }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int age = state.method_11654(AGE);
        if (age < AGE.max) world.method_8501(pos, state.method_11657(AGE, age + 1));
    }
}
