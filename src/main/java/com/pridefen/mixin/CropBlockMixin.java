package com.pridefen.mixin;

import com.pridefen.season.Season;
import com.pridefen.season.SeasonState;

import net.minecraft.class_1937;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Modifies crop growth rate based on season.
 *
 * Targets CropBlock's randomTick which is called during random ticks.
 */
@Mixin(class_2302.class)
public abstract class CropBlockMixin {

    /**
     * Runs before the vanilla random tick, and cancelling skips that whole tick. Growth can only
     * be slowed here, so multipliers of 1.0 or more change nothing.
     */
    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void pridefen_modifyGrowth(class_2680 state, class_3218 world, class_2338 pos,
                                           class_5819 random, CallbackInfo ci) {
        // Only the class_1937.field_25179 dimension is affected. Crops in other worlds tick
        // normally.
        if (world.method_27983() != class_1937.field_25179) return;

        SeasonState seasonState = SeasonState.get(world);
        Season season = seasonState.getCurrentSeason();
        // Winter's 0.5 skips about half of the random ticks.
        float multiplier = season.getGrowthMultiplier();

        // If growth multiplier slows growth (< 1.0), randomly skip growth
        // Lower value = more likely to skip
        if (multiplier < 1.0f && random.method_43057() > multiplier) {
            ci.cancel();
        }
    }
}
