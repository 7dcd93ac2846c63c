// Stand-in for Minecraft's RegistryWrapper (class_7225), not part of the mod: only the WrapperLookup type.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
