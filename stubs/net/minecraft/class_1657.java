// Stand-in for Minecraft's PlayerEntity (class_1657), not part of the mod: hunger and messages printed to the console.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
    private final class_1702 hunger = new class_1702();

    public class_1657(class_1937 world, class_2338 pos, UUID uuid) { super(world, pos, uuid); }

    public class_1702 method_7344() { return hunger; }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[actionbar] " : "[chat] ") + message.method_10851());
    }
}
