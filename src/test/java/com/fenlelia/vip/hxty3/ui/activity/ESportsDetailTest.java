package com.fenlelia.vip.hxty3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenlelia.vip.common.vm.CommonMatchVM;
import com.flyco.tablayout.SlidingTabLayout;

import app.livedata.LiveDataResult;
import app.res2.DrawableRes2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import res.ViewIds;
import router.Router;
import run.OnScreen;
import stubserver.StubServer;

/**
 * An e-sports match detail, opened as a player's match record opens it (CsDetailActivity.start with the match
 * and battle ids). Every extra travels under one hidden key, so the last one put (the battle id) is the id the
 * detail asks for. The detail request asks a path the code hides (MatchApi.MATCH_PATH): the server answers with its
 * error, and with no match the header shows only the game's icon and the detail builds no tabs. (Its error goes to
 * showPlaceholderEmpty, which shows nothing: the screen hands no placeholder to its base; nor does it offer the
 * animation or live entry, which only a match's data turns on. The vote request is never
 * sent: the report service's route is hidden, and building it throws first.)
 */
@RunWith(RobolectricTestRunner.class)
public class ESportsDetailTest {

    @Test
    public void csDetailShowsTheServersErrorWithAnEmptyHeaderAndNoTabs() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CsDetailActivity.start(caller, "7001", "70011");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull("the record opened nothing", started);
        assertEquals(CsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("70011", started.getStringExtra(""));

        CsDetailActivity page = Robolectric.buildActivity(CsDetailActivity.class, started).setup().get();
        CommonMatchVM vm = new ViewModelProvider(page, new ViewModelProvider.AndroidViewModelFactory(page.getApplication()))
                .get(CommonMatchVM.class);
        for (int i = 0; i < 250 && vm.matchInfoLive.getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        LiveDataResult<?> detail = vm.matchInfoLive.getValue();
        assertNotNull("no answer to the detail request", detail);
        assertFalse(detail.isSuccessed());
        assertEquals("未知接口 (空)", detail.getErrorMsg());

        assertEquals(DrawableRes2.ic_sport_cs, shadowOf(((ImageView) page.findViewById(ViewIds.sport_icon)).getDrawable()).getCreatedFromResId());
        assertEquals("", ((TextView) page.findViewById(ViewIds.host_name)).getText().toString());
        assertEquals("", ((TextView) page.findViewById(ViewIds.league_name)).getText().toString());
        assertEquals(0, ((SlidingTabLayout) page.findViewById(ViewIds.tab_layout)).getTabCount());
        // the header shows the game under the toolbar's back, follow and report buttons
        OnScreen.assertOnScreen(page.findViewById(ViewIds.sport_icon));
        OnScreen.assertOnScreen(page.findViewById(ViewIds.back));
        OnScreen.assertOnScreen(page.findViewById(ViewIds.follow));
        // with no match, no animation or live entry is offered
        assertFalse(page.findViewById(ViewIds.entry_layout).isShown());
        assertFalse(page.findViewById(ViewIds.animation_entry).isShown());
        assertFalse(page.findViewById(ViewIds.live_entry).isShown());
    }

    @Test
    public void backClosesTheDetailWhenNoVideoOrAnimationShows() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CsDetailActivity.start(caller, "7001", "70011");
        CsDetailActivity page = Robolectric.buildActivity(CsDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // presses within 600 ms of the screen's start are ignored
        Thread.sleep(700);
        ShadowLooper.idleMainLooper();

        page.onBackPressed();
        assertTrue("back left the detail open", page.isFinishing());
    }

    @Test
    public void dotaDetailAskedForATabIsStartedWithIt() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DotaDetailActivity.startDotaDetailWithTab(caller, "7001", "赛况");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(DotaDetailActivity.class.getName(), started.getComponent().getClassName());
        // every extra travels under the one hidden key, so the tab, put last, is the value there
        assertEquals("赛况", started.getStringExtra(""));
    }
}
