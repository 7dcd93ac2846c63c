// Stand-in for Minecraft's StatusEffectInstance (class_1293), not part of the mod: an effect, its level and remaining ticks.
package net.minecraft;

public class class_1293 {
    public final class_6880<class_1291> effect;
    public final int amplifier;
    public int duration;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }
}
