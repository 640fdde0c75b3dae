package com.fenlelia.vip.hxty3.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.R;
import com.fenlelia.vip.hxty3.ui.fragment.MatchHomeSubESportsFragment;
import com.fenlelia.vip.hxty3.ui.fragment.MatchListESportsFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import router.Router;
import run.OnScreen;
import stubserver.StubServer;

/**
 * The e-sports match tab, found by its route as the home screen's match tab finds it. Its game tabs come from the
 * feature switches (all on by default); the shown game's page holds its five match lists. The lists themselves load
 * nothing: their date pattern and request paths are hidden in the code (DateUtils2, ApiUrls).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchHomeESportsTest {

    @Test
    public void gameTabsAndTheShownGamesListPagesShow() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Fragment home = (Fragment) Router.getInstance().build("/E_MATCH/EMATCH_HOME_FRAGMENT").navigation();
        assertTrue(home instanceof MatchHomeESportsFragment);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        SlidingTabLayout games = home.getView().findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < games.getTabCount(); i++) titles.add(games.getTitleView(i).getText().toString());
        assertEquals(List.of("LOL", "DOTA2", "CS:GO", "KOG"), titles);

        // the shown game page (LOL): all, live, schedule, results, followed
        Fragment lol = home.getChildFragmentManager().getFragments().get(0);
        assertTrue(lol instanceof MatchHomeSubESportsFragment);
        List<Fragment> lists = lol.getChildFragmentManager().getFragments();
        for (int i = 0; i < 100 && lists.size() < 5; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            lists = lol.getChildFragmentManager().getFragments();
        }
        assertEquals(5, ((SlidingTabLayout) lol.getView().findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(5, lists.size());
        for (Fragment list : lists) assertTrue(list instanceof MatchListESportsFragment);
        ShadowLooper.idleMainLooper();
        for (String title : titles) OnScreen.assertTextOnScreen(games, title);
        // the shown game's page fills the screen under the game tabs: its list tabs and its filter action, then its lists
        androidx.viewpager.widget.ViewPager pages = home.getView().findViewById(R.id.view_pager);
        android.view.View shown = home.getChildFragmentManager().getFragments().get(pages.getCurrentItem()).getView();
        OnScreen.assertOnScreen(shown.findViewById(R.id.view_action));
        OnScreen.assertOnScreen(shown.findViewById(R.id.view_pager));
    }
}
