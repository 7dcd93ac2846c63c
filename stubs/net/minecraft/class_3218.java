// Stand-in for Minecraft's ServerWorld (class_3218), not part of the mod: ticks time, weather, crops and players.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    private final List<class_3222> players = new ArrayList<>();
    private final class_26 states;

    public class_3218(class_5321<class_1937> key, Path dataDir) {
        this.key = key;
        this.states = new class_26(dataDir);
    }

    public List<class_3222> method_18456() { return players; }
    public class_26 method_17983() { return states; }

    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        this.clearTime = clearDuration;
        this.rainTime = rainDuration;
        this.raining = raining;
        this.thundering = thundering;
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        timeOfDay++;
        if (raining) {
            if (--rainTime <= 0) raining = thundering = false;
        } else if (clearTime > 0) {
            clearTime--;
        }
        // Random ticks: vanilla's 3 per 16x16x16 section, so each crop block has a 3/4096 chance a tick
        for (class_2338 pos : List.copyOf(blocks.keySet())) {
            class_2680 state = blocks.get(pos);
            if (state != null && state.block() instanceof class_2302 crop && field_9229.nextInt(4096) < 3) {
                crop.method_9514(state, this, pos, field_9229);
            }
        }
        for (class_3222 player : List.copyOf(players)) player.method_5773();
    }
}
