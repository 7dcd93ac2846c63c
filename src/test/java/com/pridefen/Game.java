package com.pridefen;

import com.pridefen.season.SeasonState;

import host.HostLauncher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The mod as the host starts it, in a fresh game directory; lines are run as typed at its console.
 */
final class Game {

    static Path dir;

    /** Server ticks run so far; the mod's weather check comes with every 200th. */
    static int ticks;

    /** A new game directory, with the given config file when not null, then the mod and the server start. */
    static void start(String config) throws IOException {
        dir = Files.createTempDirectory("pridefen");
        System.setProperty("fabric.gameDir", dir.toString());
        if (config != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/pridefen.json"), config);
        }
        HostLauncher.loadMod();
        HostLauncher.startServer();
    }

    /** Runs each console line and returns what they printed. */
    static String run(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) {
                if (line.startsWith("tick")) ticks += line.length() > 4 ? Integer.parseInt(line.substring(5)) : 1;
                HostLauncher.run(line);
            }
        } finally {
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Runs the tick that brings the weather check when it is next, so that the next tick has none. */
    static void passWeatherCheck() {
        if ((ticks + 1) % 200 == 0) run("tick 1");
    }

    static SeasonState state() {
        return SeasonState.get(HostLauncher.world());
    }
}
