// Stand-in for Minecraft's NbtCompound (class_2487), not part of the mod: a map of named ints and booleans.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10556(String key, boolean value) { values.put(key, value); }
    public int method_10550(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public boolean method_10577(String key) { return values.get(key) instanceof Boolean b && b; }
    public boolean method_10545(String key) { return values.containsKey(key); }
}
