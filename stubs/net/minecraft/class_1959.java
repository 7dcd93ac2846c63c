// Stand-in for Minecraft's Biome (class_1959), not part of the mod: only a temperature (plains 0.8).
package net.minecraft;

public record class_1959(float temperature) {
    public float method_8712() { return temperature; }
}
