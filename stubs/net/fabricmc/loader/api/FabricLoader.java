// Stand-in for Fabric Loader's FabricLoader, not part of the mod: the game directory (system property fabric.gameDir, else the working directory).
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    /** Read on each call, so tests can point it at a temporary folder. */
    public Path getGameDir() { return Path.of(System.getProperty("fabric.gameDir", "")).toAbsolutePath(); }

    public Path getConfigDir() { return getGameDir().resolve("config"); }
}
