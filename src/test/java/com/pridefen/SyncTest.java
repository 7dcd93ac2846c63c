/*
 * Checks the state payload sent from server to client. The joining player's copy shows in
 * ClientSeasonData only after a tick runs the client task. After syncToAllPlayers, every
 * SeasonState field and the player's temperature read back on the client side.
 */
package com.pridefen;

import static org.junit.jupiter.api.Assertions.*;

import com.pridefen.client.ClientSeasonData;
import com.pridefen.season.Season;
import com.pridefen.season.SeasonManager;
import com.pridefen.season.SeasonState;

import host.HostLauncher;

import org.junit.jupiter.api.Test;

class SyncTest {

    @Test
    void theClientGetsTheServersStateWithThePlayersTemperature() throws Exception {
        Game.start(null);
        // The joining player got the state; the receiver's task ran on the client.
        assertFalse(ClientSeasonData.isDataReceived());
        Game.run("tick 1");
        assertTrue(ClientSeasonData.isDataReceived());
        assertEquals(Season.SPRING, ClientSeasonData.getCurrentSeason());
        assertEquals(7, ClientSeasonData.getSeasonLength());

        // Every field goes through the payload's codec.
        SeasonState state = Game.state();
        // Each setter takes a value other than its default, so a field dropped by the payload
        // would show as a mismatch.
        state.setCurrentSeason(Season.AUTUMN);
        state.setDayInSeason(3);
        state.setTotalDays(17);
        state.setHarshWinter(true);
        state.setBlizzardActive(true);
        state.setSeasonsSurvived(2);
        state.setHarshWintersSurvived(1);
        state.setMinTemperature(12);
        state.setMaxTemperature(93);
        state.setFrozen(true);
        Game.run("cheats on", "/season temperature set 42");
        SeasonManager.syncToAllPlayers(HostLauncher.world());
        // The tick lets the receiver's task run before the client values are read.
        Game.run("tick 1");

        assertEquals(Season.AUTUMN, ClientSeasonData.getCurrentSeason());
        assertEquals(3, ClientSeasonData.getDayInSeason());
        assertEquals(17, ClientSeasonData.getTotalDays());
        assertTrue(ClientSeasonData.isHarshWinter());
        assertTrue(ClientSeasonData.isBlizzardActive());
        // The length stays 7 because it comes from the config, which no setter here changes.
        assertEquals(7, ClientSeasonData.getSeasonLength());
        assertEquals(42, ClientSeasonData.getTemperature());
        assertEquals(2, ClientSeasonData.getSeasonsSurvived());
        assertEquals(1, ClientSeasonData.getHarshWintersSurvived());
        assertEquals(12, ClientSeasonData.getMinTemperature());
        assertEquals(93, ClientSeasonData.getMaxTemperature());
        assertTrue(ClientSeasonData.isFrozen());
    }
}
