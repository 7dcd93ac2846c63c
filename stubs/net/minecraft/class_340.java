// Stand-in for Minecraft's DebugHud (class_340), not part of the mod: the debug screen is never shown here.
package net.minecraft;

public class class_340 {
    public boolean method_53536() {
        return false;
    }
}
