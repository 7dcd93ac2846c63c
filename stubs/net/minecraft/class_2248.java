// Stand-in for Minecraft's Block (class_2248), not part of the mod: a block type with its default state.
package net.minecraft;

import java.util.Map;

public class class_2248 {
    private final class_2680 defaultState;

    public class_2248() { this(Map.of()); }

    protected class_2248(Map<class_2769<?>, Object> defaults) { defaultState = new class_2680(this, defaults); }

    public class_2680 method_9564() { return defaultState; }
}
