// Stand-in for Minecraft's MinecraftClient (class_310), not part of the mod: the one client, its task queue, screen and frame.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 implements Executor {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_329 field_1705 = new class_329();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;

    private final class_1041 window = new class_1041();
    private final class_9779 tickCounter = new class_9779();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    private class_310() {
    }

    public static class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, window.scaledWidth, window.scaledHeight);
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Host: one client tick, the queued tasks first. */
    public void tick() {
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Host: one frame, the HUD and then the open screen. */
    public void render() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
        if (field_1755 != null) field_1755.method_25394(context, 0, 0, 0f);
    }

    /** Host: presses the open screen's button with this label; false when there is none. */
    public boolean click(String label) {
        if (field_1755 == null) return false;
        for (class_4185 button : List.copyOf(field_1755.children)) {
            if (button.message.method_10851().equals(label)) {
                button.press();
                return true;
            }
        }
        return false;
    }
}
