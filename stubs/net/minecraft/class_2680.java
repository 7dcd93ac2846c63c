// Stand-in for Minecraft's BlockState (class_2680), not part of the mod: a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2769<?>, Object> values) {
    public boolean method_27852(class_2248 b) { return block == b; }
    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property + " in " + this);
        return (T) values.get(property);
    }

    /** with: a copy holding the new value. */
    public <T> class_2680 method_11657(class_2769<T> property, T value) {
        method_11654(property);
        Map<class_2769<?>, Object> copy = new HashMap<>(values);
        copy.put(property, value);
        return new class_2680(block, Map.copyOf(copy));
    }
}
