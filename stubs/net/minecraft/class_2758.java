// Stand-in for Minecraft's IntProperty (class_2758), not part of the mod: an int property with its range.
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
    public final int min, max;

    public class_2758(String name, int min, int max) {
        super(name);
        this.min = min;
        this.max = max;
    }
}
