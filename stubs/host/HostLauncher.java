// Stand-in host, not part of the mod: what Fabric Loader and the game do to start the mod, then a console of verbs (see HOST.md).
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class HostLauncher {
    private static boolean modLoaded;
    private static MinecraftServer server;
    private static CommandDispatcher<class_2168> dispatcher;
    private static class_3222 player;
    private static class_2168 source;

    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        loadMod();
        startServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) run(line);
        stopServer();
    }

    /** Once per JVM: every "main" entrypoint, then every "client" one, as fabric.mod.json lists them. */
    public static synchronized void loadMod() {
        if (modLoaded) return;
        modLoaded = true;
        try (Reader r = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints");
            for (String side : new String[] {"main", "client"}) {
                if (!entrypoints.has(side)) continue;
                for (JsonElement e : entrypoints.getAsJsonArray(side)) {
                    // Treats the value as a class name with a no-argument constructor; Fabric
                    // Loader also accepts field or method references and language adapters there.
                    String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                    Object entry = Class.forName(name).getDeclaredConstructor().newInstance();
                    if (side.equals("main")) ((ModInitializer) entry).onInitialize();
                    else ((ClientModInitializer) entry).onInitializeClient();
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load the mod", e);
        }
    }

    /** A new integrated server with the overworld under <gameDir>/world; the player joins standing on stone at (0, 64, 0). */
    public static void startServer() {
        server = new MinecraftServer(FabricLoader.getInstance().getGameDir().resolve("world"));
        dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.INTEGRATED);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        class_3218 world = world();
        world.method_8501(new class_2338(0, 63, 0), class_2246.STONE.method_9564());
        player = new class_3222(world, "Player", new class_2338(0, 64, 0));
        world.method_18456().add(player);
        source = new class_2168(server, player, 0);
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746();
        client.field_1687 = new class_638(world);
        // Only JOIN is invoked; Fabric API fires INIT before it.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), new PacketSender() {}, server);
    }

    /** The player leaves and every dirty persistent state is saved. */
    public static void stopServer() {
        // Clears the client fields and saves without firing any stopping, stopped or disconnect
        // event, which the game with Fabric API fires.
        class_310.method_1551().field_1724 = null;
        class_310.method_1551().field_1687 = null;
        server.save();
    }

    public static MinecraftServer server() { return server; }
    public static class_3218 world() { return server.method_3847(class_1937.field_25179); }
    public static class_3222 player() { return player; }

    /** One server tick (every world, then END_SERVER_TICK), then one client tick. */
    public static void tick() {
        // Fires only END_SERVER_TICK; Fabric API also fires START_SERVER_TICK and the per-world
        // tick events, which nothing here invokes.
        for (class_3218 w : server.method_3738()) w.method_18765(() -> true);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        class_310.method_1551().tick();
    }

    public static void run(String line) {
        String[] a = line.trim().split("\\s+");
        String rest = line.stripLeading().substring(a[0].length()).stripLeading(); // tab keeps a trailing space
        try {
            if (a[0].startsWith("/")) {
                dispatcher.execute(line.trim().substring(1), source);
                return;
            }
            switch (a[0]) {
                case "" -> { }
                case "tab" -> System.out.println(dispatcher.getCompletionSuggestions(rest.startsWith("/") ? rest.substring(1) : rest, source)
                        .join().getList().stream().map(Suggestion::getText).collect(Collectors.joining(" ")));
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick();
                }
                case "key" -> {
                    class_304.press(a[1].length() == 1 ? Character.toUpperCase(a[1].charAt(0)) : Integer.parseInt(a[1]));
                    class_310.method_1551().tick();
                }
                case "click" -> {
                    if (!class_310.method_1551().click(rest.trim())) System.out.println("[error] no button " + rest.trim());
                }
                case "render" -> class_310.method_1551().render();
                case "status" -> System.out.printf("[status] health %.1f exhaustion %.2f effects %s pos %d %d %d%n", player.health,
                        player.method_7344().exhaustion, player.effects.isEmpty() ? "none" : player.effects.values().stream()
                                .map(e -> e.effect.comp_349().name() + " " + e.amplifier + " " + e.duration).collect(Collectors.joining(", ")),
                        player.pos.x(), player.pos.y(), player.pos.z());
                case "setblock" -> {
                    class_2248 block = class_2246.BY_NAME.get(a[4]);
                    if (block == null) System.out.println("[error] unknown block " + a[4]);
                    else world().method_8501(new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])), block.method_9564());
                }
                case "biome" -> world().biome = new class_1959(Float.parseFloat(a[1]));
                case "time" -> world().timeOfDay = Long.parseLong(a[1]);
                case "sprint" -> player.sprinting = a[1].equals("on");
                case "cheats" -> server.method_3760().cheatsAllowed = a[1].equals("on");
                case "stop" -> stopServer();
                default -> System.out.println("[error] unknown verb " + a[0]);
            }
        } catch (CommandSyntaxException e) {
            System.out.println("[error] " + e.getMessage());
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            System.out.println("[error] malformed: " + line.trim());
        }
    }
}
