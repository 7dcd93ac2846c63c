/*
 * Builds the /season command tree on a Brigadier dispatcher. Each subcommand works on one world,
 * fetched from the server with method_3847(class_1937.field_25179). It reads or changes that
 * world's SeasonState either directly or through SeasonManager, TemperatureManager and
 * WeatherManager. The two read-only branches are open to every source that reaches the root, while
 * each changing branch adds a requirement that calls hasCheatsEnabled. Commands that flip a
 * SeasonState flag directly then call SeasonManager.syncToAllPlayers, and every branch reports
 * back with a translatable message.
 */
package com.pridefen.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.pridefen.PrideFenMod;
import com.pridefen.season.Season;
import com.pridefen.season.SeasonManager;
import com.pridefen.season.SeasonState;
import com.pridefen.temperature.TemperatureManager;
import com.pridefen.weather.WeatherManager;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.server.MinecraftServer;

public class SeasonCommand {

    /**
     * Checks whether the command source has cheats enabled.
     * In singleplayer (integrated server), this is determined by the world's cheats setting.
     * In multiplayer, requires OP level 2+.
     */
    private static boolean hasCheatsEnabled(class_2168 source) {
        // Check permission level 2 first (OP status)
        if (source.method_9259(2)) {
            return true;
        }
        // For singleplayer: check if cheats are allowed
        MinecraftServer server = source.method_9211();
        // The player manager's method_14579() decides the answer only when server.method_3724() is
        // true and the source has a player. Any other source below level 2 falls through to false.
        if (server.method_3724()) {
            class_3222 player = source.method_44023();
            if (player != null) {
                class_3324 playerManager = server.method_3760();
                return playerManager.method_14579();
            }
        }
        return false;
    }

    /**
     * The root only asks for method_9259(0), the lowest level. Each changing branch adds its own
     * hasCheatsEnabled requirement, so a branch without one is open to anyone who reaches the
     * root.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("season")
                .requires(source -> source.method_9259(0))

                // /season get — всем
                .then(class_2170.method_9247("get")
                    .executes(ctx -> {
                        // This always fetches the same world, whichever world the caller is in, so
                        // every branch shares one SeasonState.
                        var world = ctx.getSource().method_9211().method_3847(class_1937.field_25179);
                        SeasonState state = SeasonState.get(world);
                        // The day is reported 1-based, so a stored dayInSeason of 0 in a 28-day
                        // season prints as day 1 of 28, which matches the HUD. Read-only branches
                        // pass false to method_9226, and changing branches pass true.
                        ctx.getSource().method_9226(() -> class_2561.method_43469("pridefen.command.season.get",
                            class_2561.method_43471(state.getCurrentSeason().getTranslationKey()),
                            state.getDayInSeason() + 1,
                            state.getSeasonLengthDays()), false);
                        return 1;
                    })
                )

                // /season set <id> — OP или с активированными читами
                .then(class_2170.method_9247("set")
                    .requires(source -> hasCheatsEnabled(source))
                    .then(class_2170.method_9244("season", StringArgumentType.word())
                        .suggests((ctx, builder) -> {
                            // The suggestions list the id of every Season constant. word() still
                            // accepts any single word, so text that matches no id also reaches
                            // executes.
                            for (Season s : Season.values()) {
                                builder.suggest(s.getId());
                            }
                            return builder.buildFuture();
                        })
                        .executes(ctx -> {
                            String seasonId = StringArgumentType.getString(ctx, "season");
                            // Whatever Season.fromId returns is both applied and echoed back, so
                            // the feedback names the season that was actually passed to setSeason.
                            Season season = Season.fromId(seasonId);
                            var world = ctx.getSource().method_9211().method_3847(class_1937.field_25179);
                            SeasonManager.setSeason(world, season);
                            ctx.getSource().method_9226(() -> class_2561.method_43469("pridefen.command.season.set",
                                class_2561.method_43471(season.getTranslationKey())), true);
                            return 1;
                        })
                    )
                )

                // /season next — OP или с читами
                .then(class_2170.method_9247("next")
                    .requires(source -> hasCheatsEnabled(source))
                    .executes(ctx -> {
                        var world = ctx.getSource().method_9211().method_3847(class_1937.field_25179);
                        SeasonManager.nextSeason(world);
                        // The new season is read back from SeasonState after nextSeason instead of
                        // being worked out here, so the message shows whatever nextSeason stored.
                        Season newSeason = SeasonState.get(world).getCurrentSeason();
                        ctx.getSource().method_9226(() -> class_2561.method_43469("pridefen.command.season.next",
                            class_2561.method_43471(newSeason.getTranslationKey())), true);
                        return 1;
                    })
                )

                // /season freeze — OP или с читами
                .then(class_2170.method_9247("freeze")
                    .requires(source -> hasCheatsEnabled(source))
                    .executes(ctx -> {
                        var world = ctx.getSource().method_9211().method_3847(class_1937.field_25179);
                        // Only the frozen flag changes, and the season and day stay as they are.
                        // The flag is set before syncToAllPlayers, so the sync runs against the
                        // updated state.
                        SeasonState.get(world).setFrozen(true);
                        SeasonManager.syncToAllPlayers(world);
                        ctx.getSource().method_9226(() -> class_2561.method_43471("pridefen.command.season.freeze"), true);
                        return 1;
                    })
                )

                // /season resume — OP или с читами
                .then(class_2170.method_9247("resume")
                    .requires(source -> hasCheatsEnabled(source))
                    .executes(ctx -> {
                        var world = ctx.getSource().method_9211().method_3847(class_1937.field_25179);
                        // This mirrors freeze: it clears the same flag and syncs in the same
                        // order, and running it while not frozen just writes false again.
                        SeasonState.get(world).setFrozen(false);
                        SeasonManager.syncToAllPlayers(world);
                        ctx.getSource().method_9226(() -> class_2561.method_43471("pridefen.command.season.resume"), true);
                        return 1;
                    })
                )

                // /season reload — OP или с читами
                .then(class_2170.method_9247("reload")
                    .requires(source -> hasCheatsEnabled(source))
                    .executes(ctx -> {
                        // Reload uses no world and does not call syncToAllPlayers itself.
                        PrideFenMod.reloadConfig();
                        ctx.getSource().method_9226(() -> class_2561.method_43471("pridefen.command.season.reload"), true);
                        return 1;
                    })
                )

                // /season day add <N> — OP или с читами
                .then(class_2170.method_9247("day")
                    .requires(source -> hasCheatsEnabled(source))
                    .then(class_2170.method_9247("add")
                        .then(class_2170.method_9244("count", IntegerArgumentType.integer(1))
                            .executes(ctx -> {
                                // The integer(1) bound makes the parser reject 0 and negative
                                // counts, so addDays only ever gets 1 or more. The count is also
                                // the command's result, so /season day add 5 returns 5.
                                int count = IntegerArgumentType.getInteger(ctx, "count");
                                var world = ctx.getSource().method_9211().method_3847(class_1937.field_25179);
                                SeasonManager.addDays(world, count);
                                ctx.getSource().method_9226(() -> class_2561.method_43469("pridefen.command.day.add", count), true);
                                return count;
                            })
                        )
                    )
                )

                // /season temperature get — всем
                .then(class_2170.method_9247("temperature")
                    .then(class_2170.method_9247("get")
                        .executes(ctx -> {
                            // The temperature node has no requirement of its own, so get is open
                            // to everyone. It reads the calling player's own temperature and
                            // returns it as the result, so a reading of 42 returns 42.
                            class_3222 player = ctx.getSource().method_9207();
                            int temp = TemperatureManager.getPlayerTemperature(player);
                            ctx.getSource().method_9226(() -> class_2561.method_43469("pridefen.command.temperature.get", temp), false);
                            return temp;
                        })
                    )
                    // /season temperature set <N> — OP или с читами
                    .then(class_2170.method_9247("set")
                        .requires(source -> hasCheatsEnabled(source))
                        .then(class_2170.method_9244("value", IntegerArgumentType.integer(0, 100))
                            .executes(ctx -> {
                                // The parser's 0..100 bound stops a value such as 150 before it
                                // reaches setPlayerTemperature. Like get, this acts on the calling
                                // player.
                                int value = IntegerArgumentType.getInteger(ctx, "value");
                                class_3222 player = ctx.getSource().method_9207();
                                TemperatureManager.setPlayerTemperature(player, value);
                                ctx.getSource().method_9226(() -> class_2561.method_43469("pridefen.command.temperature.set", value), true);
                                return value;
                            })
                        )
                    )
                )

                // /season storm start/stop — OP или с читами
                .then(class_2170.method_9247("storm")
                    .requires(source -> hasCheatsEnabled(source))
                    .then(class_2170.method_9247("start")
                        .executes(ctx -> {
                            // The requirement sits on the storm node itself, so it guards both
                            // start and stop.
                            var world = ctx.getSource().method_9211().method_3847(class_1937.field_25179);
                            WeatherManager.startStorm(world);
                            ctx.getSource().method_9226(() -> class_2561.method_43471("pridefen.command.storm.start"), true);
                            return 1;
                        })
                    )
                    .then(class_2170.method_9247("stop")
                        .executes(ctx -> {
                            var world = ctx.getSource().method_9211().method_3847(class_1937.field_25179);
                            WeatherManager.stopStorm(world);
                            ctx.getSource().method_9226(() -> class_2561.method_43471("pridefen.command.storm.stop"), true);
                            return 1;
                        })
                    )
                )

                // /season winter harsh start/stop — OP или с читами
                .then(class_2170.method_9247("winter")
                    .requires(source -> hasCheatsEnabled(source))
                    .then(class_2170.method_9247("harsh")
                        .then(class_2170.method_9247("start")
                            .executes(ctx -> {
                                // The harsh flag is set first, and the season is then forced to
                                // winter only if it is not already winter. This matters because
                                // the HUD shows the harsh-winter banner only while the season is
                                // WINTER.
                                var world = ctx.getSource().method_9211().method_3847(class_1937.field_25179);
                                SeasonState state = SeasonState.get(world);
                                state.setHarshWinter(true);
                                // Мгновенно переключаем на зиму
                                if (state.getCurrentSeason() != Season.WINTER) {
                                    SeasonManager.setSeason(world, Season.WINTER);
                                }
                                // This sync runs even when setSeason was skipped, so the new flag
                                // is still sent when it was already winter.
                                SeasonManager.syncToAllPlayers(world);
                                ctx.getSource().method_9226(() -> class_2561.method_43471("pridefen.command.winter.harsh.start"), true);
                                return 1;
                            })
                        )
                        .then(class_2170.method_9247("stop")
                            .executes(ctx -> {
                                var world = ctx.getSource().method_9211().method_3847(class_1937.field_25179);
                                // Stopping clears only the flag and leaves the season unchanged,
                                // so the world stays in winter.
                                SeasonState.get(world).setHarshWinter(false);
                                SeasonManager.syncToAllPlayers(world);
                                ctx.getSource().method_9226(() -> class_2561.method_43471("pridefen.command.winter.harsh.stop"), true);
                                return 1;
                            })
                        )
                    )
                )
        );
    }
}
