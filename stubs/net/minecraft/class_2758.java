// Stand-in for Minecraft's IntProperty (class_2758), not part of the mod: an int property from 0 to its max.
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
    public final int max;

    public class_2758(String name, int max) {
        super(name);
        this.max = max;
    }
}
