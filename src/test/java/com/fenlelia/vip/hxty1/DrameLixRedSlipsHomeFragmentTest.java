package com.fenlelia.vip.hxty1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.R;
import com.fenlelia.vip.hxty1.ui.home.view.DrameLixRedSlipsSubFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import router.Router;
import run.OnScreen;
import stubserver.StubServer;

/**
 * The database tab, found by its route as the home screen finds it, shows football and basketball pages with
 * the continents. A continent's leagues come from a request whose path the code hides (MatchHttpApi.getContinentLeague
 * asks the bare base URL): the page shows the server's error in its placeholder.
 */
@RunWith(RobolectricTestRunner.class)
public class DrameLixRedSlipsHomeFragmentTest {

    @Test
    public void databaseTabShowsContinentsAndTheLeagueRequestsError() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Fragment home = (Fragment) Router.getInstance().build("/INFORMATION/DrameLixRedSlipsHomeFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        DrameLixRedSlipsSubFragment football = null;
        View placeholder = null;
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof DrameLixRedSlipsSubFragment && f.getView() != null && football == null) football = (DrameLixRedSlipsSubFragment) f;
            }
            if (football != null) {
                placeholder = football.getView().findViewById(R.id.l9);
                TextView message = placeholder.findViewById(R.id.empty_text);
                if (placeholder.getVisibility() == View.VISIBLE && "未知接口 (空)".equals(message.getText().toString())) break;
            }
        }
        assertNotNull("no football page", football);
        SlidingTabLayout continents = football.getView().findViewById(R.id.nq);
        String[] expected = {"国际", "欧洲", "亚洲", "南美洲", "北美洲", "非洲", "大洋洲"};
        assertEquals(expected.length, continents.getTabCount());
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // frames: the screen's layout
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], continents.getTitleView(i).getText().toString());
        OnScreen.assertOnScreen(continents.getTitleView(0));
        OnScreen.assertTextOnScreen(placeholder, "未知接口 (空)");

        // a team page, opened as the live search's team row opens it, shows its header's background above its pager
        Router.getInstance().build("/SCORE/DrameLixDetailTeamActivity").withSerializable("sportId", 1).withSerializable("teamId", 1).navigation(host);
        android.app.Activity team = Robolectric.buildActivity(com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixTeamDetailActivity.class,
                org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        OnScreen.assertOnScreen(team.findViewById(R.id.mrw));
    }
}
