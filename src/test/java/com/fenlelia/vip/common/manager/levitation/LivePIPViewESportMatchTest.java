/*
 * Checks that the floating e-sports window, after setMatchInfo, posts one MatchLiveParams carrying
 * that match id and sport type on the bus key that opens the match detail when its full-screen
 * button is clicked.
 */
package com.fenlelia.vip.common.manager.levitation;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import com.fenlelia.vip.launcher.entity.MatchLiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

/** The e-sports floating window opens the detail of the match it plays. */
@RunWith(RobolectricTestRunner.class)
public class LivePIPViewESportMatchTest {

    @Test
    public void fullScreenTapOpensTheWindowsMatch() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<MatchLiveParams> opened = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every MatchLiveParams posted on this key is
        // collected into the list; exactly one is expected.
        LiveEventBus.get("KEY_START_LIVE_MATCH_DETAILACTIVITY", MatchLiveParams.class).observeForever(opened::add);
        LivePIPViewESportMatch window = new LivePIPViewESportMatch(activity);
        // Match id 3412 and sport type 5 go in here and come back through getMatchId and
        // getSportType below.
        window.setMatchInfo(3412, 5);
        window.getBtFullScreen().performClick();
        // The looper is idled so a delivery posted to the main thread has arrived before the list
        // is counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, opened.size());
        assertEquals(3412, opened.get(0).getMatchId());
        assertEquals(5, opened.get(0).getSportType());
    }
}
