// Part of the stand-in host, not of the mod: applies the mod's Mixin configs to classes as they load.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent implements ClassFileTransformer {
    private static final ThreadLocal<Boolean> BUSY = ThreadLocal.withInitial(() -> false);
    private static boolean started;
    private final IMixinTransformer mixin;

    private MixinAgent(IMixinTransformer mixin) { this.mixin = mixin; }

    public static void premain(String args, Instrumentation inst) throws Exception { start(inst); }

    public static void agentmain(String args, Instrumentation inst) throws Exception { start(inst); }

    private static synchronized void start(Instrumentation inst) throws Exception {
        if (started) return;
        started = true;
        MixinBootstrap.init();
        // Every config that fabric.mod.json lists under "mixins" (a name, or an object with "config")
        try (InputStream in = MixinAgent.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("fabric.mod.json not on the class path");
            JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (mod.has("mixins")) {
                for (JsonElement e : mod.getAsJsonArray("mixins")) {
                    // An object's "environment" field is ignored, so every listed config is added,
                    // while Fabric Loader adds such a config only on that side.
                    Mixins.addConfiguration(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
                }
            }
        }
        // The integrated client: "client" lists apply too
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        StandaloneMixinService.gotoDefaultPhase();
        inst.addTransformer(new MixinAgent(((StandaloneMixinService) MixinService.getService()).createTransformer()));
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain pd, byte[] bytes) {
        if (loader == null || name == null || redefined != null || BUSY.get() || skipped(name)) return null;
        BUSY.set(true);
        try {
            String dotted = name.replace('/', '.');
            byte[] out = mixin.transformClassBytes(dotted, dotted, bytes);
            return out == bytes ? null : out;
        } catch (Throwable t) {
            // The JVM would load the class untransformed; bad bytes make the load fail instead
            System.err.println("Mixin error in " + name + ": " + t);
            t.printStackTrace();
            return new byte[4];
        } finally {
            BUSY.set(false);
        }
    }

    private static boolean skipped(String n) {
        return n.startsWith("java/") || n.startsWith("jdk/") || n.startsWith("sun/") || n.startsWith("com/sun/")
            || n.startsWith("org/spongepowered/") || n.startsWith("org/objectweb/asm/")
            || n.startsWith("com/google/common/") || n.startsWith("com/google/gson/")
            || n.equals("host/MixinAgent") || n.startsWith("host/StandaloneMixinService");
    }
}
