/*
 * Injects at the end of class_1309's tick and, for a class_3222 in the class_1937.field_25179
 * dimension whose world reports false from method_8608, reads the current season from that world's
 * SeasonState. In SUMMER, when method_5624 is true and field_6012 is a multiple of 100 (0, 100,
 * 200 and so on), it passes 0.5f to method_7583 on the object returned by method_7344.
 */
package com.pridefen.mixin;

import com.pridefen.season.Season;
import com.pridefen.season.SeasonState;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds exhaustion to sprinting players during summer.
 *
 * Targets LivingEntity tick; only server players are handled inside.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Inject(method = "tick", at = @At("TAIL"))
    private void pridefen_onLivingTick(CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;

        // Any other class_1309 returns here before the world or the season state is read.
        if (!(entity instanceof class_3222 player)) return;

        class_1937 world = player.method_37908();
        if (world.method_8608()) return;
        if (world.method_27983() != class_1937.field_25179) return;

        class_3218 serverWorld = (class_3218) world;
        SeasonState state = SeasonState.get(serverWorld);
        Season season = state.getCurrentSeason();

        // Summer heat exhaustion
        if (season == Season.SUMMER && player.method_5624() && player.field_6012 % 100 == 0) {
            player.method_7344().method_7583(0.5f);
        }
    }
}
