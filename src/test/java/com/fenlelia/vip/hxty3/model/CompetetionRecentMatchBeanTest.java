/*
 * Parses one server match object with Gson and checks that the bean exposes it as a single
 * main-info entry that carries the match id and zero scores.
 */
package com.fenlelia.vip.hxty3.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;

/** A team's recent matches include ones not yet played, which the server sends without scores. */
public class CompetetionRecentMatchBeanTest {

    @Test
    public void aMatchNotYetPlayedBecomesAnEntryWithNoScore() {
        CompetetionRecentMatchBean bean = new Gson().fromJson("{\"id\":\"7\",\"matchTime\":\"2026-12-20 18:00\","
                + "\"homeTeamName\":\"Red\",\"awayTeamName\":\"Blue\",\"status\":1,\"tournamentName\":\"Cup\"}",
                CompetetionRecentMatchBean.class);
        List<CompetetionRecentMatchBean.MatchMainInfo> entries = bean.getMatchMainInfoList();
        assertEquals(1, entries.size());
        assertEquals("7", entries.get(0).matchId);
        // The JSON has no score keys, so each side's score is expected to read 0.
        assertEquals(0, entries.get(0).homeTeamScore);
        assertEquals(0, entries.get(0).awayTeamScore);
    }
}
