/*
 * Mounts the router's information home fragment, polls until its first list has rows, and checks
 * the label tabs and the first tab's article titles against the stub server's seeded news. An
 * extra article with reviewStatus "0" must appear neither in that tab nor in the Hot tab. The test
 * then switches to the Hot tab, taps a Basketball row into the detail activity and, once signed
 * in, likes a Reels row and waits for the store's likeCount to change. The static find, fragment
 * and tap helpers walk view and fragment trees and are reused by other tests in this package.
 */
package com.fenlelia.vip.hxty1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.ui.home.adapter.InfoNewsListAdapter;
import com.fenlelia.vip.hxty1.ui.home.view.InfoHotListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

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

/** The news tab, found by its route, loads its label tabs and an article list from the server; its Hot tab the server's index. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    /**
     * A depth-first walk in child order that tests the root as well, appends every match to out
     * and returns that same list, so callers pass in a fresh ArrayList.
     */
    static <T extends View> List<T> find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    /**
     * Keeps only TextViews whose isShown is true, so text inside hidden or gone branches does not
     * count.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        for (TextView t : find(v, TextView.class, new ArrayList<>())) if (t.isShown()) out.add(String.valueOf(t.getText()));
        return out;
    }

    /**
     * Returns the first fragment of the type, checking each fragment before its children; only
     * added fragments are searched inside, and null means there is none anywhere in the tree.
     */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Fragment one : fm.getFragments()) {
            if (type.isInstance(one)) return type.cast(one);
            T inner = one.isAdded() ? fragment(one.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void newsTabShowsArticles() throws Exception {
        // an article still under review stays out of the public feeds
        JsonObject review = new JsonObject();
        review.addProperty("title", "审核中");
        review.addProperty("categoryId", "1");
        review.addProperty("reviewStatus", "0");
        // The review article is stored before the fragment is built, so the screen's first
        // requests already see it.
        StubServer.start().store().add("news", review, null);
        Router.init(RuntimeEnvironment.getApplication());
        Fragment f = (Fragment) Router.getInstance().build("/INFORMATION/HomeInformationFragment").navigation();
        assertNotNull(f);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = null;
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            List<RecyclerView> lists = find(f.getView(), RecyclerView.class, new ArrayList<>());
            // Only the first RecyclerView in tree order is taken as the first tab's list, and the
            // loop stops as soon as its adapter holds a row.
            if (!lists.isEmpty() && lists.get(0).getAdapter() != null && lists.get(0).getAdapter().getItemCount() > 0) { list = lists.get(0); break; }
        }
        assertNotNull("no list filled", list);
        ShadowLooper.idleMainLooper();
        List<String> shown = texts(f.getView());
        // the label tabs from the server, and the first tab's articles: the football ones only
        assertTrue(shown.toString(), shown.containsAll(List.of("足球", "篮球", "视频", "热门", "德比日")));
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter's data rather than from views, so rows laid out off screen
        // still count; the exact list equality below also proves the review article is absent.
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((com.fenlelia.vip.hxty1.data.InfoNews) row).getTitle());
        }
        assertEquals(List.of("Red FC 赢下德比", "转会传闻汇总"), titles);
        OnScreen.assertTextOnScreen(f.getView(), "足球");
        OnScreen.assertTextOnScreen(f.getView(), "Red FC 赢下德比");
        OnScreen.assertTextOnScreen(f.getView(), "转会传闻汇总");
        // the publish entry is the Hot tab's, for a signed-in reader: none shows here
        for (View v : find(f.getView(), View.class, new ArrayList<>())) assertFalse("a publish entry shows", v.getId() == com.fenlelia.vip.R.id.editor_entry && v.isShown());

        // the Hot tab: the server's index of public articles
        View hot = OnScreen.assertTextOnScreen(f.getView(), "热门");
        while (!(hot instanceof SlidingTabLayout)) hot = (View) hot.getParent();
        ((SlidingTabLayout) hot).setCurrentTab(3, false);
        InfoHotListFragment hotList = null;
        RecyclerView rows = null;
        for (int i = 0; i < 300 && (rows == null || rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            hotList = fragment(host.getSupportFragmentManager(), InfoHotListFragment.class);
            // rows is cleared on each pass, so the loop can end only on a list found in that same
            // pass.
            rows = null;
            if (hotList != null && hotList.getView() != null) {
                for (RecyclerView r : find(hotList.getView(), RecyclerView.class, new ArrayList<>())) if (r.getAdapter() instanceof InfoNewsListAdapter) rows = r;
            }
        }
        assertNotNull("the Hot tab shows no list", rows);
        List<String> hotTitles = new ArrayList<>();
        for (Object row : ((InfoNewsListAdapter) rows.getAdapter()).getData()) hotTitles.add(((InfoNews) row).getTitle());
        // Five public articles from every category in the order the index returns them, with the
        // reviewStatus "0" article left out.
        assertEquals(List.of("Red FC 赢下德比", "Lakers 惜败", "德比集锦", "Worlds：Alpha 晋级决赛",
                "转会传闻汇总"), hotTitles);
        OnScreen.assertTextOnScreen(hotList.getView(), "Lakers 惜败");

        // the Basketball tab's row of news 2 (whose author is user 2) opens news 2
        tap(f.getView(), "篮球");
        // Switching tabs loads asynchronously, so the test waits for the row's title before
        // tapping it.
        for (int i = 0; i < 300 && !texts(f.getView()).contains("Lakers 惜败"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        tap(f.getView(), "Lakers 惜败");
        // The started intent is replayed into a new detail activity here, because Robolectric
        // records activity starts without running them.
        android.content.Intent started = run.Session.started(host);
        android.app.Activity detail = Robolectric.buildActivity(com.fenlelia.vip.hxty1.ui.detail.ARG.class, started).setup().get();
        for (int i = 0; i < 300 && !texts(detail.getWindow().getDecorView()).contains("Lakers 惜败"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        OnScreen.assertTextOnScreen(detail.getWindow().getDecorView(), "Lakers 惜败");
        // The page shows news 2's title and not news 1's, which proves the tap opened the tapped
        // row's article.
        assertTrue(!texts(detail.getWindow().getDecorView()).contains("Red FC 赢下德比"));

        // the Video tab (Reels): a signed-in reader's like on a row is sent, and the row shows it
        run.Session.signIn(1);
        ((SlidingTabLayout) hot).setCurrentTab(2, false);
        // The Reels tab is index 2; like is the first ll_like inside the fragment's view, taken
        // once 德比集锦 shows there.
        View like = null;
        for (int i = 0; i < 300 && like == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            com.fenlelia.vip.hxty1.ui.home.view.InfoVideoListFragment reels = fragment(host.getSupportFragmentManager(), com.fenlelia.vip.hxty1.ui.home.view.InfoVideoListFragment.class);
            if (reels != null && reels.getView() != null && OnScreen.shows(reels.getView(), "德比集锦")) like = reels.getView().findViewById(com.fenlelia.vip.R.id.ll_like);
        }
        assertNotNull("no Reels row", like);
        like.performClick();
        // Waits until the store's news 3 has likeCount "6".
        for (int i = 0; i < 300 && StubServer.get().store().find("news", java.util.Map.of("id", "3", "likeCount", "6")).isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Both the row's own counter and the stored value must read 6, so the row reflects the
        // same like that reached the server.
        assertEquals(List.of("6", "6"), List.of(((TextView) like.findViewById(com.fenlelia.vip.R.id.tv_like_count)).getText().toString(),
                StubServer.get().store().byId("news", "3").get("likeCount").getAsString()));
    }

    /** A tap on the shown label, taken by the row or tab around it. */
    static void tap(View root, String label) {
        // Keeps the last shown TextView whose text is exactly the label, then climbs to its
        // nearest clickable ancestor; if there is none, the click lands on the topmost view of the
        // chain.
        View view = null;
        for (TextView t : find(root, TextView.class, new ArrayList<>())) if (t.isShown() && label.contentEquals(t.getText())) view = t;
        assertNotNull("no " + label, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }
}
