package com.pridefen.mixin;

import com.pridefen.season.Season;
import com.pridefen.season.SeasonState;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Inject into ServerWorld to handle seasonal weather randomization.
 */
@Mixin(class_3218.class)
public abstract class ServerWorldMixin {

    /**
     * Inject at the end of each tick to occasionally start seasonal rain.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void pridefen_onTick(BooleanSupplier shouldKeepTicking,
                                     CallbackInfo ci) {
        class_3218 world = (class_3218) (Object) this;

        // Only process the overworld
        if (world.method_27983() != class_1937.field_25179) return;

        SeasonState state = SeasonState.get(world);
        Season season = state.getCurrentSeason();

        // Season-based weather override
        if (world.method_8510() % 1000 == 0) { // Check every 1000 ticks (~50 sec) of world time
            // The roll chance is 1% times this multiplier per check, for example 1.5% in spring
            // and 0.5% in summer.
            float rainChance = season.getRainChanceMultiplier();

            // Let vanilla handle most weather, but adjust thunder/rain transitions
            if (!world.method_8419()) { // Not already raining
                if (world.field_9229.method_43057() < 0.01f * rainChance) {
                    int duration = 3000 + world.field_9229.method_43048(9000);
                    // Thunder is possible only in a harsh winter, and even then it needs a roll
                    // below 0.3.
                    boolean thunder = season == Season.WINTER && state.isHarshWinter()
                            && world.field_9229.method_43057() < 0.3f;
                    // A first argument of 0 means there is no clear period before this rain.
                    world.method_27910(0, duration, true, thunder);
                }
            }
        }
    }
}
