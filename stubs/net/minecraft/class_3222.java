// Stand-in for Minecraft's ServerPlayerEntity (class_3222), not part of the mod: a player in a server world, offline-mode UUID.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world, String name, class_2338 pos) {
        super(world, pos, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }
}
