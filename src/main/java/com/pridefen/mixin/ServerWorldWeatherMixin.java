package com.pridefen.mixin;

import com.pridefen.PrideFenMod;
import com.pridefen.season.Season;
import com.pridefen.season.SeasonState;

import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Override vanilla weather to implement seasonal weather patterns:
 * - Winter: Shorter clear periods
 * - Summer: Less precipitation
 */
@Mixin(class_3218.class)
public abstract class ServerWorldWeatherMixin {

    /**
     * Runs before the weather setter and may cancel it, replacing it with a reshaped call on the
     * same world.
     */
    @Inject(method = "setWeather", at = @At("HEAD"), cancellable = true)
    private void pridefen_overrideWeather(int clearDuration, int rainDuration,
                                              boolean raining, boolean thundering,
                                              CallbackInfo ci) {
        class_3218 world = (class_3218) (Object) this;

        if (world.method_27983() != class_1937.field_25179) return;
        if (!PrideFenMod.getConfig().enableSeasons) return;

        SeasonState state = SeasonState.get(world);
        Season season = state.getCurrentSeason();

        // Leave calls with these durations untouched
        if (rainDuration == 12000 || clearDuration == 6000) {
            // Calls with exactly 12000 rain or 6000 clear ticks pass through unchanged. This
            // includes the 6000 that the summer branch below uses as its own default.
            return;
        }

        if (season == Season.WINTER) {
            // The replacement clears for at most 1000 ticks, so if it comes back through this
            // injector it no longer matches and is not cancelled again.
            if (!raining && clearDuration > 1000) {
                // Shorten clear periods in winter; precipitation comes when they end
                ci.cancel();
                world.method_27910(
                        Math.min(clearDuration, 1000), // Shorter clear
                        rainDuration > 0 ? rainDuration : 3000, // Normal precip
                        raining,
                        thundering
                );
            }
        } else if (season == Season.SUMMER) {
            // Reduce precipitation in summer
            if (raining && rainDuration > 3000) {
                // The replacement caps rain at 2000, below the 3000 threshold, so a repeat pass
                // through here does not cancel again. Thunder is always dropped.
                ci.cancel();
                world.method_27910(
                        clearDuration > 0 ? clearDuration : 6000, // Default clear if unset
                        Math.min(rainDuration, 2000), // Shorter rain
                        raining,
                        false
                );
            }
        }
    }
}
