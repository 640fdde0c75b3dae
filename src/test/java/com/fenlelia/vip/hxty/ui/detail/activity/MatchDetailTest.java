package com.fenlelia.vip.hxty.ui.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.livedata.LiveDataResult;

import com.fenlelia.vip.common.im.entity.PsScore;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.link.MatchNavigator;
import app.match.score.BasketballTimeManager;
import app.resources4.IdRes2;
import router.Router;
import run.OnScreen;
import java.util.concurrent.TimeUnit;
import stubserver.StubServer;

/**
 * A match detail opens only through MatchNavigator, on the screen of the match's sport. The match's requests
 * use paths the code hides (MatchHttpApi.matchStatusUrl / matchUrl, getMatchItemWithFocus), so the server answers
 * with its error envelope: the detail shows its empty placeholder, and its header no teams.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailTest {

    private static Intent open(int matchId, int sportId) {
        Application app = RuntimeEnvironment.getApplication();
        MatchNavigator.openMatchDetail(app, matchId, sportId);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the navigator opened nothing", started);
        return started;
    }

    @Test
    public void footballDetailShowsItsEmptyStateOnTheServersError() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication()); // as the splash screen does
        Intent started = open(5001, 1);
        assertEquals(BR.class.getName(), started.getComponent().getClassName());
        assertEquals(5001, started.getIntExtra("matchId", 0));
        BR page = Robolectric.buildActivity(BR.class, started).setup().get();
        for (int i = 0; i < 250 && page.detailVm.getMatchDetail().getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        LiveDataResult<?> detail = page.detailVm.getMatchDetail().getValue();
        assertNotNull("no answer to the match request", detail);
        assertFalse(detail.isSuccessed());
        assertEquals("未知接口 (空)", detail.getErrorMsg());
        // a failure that is not the server's 200/100200 shows the empty placeholder over the detail
        assertEquals(View.VISIBLE, page.getPlaceholderView().getVisibility());
        assertFalse(page.getPlaceholderView().isErrorState());
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // frames: the screen's layout
        OnScreen.assertOnScreen(page.getPlaceholderView());
        OnScreen.assertOnScreen(page.findViewById(IdRes2.tab_layout));
        OnScreen.assertOnScreen(page.findViewById(IdRes2.back_layout));
        assertEquals("", ((TextView) page.findViewById(IdRes2.text_home_name)).getText().toString());
    }

    @Test
    public void basketballDetailTakesPushesBeforeItsDetailLoads() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        BasketballMatchDetailActivity page = Robolectric.buildActivity(BasketballMatchDetailActivity.class, open(5002, 2)).setup().get();
        for (int i = 0; i < 250 && page.detailVm.getMatchDetail().getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertNull("the detail loaded", page.matchItem);
        // this match's live score and clock, pushed while the detail is still missing
        ShadowLog.clear();
        LiveEventBus.get("score_basketball_single", PsScore.class).post(new PsScore(70, 72, 5002, 2, 600, 0));
        LiveEventBus.get(BasketballTimeManager.INSTANCE.getMatchKey(5002), PsStatus.class).post(new PsStatus(5002, 2, 2, 2, "", 600));
        ShadowLooper.idleMainLooper();
        // the bus catches what a receiver throws and logs it
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("[LiveEventBus]")) {
            assertNull(item.msg, item.throwable);
        }
        assertFalse(page.isFinishing());
    }
}
