package com.fenlelia.vip.hxty3.ui.fragment.lol;

import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.data.bean.MatchInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.resources2.IdRes2;
import run.OnScreen;
import stubserver.StubServer;

/**
 * The players tab of a LOL match detail (LolMatchDetailActivity adds it with the match). The players path is hidden
 * in the code, so the stand-in server answers with its error, which the page shows with its retry button.
 */
@RunWith(RobolectricTestRunner.class)
public class LolPlayerESportsFragmentTest {

    @Test
    public void aFailedPlayersRequestShowsTheErrorAndRetry() throws Exception {
        StubServer.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LolPlayerESportsFragment page = LolPlayerESportsFragment.newInstance(new MatchInfo());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        PlaceholderView placeholder = page.getPlaceholderView();
        for (int i = 0; i < 250 && !placeholder.isErrorState(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        OnScreen.assertTextOnScreen(placeholder, "未知接口 (空)");
        OnScreen.assertOnScreen(placeholder.findViewById(IdRes2.retry_text));
    }
}
