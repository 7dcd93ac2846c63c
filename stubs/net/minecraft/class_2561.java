// Stand-in for Minecraft's Text (class_2561), not part of the mod: literal or translatable, resolved from every assets/*/lang/en_us.json.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * A final class in this stub with only literal and translatable forms and no style or siblings,
 * while Minecraft's Text is an interface.
 */
public final class class_2561 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private static Map<String, String> lang;

    private final String literal, key;
    private final Object[] args;

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43470(String text) { return new class_2561(text, null, new Object[0]); }
    public static class_2561 method_43471(String key) { return new class_2561(null, key, new Object[0]); }
    public static class_2561 method_43469(String key, Object... args) { return new class_2561(null, key, args); }

    public String method_10851() {
        if (key == null) return literal;
        String format = lang().get(key);
        if (format == null) return key;
        Matcher m = ARG.matcher(format);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String s = m.group();
            if (m.group(2).equals("%")) s = "%";
            else {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                if (i >= 0 && i < args.length) s = args[i] instanceof class_2561 t ? t.method_10851() : String.valueOf(args[i]);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(s));
        }
        return m.appendTail(out).toString();
    }

    /** Loads once every en_us.json under assets/<namespace>/lang/ on the class path, in directories and jars. */
    private static synchronized Map<String, String> lang() {
        // This stub always reads English: it loads only en_us files, caches them for good, and a
        // later file's key replaces an earlier one, while the game uses the player's selected
        // language.
        if (lang != null) return lang;
        Map<String, String> map = new HashMap<>();
        try {
            Enumeration<URL> roots = ClassLoader.getSystemClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("file")) {
                    try (Stream<Path> files = Files.walk(Path.of(root.toURI()), 3)) {
                        for (Path f : files.filter(f -> f.endsWith("lang/en_us.json")).toList()) {
                            try (Reader r = Files.newBufferedReader(f)) { read(r, map); }
                        }
                    }
                } else if (root.getProtocol().equals("jar")) {
                    JarURLConnection c = (JarURLConnection) root.openConnection();
                    c.setUseCaches(false);
                    try (JarFile jar = c.getJarFile()) {
                        for (JarEntry e : jar.stream().filter(e -> e.getName().matches("assets/[^/]+/lang/en_us\\.json")).toList()) {
                            try (Reader r = new InputStreamReader(jar.getInputStream(e), StandardCharsets.UTF_8)) { read(r, map); }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return lang = map;
    }

    private static void read(Reader reader, Map<String, String> into) {
        JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> into.put(e.getKey(), e.getValue().getAsString()));
    }
}
