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
            for (String line : lines) HostLauncher.run(line);
        } finally {
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    static SeasonState state() {
        return SeasonState.get(HostLauncher.world());
    }
}
