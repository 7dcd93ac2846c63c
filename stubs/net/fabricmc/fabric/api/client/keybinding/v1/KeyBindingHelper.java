// Stand-in for Fabric API's KeyBindingHelper, not part of the mod: a class_304 already receives its key's presses once built.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 binding) {
        return binding;
    }
}
