// Stand-in for Minecraft's HungerManager (class_1702), not part of the mod: only the exhaustion total.
package net.minecraft;

public class class_1702 {
    public float exhaustion;

    public void method_7583(float amount) { exhaustion += amount; }
}
