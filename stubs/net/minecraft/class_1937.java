// Stand-in for Minecraft's World (class_1937), not part of the mod: blocks in a map (absent = air), one biome, time and weather.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(class_2960.method_60655("minecraft", "overworld"));
    private static final int BOTTOM_Y = -64;

    public final class_5819 field_9229 = new class_5819();
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public class_5321<class_1937> key = field_25179;
    public class_1959 biome = new class_1959(0.8f);
    public long time, timeOfDay;
    public boolean raining, thundering;
    public int rainTime, clearTime;

    public class_5321<class_1937> method_27983() { return key; }
    public boolean method_8608() { return false; }
    public boolean method_8419() { return raining; }
    public boolean method_8546() { return thundering; }
    public long method_8510() { return time; }
    public long method_8532() { return timeOfDay; }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_27852(class_2246.AIR)) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public class_6880<class_1959> method_23753(class_2338 pos) { return new class_6880<>(biome); }

    /** One above the highest non-air block in the column, or the bottom of the world. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        int top = BOTTOM_Y;
        for (class_2338 p : blocks.keySet()) {
            if (p.x() == x && p.z() == z && p.y() >= top) top = p.y() + 1;
        }
        return top;
    }

    public class_2818 method_8497(int chunkX, int chunkZ) { return new class_2818(); }
}
