// Stand-in for Minecraft's DamageSources (class_8109), not part of the mod: the freeze source.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48836() { return new class_1282("freeze"); }
}
