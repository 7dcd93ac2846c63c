// Stand-in for Minecraft's MinecraftServer, not part of the mod: an integrated server with one overworld.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();

    public MinecraftServer(Path worldDir) {
        worlds.put(class_1937.field_25179, new class_3218(class_1937.field_25179, worldDir.resolve("data")));
    }

    public Iterable<class_3218> method_3738() { return worlds.values(); }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public boolean method_3724() { return true; }
    public class_3324 method_3760() { return playerManager; }

    /** Host: saves every world's dirty persistent states. */
    public void save() {
        for (class_3218 world : worlds.values()) world.method_17983().save();
    }
}
