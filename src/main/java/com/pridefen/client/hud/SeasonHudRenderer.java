/*
 * Draws a centred season panel at the top of the screen from values in ClientSeasonData, and draws
 * nothing until that data has arrived. render lays the elements out from top to bottom using a
 * running y. Inside a fixed background it draws the season name, a day progress bar, a day counter
 * and a temperature line. Below that come stacked event banners and an optional extended block.
 * Three private helpers turn the season into its display name and the temperature into a colour
 * and an icon.
 */
package com.pridefen.client.hud;

import com.pridefen.client.ClientSeasonData;
import com.pridefen.season.Season;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class SeasonHudRenderer {

    /**
     * Every value is read again from ClientSeasonData on each call, so the renderer keeps no state
     * between frames. showEnvTemp decides only whether the extended year block at the bottom is
     * drawn.
     */
    public static void render(class_332 drawContext, boolean showEnvTemp) {
        if (!ClientSeasonData.isDataReceived()) return;

        class_310 client = class_310.method_1551();
        // The panel is skipped while client.field_1724 is null, before any layout is done.
        if (client.field_1724 == null) return;
        // Hidden while the debug screen is shown
        if (client.field_1705.method_53531().method_53536()) return;

        class_327 textRenderer = client.field_1772;
        int screenWidth = client.method_22683().method_4486();

        Season season = ClientSeasonData.getCurrentSeason();
        // The stored day is 0-based and is shown 1-based, so a stored 0 appears as Day 1.
        int day = ClientSeasonData.getDayInSeason() + 1;
        int seasonLength = ClientSeasonData.getSeasonLength();
        int temperature = ClientSeasonData.getTemperature();
        boolean harshWinter = ClientSeasonData.isHarshWinter();
        boolean blizzard = ClientSeasonData.isBlizzardActive();

        int hudWidth = 140;
        // Centres the 140-wide panel: on a 427-wide screen hudX is 143, so the panel spans
        // 143..283 and its background spans 135..291.
        int hudX = (screenWidth - hudWidth) / 2;
        int y = 4;

        // Background
        drawContext.method_25294(hudX - 8, 2, hudX + hudWidth + 8, 58, 0x99000000);

        // Season name
        String seasonIcon = season.getIcon();
        String seasonName = getSeasonName(season);
        String seasonLine = seasonIcon + " " + seasonName;
        int seasonTextWidth = textRenderer.method_1727(seasonLine);
        drawContext.method_25303(textRenderer, seasonLine, hudX + (hudWidth - seasonTextWidth) / 2, y, season.getColor());
        y += 13;

        // Progress bar
        int barWidth = hudWidth;
        int barHeight = 8;
        int barX = hudX;
        drawContext.method_25294(barX, y, barX + barWidth, y + barHeight, 0xFF222222);

        float dayProgress = (float) day / seasonLength;
        // The fill scales with day over length, so day 1 of 28 gives 140/28 = 5 pixels and the
        // last day gives the full 140. Math.max keeps at least 1 pixel drawn.
        int fillWidth = Math.max(1, (int)(barWidth * dayProgress));
        // OR-ing in 0xFF000000 forces full alpha onto the season colour, so the fill is opaque
        // even when getColor gives a plain RGB value.
        int barColor = season.getColor() | 0xFF000000;
        drawContext.method_25294(barX, y, barX + fillWidth, y + barHeight, barColor);
        drawContext.method_49601(barX - 1, y - 1, barWidth + 2, barHeight + 2, 0xFF555555);

        y += barHeight + 4;

        // Day counter
        String dayLine = "Day " + day + " / " + seasonLength;
        int dayTextWidth = textRenderer.method_1727(dayLine);
        drawContext.method_25303(textRenderer, dayLine, hudX + (hudWidth - dayTextWidth) / 2, y, 0xDDDDDD);
        y += 12;

        // Temperature
        int tempColor = getTemperatureColor(temperature);
        String tempLine = getTemperatureIcon(temperature) + " " + temperature + "°";
        int tempTextWidth = textRenderer.method_1727(tempLine);
        drawContext.method_25303(textRenderer, tempLine, hudX + (hudWidth - tempTextWidth) / 2, y, tempColor);

        // Banners start at a fixed 62, just below the background that ends at 58. They do not use
        // the running y, which stands at 41 here.
        y = 62;

        // Harsh Winter banner
        if (harshWinter && season == Season.WINTER) {
            String eventText = "⚠ HARSH WINTER";
            int eventWidth = textRenderer.method_1727(eventText);
            drawContext.method_25294(hudX - 8, y - 2, hudX + hudWidth + 8, y + 12, 0xAA550000);
            drawContext.method_25303(textRenderer, eventText, hudX + (hudWidth - eventWidth) / 2, y, 0xFF5555);
            y += 16;
        }

        // Blizzard banner
        if (blizzard) {
            String eventText = "❄ BLIZZARD";
            int eventWidth = textRenderer.method_1727(eventText);
            drawContext.method_25294(hudX - 8, y - 2, hudX + hudWidth + 8, y + 12, 0xAA000055);
            drawContext.method_25303(textRenderer, eventText, hudX + (hudWidth - eventWidth) / 2, y, 0xAAAAFF);
            y += 16;
        }

        // Frozen banner
        if (ClientSeasonData.isFrozen()) {
            String eventText = "⏸ PAUSED";
            int eventWidth = textRenderer.method_1727(eventText);
            drawContext.method_25294(hudX - 8, y - 2, hudX + hudWidth + 8, y + 12, 0xAA554400);
            drawContext.method_25303(textRenderer, eventText, hudX + (hudWidth - eventWidth) / 2, y, 0xFFAA00);
            y += 16;
        }

        // Extended info
        if (showEnvTemp) {
            // Adds a 2-pixel gap after any banners. This block's background runs from y-2 to y+40,
            // which covers its three lines spaced 12 apart.
            y += 2;
            drawContext.method_25294(hudX - 8, y - 2, hudX + hudWidth + 8, y + 40, 0x99000000);

            String yearText = "Year Day: " + ClientSeasonData.getDayOfYear() + "/" + ClientSeasonData.getYearLength();
            int yearWidth = textRenderer.method_1727(yearText);
            drawContext.method_25303(textRenderer, yearText, hudX + (hudWidth - yearWidth) / 2, y, 0xAAAAAA);
            y += 12;

            String totalText = "Total Days: " + ClientSeasonData.getTotalDays();
            int totalWidth = textRenderer.method_1727(totalText);
            drawContext.method_25303(textRenderer, totalText, hudX + (hudWidth - totalWidth) / 2, y, 0xAAAAAA);
            y += 12;

            String nextText = "Next: " + getSeasonName(season.next());
            int nextWidth = textRenderer.method_1727(nextText);
            drawContext.method_25303(textRenderer, nextText, hudX + (hudWidth - nextWidth) / 2, y, season.next().getColor());
        }
    }

    private static String getSeasonName(Season season) {
        // The switch expression has no default, so adding a Season constant stops this from
        // compiling until the new constant gets a name.
        return switch (season) {
            case SPRING -> "Spring";
            case SUMMER -> "Summer";
            case AUTUMN -> "Autumn";
            case WINTER -> "Winter";
        };
    }

    private static int getTemperatureColor(int temp) {
        // Each check is an inclusive upper bound, tested from low to high, giving the bands 10 and
        // below, 11..30, 31..50, 51..70, 71..85 and above 85. For example, 25 falls in the second
        // band and gets 0x55AAFF.
        if (temp <= 10) return 0x5555FF;
        if (temp <= 30) return 0x55AAFF;
        if (temp <= 50) return 0x55FFFF;
        if (temp <= 70) return 0xFFFF55;
        if (temp <= 85) return 0xFFAA00;
        return 0xFF5555;
    }

    private static String getTemperatureIcon(int temp) {
        // The icon bands do not match the colour bands. For example, 15 shows the snowflake and 25
        // shows the cloud, yet both get the second colour.
        if (temp <= 20) return "❄";
        if (temp <= 50) return "☁";
        return "☀";
    }
}
