/*
 * Serves one fixed odds answer from a JDK HttpServer on a free loopback port and points the app at
 * it through the vip.api.baseUrl system property. It then calls requestOdds with a saved item to
 * compare against, polls battleOdds until a result arrives and reads the up or down marks on the
 * returned item. The finally block restores the property and stops the server, so later tests see
 * the earlier base URL.
 */
package com.fenlelia.vip.hxty3.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenlelia.vip.hxty3.model.MatchOdsItem;
import com.sun.net.httpserver.HttpServer;

import app.livedata.LiveDataResult;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * An odds refresh of an e-sports match: the odds path is hidden, so a server of the test's own answers it. The new
 * odds are marked against the saved ones, each value up, down or even.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailVMTest {

    @Test
    public void aRisenSecondAwayValueIsMarkedUp() throws Exception {
        // Same id and battleId as the saved item below; awayValue stays at 1.8, while awayValue0
        // goes from the saved 1.7 to 1.9.
        byte[] body = "{\"code\":200,\"msg\":\"\",\"data\":[{\"id\":\"1\",\"battleId\":1,\"awayValue\":1.8,\"awayValue0\":1.9}]}"
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, which is read back through getAddress; a
        // backlog of 0 takes the default.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same answer, so whatever path requestOdds builds is served.
        http.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // Kept so that finally can put the old value back, or clear the property if it was unset.
        String baseUrl = System.getProperty("vip.api.baseUrl");
        System.setProperty("vip.api.baseUrl", "http://127.0.0.1:" + http.getAddress().getPort());
        try {
            MatchOdsItem saved = new MatchOdsItem();
            saved.setId("1");
            saved.setBattleId(1);
            saved.setAwayValue(1.8);
            saved.setAwayValue0(1.7);
            MatchDetailVM vm = new MatchDetailVM(RuntimeEnvironment.getApplication());
            // The saved odds in the same list-of-lists shape that battleOdds holds.
            vm.requestOdds("7001", Collections.singletonList(Collections.singletonList(saved)));
            for (int i = 0; i < 250 && vm.battleOdds.getValue() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            LiveDataResult<List<List<MatchOdsItem>>> odds = vm.battleOdds.getValue();
            assertNotNull("no answer to the odds request", odds);
            assertTrue(odds.getErrorMsg(), odds.isSuccessed());
            MatchOdsItem item = odds.getData().get(0).get(0);
            // Per these checks, 0 marks an even value and 1 marks a rise.
            assertEquals("first away value, unchanged", 0, item.getAwayTeamAOdsUp());
            assertEquals("second away value, 1.7 to 1.9", 1, item.getAwayTeamAOdsUp0());
        } finally {
            if (baseUrl == null) System.clearProperty("vip.api.baseUrl"); else System.setProperty("vip.api.baseUrl", baseUrl);
            // stop(0) closes the server at once, without waiting for open exchanges.
            http.stop(0);
        }
    }
}
