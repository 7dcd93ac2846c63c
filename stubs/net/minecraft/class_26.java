// Stand-in for Minecraft's PersistentStateManager (class_26), not part of the mod: states cached by id, saved as JSON in world/data/<id>.dat.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Path dir;
    private final Map<String, class_18> states = new HashMap<>();

    public class_26(Path dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) states.computeIfAbsent(id, k -> {
            Path file = dir.resolve(id + ".dat");
            if (!Files.exists(file)) return type.constructor().get();
            class_2487 nbt = new class_2487();
            try {
                // The file is read as JSON holding only ints and booleans, not the compressed NBT
                // Minecraft writes, and the deserializer then gets a null registry lookup where
                // the game passes a real one.
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()) {
                    JsonPrimitive p = e.getValue().getAsJsonPrimitive();
                    nbt.values.put(e.getKey(), p.isBoolean() ? (Object) p.getAsBoolean() : (Object) p.getAsInt());
                }
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
            return type.deserializer().apply(nbt, null);
        });
    }

    /** Host: writes every dirty state. */
    public void save() {
        try {
            for (Map.Entry<String, class_18> e : states.entrySet()) {
                if (!e.getValue().dirty) continue;
                Files.createDirectories(dir);
                Files.writeString(dir.resolve(e.getKey() + ".dat"), new Gson().toJson(e.getValue().method_75(new class_2487(), null).values));
                e.getValue().dirty = false;
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
