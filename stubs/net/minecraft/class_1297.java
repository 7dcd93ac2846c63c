// Stand-in for Minecraft's Entity (class_1297), not part of the mod: UUID, world, block position, sprinting and age.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    public int field_6012;
    public class_2338 pos;
    public boolean sprinting;
    private final class_1937 world;
    private final UUID uuid;

    public class_1297(class_1937 world, class_2338 pos, UUID uuid) {
        this.world = world;
        this.pos = pos;
        this.uuid = uuid;
    }

    public UUID method_5667() { return uuid; }
    public class_2338 method_24515() { return pos; }
    public boolean method_5624() { return sprinting; }
    public class_1937 method_37908() { return world; }
    public class_8109 method_48923() { return new class_8109(); }

    public void method_5773() { field_6012++; }
}
