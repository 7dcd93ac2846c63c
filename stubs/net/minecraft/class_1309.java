// Stand-in for Minecraft's LivingEntity (class_1309), not part of the mod: health and status effects that run out.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1309 extends class_1297 {
    public float health = 20f;
    public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1937 world, class_2338 pos, UUID uuid) { super(world, pos, uuid); }

    /** Adds the effect, replacing one of the same kind. */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (health <= 0) return false;
        health = Math.max(0f, health - amount);
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(e -> --e.duration <= 0);
    }
}
