/*
 * Read-only calendar screen built from ClientSeasonData. It draws the current season's day
 * progress as a bar, then a row of boxes for every Season with the current one highlighted, then
 * the day of year, the next season and total days, plus a warning when a harsh winter falls in
 * WINTER. Everything is recomputed from the cached data each frame, so the screen follows new sync
 * packets while it is open. The only widget is a Close button.
 */
package com.pridefen.client.gui;

import com.pridefen.client.ClientSeasonData;
import com.pridefen.season.Season;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class CalendarScreen extends class_437 {

    public CalendarScreen() {
        super(class_2561.method_43470("Calendar"));
    }

    @Override
    protected void method_25426() {
        int centerX = field_22789 / 2;
        // The Close button is 100 wide, centered on centerX, with its top 30 pixels above
        // field_22790; pressing it calls method_25419.
        method_37063(class_4185.method_46430(
                class_2561.method_43470("Close"),
                button -> method_25419()
        ).method_46434(centerX - 50, field_22790 - 30, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Super draws the background first, then the buttons, so the text after it sits on top.
        super.method_25394(context, mouseX, mouseY, delta);

        int cx = field_22789 / 2;
        int y = 20;

        // Title
        context.method_25300(field_22793, "\u2600 Calendar \u2600",
                cx, y, 0xFFFFFF);
        y += 20;

        Season season = ClientSeasonData.getCurrentSeason();
        int seasonLength = ClientSeasonData.getSeasonLength();
        int currentDay = ClientSeasonData.getDayInSeason();

        // ──────── Season Progress Bar ────────
        y += 10;
        int barWidth = 200;
        int barHeight = 16;
        int barX = cx - barWidth / 2;

        // Background
        context.method_25294(barX - 1, y - 1, barX + barWidth + 1, y + barHeight + 1, 0xFF333333);
        context.method_25294(barX, y, barX + barWidth, y + barHeight, 0xFF1A1A1A);

        // Progress
        int progressWidth = (int)((float)(currentDay + 1) / seasonLength * barWidth);
        // The float cast in progressWidth avoids integer division, which would give 0 on every day
        // but the last: dayInSeason 2 of 7 gives 3/7*200 = 85.7, truncated to 85, and the final
        // day fills all 200. OR-ing 0xFF000000 sets the top byte to FF, so the fill is opaque
        // whatever getColor() puts there.
        context.method_25294(barX, y, barX + progressWidth, y + barHeight, 0xFF000000 | season.getColor());

        // Bar text
        String progressText = (currentDay + 1) + " / " + seasonLength + " days";
        context.method_25300(field_22793, progressText, cx, y + 4, 0xFFFFFF);
        y += barHeight + 15;

        // ──────── Year View ────────
        Season[] seasons = Season.values();
        int boxWidth = 45;
        int boxGap = 5;
        // Row width counts the boxes plus the gaps between them: with four seasons, 4*45 + 3*5 =
        // 195, so startX = cx - 97 and box i starts 50*i pixels further right.
        int totalW = seasons.length * boxWidth + (seasons.length - 1) * boxGap;
        int startX = cx - totalW / 2;

        for (int i = 0; i < seasons.length; i++) {
            Season s = seasons[i];
            int bx = startX + i * (boxWidth + boxGap);
            int by = y;
            int bw = boxWidth;
            int bh = 30;

            boolean isCurrent = (s == season);

            // Box background
            int bgColor = isCurrent ? (0xCC000000 | s.getColor()) : 0x66333333;
            // The current season's box gets alpha 0xCC OR-ed over its own color; the others share
            // one fixed translucent grey.
            context.method_25294(bx, by, bx + bw, by + bh, bgColor);

            // Border for current season
            if (isCurrent) {
                context.method_49601(bx, by, bw, bh, 0xFFFFFFFF);
            }

            // Season abbreviation
            String abbr = switch (s) {
                // A switch expression over an enum must cover every constant, so adding a Season
                // fails to compile until this switch and getSeasonName are updated.
                case SPRING -> "SPR";
                case SUMMER -> "SUM";
                case AUTUMN -> "AUT";
                case WINTER -> "WIN";
            };

            int textW = field_22793.method_1727(abbr);
            // Centered in the box by offsetting half the spare width: text 20 wide in a 45-wide
            // box starts (45 - 20) / 2 = 12 pixels in.
            context.method_25303(field_22793, abbr,
                    bx + (bw - textW) / 2, by + 4,
                    isCurrent ? 0xFFFFFF : 0x999999);

            // Season icon
            context.method_25303(field_22793, s.getIcon(),
                    bx + (bw - field_22793.method_1727(s.getIcon())) / 2, by + 16,
                    s.getColor());
        }
        y += 50;

        // ──────── Day of Year ────────
        context.method_25300(field_22793,
                "Day of Year: " + ClientSeasonData.getDayOfYear() + " / " + ClientSeasonData.getYearLength(),
                cx, y, 0xCCCCCC);
        y += 14;

        // ──────── Next Season Preview ────────
        Season next = season.next();
        context.method_25300(field_22793,
                "Next Season: " + getSeasonName(next),
                cx, y, next.getColor());
        y += 14;

        // ──────── Total Days ────────
        context.method_25300(field_22793,
                "Total Days: " + ClientSeasonData.getTotalDays(),
                cx, y, 0x888888);

        // Harsh winter warning
        if (ClientSeasonData.isHarshWinter() && season == Season.WINTER) {
            // Shown only when the flag is set and the season is WINTER, whereas the menu's weather
            // tab tests the flag alone.
            y += 20;
            context.method_25300(field_22793,
                    "\u26a0 HARSH WINTER ACTIVE \u26a0", cx, y, 0xFF5555);
        }
    }

    private String getSeasonName(Season s) {
        return switch (s) {
            case SPRING -> "Spring";
            case SUMMER -> "Summer";
            case AUTUMN -> "Autumn";
            case WINTER -> "Winter";
        };
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
