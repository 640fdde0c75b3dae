/*
 * Serves a fixed players answer from a loopback HttpServer, redirects the app's base URL to it,
 * runs loadPlayers and polls playerList until a result arrives. The answer holds one position. Its
 * home side lists three players out of id order and its away side lists one, so the checks cover
 * both the trim to two and a side that is already under the limit. The base URL property is
 * restored and the server stopped even when a check fails.
 */
package com.fenlelia.vip.hxty3.vm.lol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenlelia.vip.hxty3.model.lol.LolPlayer;
import com.fenlelia.vip.hxty3.model.lol.LolPlayerRes;
import com.sun.net.httpserver.HttpServer;

import app.livedata.LiveDataResult;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The players of a LOL match, by position: the players path is hidden, so a server of the test's own answers it.
 * Each side of a position keeps its first two players, in playing order and then by id.
 */
@RunWith(RobolectricTestRunner.class)
public class LolDetailVMTest {

    @Test
    public void aSideOfThreePlayersKeepsItsFirstTwo() throws Exception {
        // The home ids arrive as 3, 1, 2 and the test expects 1 and 2 back, so the kept pair is
        // not simply the first two received.
        byte[] body = ("{\"code\":200,\"msg\":\"\",\"data\":[{\"position\":1,\"home\":[{\"playerId\":3},{\"playerId\":1},{\"playerId\":2}],"
                + "\"away\":[{\"playerId\":4}]}]}").getBytes(StandardCharsets.UTF_8);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets this body, so whichever path loadPlayers requests is answered.
        http.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // Kept so that finally can restore the old value, or clear the property if it was unset.
        String baseUrl = System.getProperty("vip.api.baseUrl");
        System.setProperty("vip.api.baseUrl", "http://127.0.0.1:" + http.getAddress().getPort());
        try {
            LolDetailVM vm = new LolDetailVM(RuntimeEnvironment.getApplication());
            vm.loadPlayers("7001", "1", "2");
            // Up to 250 rounds of running the main looper and sleeping 20 ms, about five seconds,
            // until a result is posted.
            for (int i = 0; i < 250 && vm.playerList.getValue() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            LiveDataResult<List<LolPlayerRes>> players = vm.playerList.getValue();
            assertNotNull("no answer to the players request", players);
            assertTrue(players.getErrorMsg(), players.isSuccessed());
            List<LolPlayer> home = players.getData().get(0).getHome();
            assertEquals(2, home.size());
            assertEquals(1, home.get(0).getPlayerId());
            assertEquals(2, home.get(1).getPlayerId());
            // The away side has a single player and stays whole.
            assertEquals(1, players.getData().get(0).getAway().size());
        } finally {
            if (baseUrl == null) System.clearProperty("vip.api.baseUrl"); else System.setProperty("vip.api.baseUrl", baseUrl);
            // stop(0) closes the server at once, without waiting for open exchanges.
            http.stop(0);
        }
    }
}
