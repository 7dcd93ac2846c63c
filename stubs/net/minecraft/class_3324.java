// Stand-in for Minecraft's PlayerManager (class_3324), not part of the mod: the singleplayer "allow cheats" flag.
package net.minecraft;

public class class_3324 {
    public boolean cheatsAllowed;

    public boolean method_14579() { return cheatsAllowed; }
}
