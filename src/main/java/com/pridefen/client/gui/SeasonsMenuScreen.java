/*
 * Tabbed client menu over ClientSeasonData: four buttons set selectedTab, and each frame the
 * render method calls the matching tab painter, which lays out label and value rows through
 * drawInfoLine. The tabs show calendar position, temperature and weather, survival statistics, and
 * fixed notes about the config file. selectedTab belongs to each instance and starts at 0, so
 * every newly constructed screen opens on the Calendar tab.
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

/**
 * Main seasons menu GUI — shows season info, environment, and statistics.
 */
@Environment(EnvType.CLIENT)
public class SeasonsMenuScreen extends class_437 {

    private int selectedTab = 0;
    /**
     * Indexes must match the cases in the render switch, because the button at index i sets
     * selectedTab to i.
     */
    private static final String[] TAB_NAMES = {"Calendar", "Weather", "Statistics", "Settings"};

    public SeasonsMenuScreen() {
        super(class_2561.method_43471("pridefen.gui.menu.title"));
    }

    @Override
    protected void method_25426() {
        int centerX = field_22789 / 2;
        int startY = 30;

        // Tab buttons
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // The lambda needs an effectively final copy of the loop index, because i itself keeps
            // changing.
            final int tabIndex = i;
            // Buttons sit 100 pixels apart and are 95 wide, leaving 5-pixel gaps, so four tabs
            // span centerX - 200 to centerX + 195.
            class_4185 tabButton = class_4185.method_46430(
                    class_2561.method_43470(TAB_NAMES[i]),
                    button -> selectedTab = tabIndex
            ).method_46434(centerX - 200 + i * 100, startY, 95, 20).method_46431();

            method_37063(tabButton);
        }

        // Close button
        method_37063(class_4185.method_46430(
                class_2561.method_43470("Close"),
                button -> method_25419()
        ).method_46434(centerX - 50, field_22790 - 30, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        int centerX = field_22789 / 2;
        int y = 60;

        // Title
        context.method_27534(field_22793, field_22785, centerX, 10, 0xFFFFFF);

        // Draw tab content
        switch (selectedTab) {
            // A selectedTab outside 0..3 matches no case and draws no tab content; the buttons
            // only ever set 0 to 3.
            case 0 -> renderCalendarTab(context, centerX, y);
            case 1 -> renderWeatherTab(context, centerX, y);
            case 2 -> renderStatsTab(context, centerX, y);
            case 3 -> renderSettingsTab(context, centerX, y);
        }
    }

    private void renderCalendarTab(class_332 context, int cx, int y) {
        Season season = ClientSeasonData.getCurrentSeason();
        int lineH = 16;

        // Current season display
        drawInfoLine(context, cx, y, "Current Season:",
                season.getIcon() + " " + getSeasonDisplayName(season), season.getColor());
        y += lineH;

        // The two ints are added before they meet the string, so dayInSeason 3 shows "4 / 7"; if
        // the string came first, the line would print "31 / 7".
        drawInfoLine(context, cx, y, "Day of Season:",
                ClientSeasonData.getDayInSeason() + 1 + " / " + ClientSeasonData.getSeasonLength(), 0xCCCCCC);
        y += lineH;

        drawInfoLine(context, cx, y, "Day of Year:",
                ClientSeasonData.getDayOfYear() + " / " + ClientSeasonData.getYearLength(), 0xCCCCCC);
        y += lineH;

        drawInfoLine(context, cx, y, "Next Season:",
                getSeasonDisplayName(season.next()), season.next().getColor());
        y += lineH;

        drawInfoLine(context, cx, y, "Season Length:",
                ClientSeasonData.getSeasonLength() + " days", 0xCCCCCC);
        y += lineH;

        drawInfoLine(context, cx, y, "Total Days Played:",
                String.valueOf(ClientSeasonData.getTotalDays()), 0xCCCCCC);
    }

    private void renderWeatherTab(class_332 context, int cx, int y) {
        int lineH = 16;

        // Temperature
        int temp = ClientSeasonData.getTemperature();
        drawInfoLine(context, cx, y, "Temperature:",
                temp + "\u00b0", getTemperatureColor(temp));
        y += lineH;

        // Season weather pattern
        Season season = ClientSeasonData.getCurrentSeason();
        String precip = switch (season) {
            case SPRING -> "High (Rain)";
            case SUMMER -> "Low";
            case AUTUMN -> "Moderate (Rain)";
            case WINTER -> "High (Snow)";
        };
        drawInfoLine(context, cx, y, "Precipitation:", precip, 0xCCCCCC);
        y += lineH;

        // Weather state
        String weather = "Clear";
        if (ClientSeasonData.isBlizzardActive()) {
            weather = "Blizzard";
        } else if (field_22787 != null && field_22787.field_1687 != null && field_22787.field_1687.method_8546()) {
            weather = "Thunderstorm";
        } else if (field_22787 != null && field_22787.field_1687 != null && field_22787.field_1687.method_8419()) {
            // Falling precipitation reads as Snow in WINTER and as Rain in every other season.
            weather = season == Season.WINTER ? "Snow" : "Rain";
        }
        drawInfoLine(context, cx, y, "Current Weather:", weather, 0xCCCCCC);
        y += lineH;

        // Harsh winter warning
        if (ClientSeasonData.isHarshWinter()) {
            // Unlike the calendar screen, this shows the harsh winter event whenever the flag is
            // set, whatever the season.
            drawInfoLine(context, cx, y, "Event:", "Harsh Winter Active!", 0xFF5555);
        }
    }

    private void renderStatsTab(class_332 context, int cx, int y) {
        int lineH = 16;

        drawInfoLine(context, cx, y, "Seasons Survived:",
                String.valueOf(ClientSeasonData.getSeasonsSurvived()), 0xCCCCCC);
        y += lineH;

        drawInfoLine(context, cx, y, "Harsh Winters:",
                String.valueOf(ClientSeasonData.getHarshWintersSurvived()), 0xCCCCCC);
        y += lineH;

        drawInfoLine(context, cx, y, "Min Temperature:",
                ClientSeasonData.getMinTemperature() + "\u00b0", 0x5555FF);
        y += lineH;

        drawInfoLine(context, cx, y, "Max Temperature:",
                ClientSeasonData.getMaxTemperature() + "\u00b0", 0xFF5555);
    }

    /**
     * Fixed text only: nothing here reads or changes the config.
     */
    private void renderSettingsTab(class_332 context, int cx, int y) {
        context.method_25300(field_22793, "Settings are configured in:", cx, y, 0xCCCCCC);
        y += 16;
        context.method_25300(field_22793, "config/pridefen.json", cx, y, 0x55FF55);
        y += 24;
        context.method_25300(field_22793, "Use /season reload to apply changes", cx, y, 0xAAAA55);
    }

    /**
     * Labels start at cx - 100 and each value starts 8 pixels after its own label, so values do
     * not line up in a column; a 60-wide label puts its value at cx - 32.
     */
    private void drawInfoLine(class_332 context, int cx, int y, String label, String value, int valueColor) {
        int labelWidth = field_22793.method_1727(label);
        context.method_25303(field_22793, label, cx - 100, y, 0x999999);
        context.method_25303(field_22793, value, cx - 100 + labelWidth + 8, y, valueColor);
    }

    private String getSeasonDisplayName(Season s) {
        return switch (s) {
            case SPRING -> "Spring";
            case SUMMER -> "Summer";
            case AUTUMN -> "Autumn";
            case WINTER -> "Winter";
        };
    }

    private int getTemperatureColor(int temp) {
        // Bands use inclusive upper bounds: 10 and below, negatives included, is blue; 30 gives
        // 0x55AAFF while 31 gives 0x55FFFF; anything above 70 is red.
        if (temp <= 10) return 0x5555FF;
        if (temp <= 30) return 0x55AAFF;
        if (temp <= 50) return 0x55FFFF;
        if (temp <= 70) return 0xFFFF55;
        return 0xFF5555;
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
