// Stand-in for Fabric Loader's ClientModInitializer, not part of the mod: the "client" entrypoint.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
