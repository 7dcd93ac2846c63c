// Stand-in for Fabric API's PayloadTypeRegistry, not part of the mod: keeps the codec of each server-to-client payload id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY_S2C = new PayloadTypeRegistry();
    private final Map<class_8710.class_9154<?>, class_9139<class_9129, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playS2C() { return PLAY_S2C; }

    /**
     * Returns nothing in this stub, while Fabric API's register returns the payload type it
     * registers; only the play server-to-client registry exists here.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_9129, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) throw new IllegalArgumentException("Payload " + id.id() + " is already registered");
    }

    @SuppressWarnings("unchecked")
    class_9139<class_9129, class_8710> codec(class_8710.class_9154<?> id) {
        return (class_9139<class_9129, class_8710>) codecs.get(id);
    }
}
