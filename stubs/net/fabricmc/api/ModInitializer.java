// Stand-in for Fabric Loader's ModInitializer, not part of the mod: the "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
