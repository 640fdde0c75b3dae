package com.fenlelia.vip.hxty1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

/** J14: the news tab, found by its route, loads its label tabs and an article list from the server. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    static <T extends View> List<T> find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        for (TextView t : find(v, TextView.class, new ArrayList<>())) if (t.isShown()) out.add(String.valueOf(t.getText()));
        return out;
    }

    @Test
    public void newsTabShowsArticles() throws Exception {
        StubServer.start();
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
            if (!lists.isEmpty() && lists.get(0).getAdapter() != null && lists.get(0).getAdapter().getItemCount() > 0) { list = lists.get(0); break; }
        }
        assertNotNull("no list filled", list);
        ShadowLooper.idleMainLooper();
        List<String> shown = texts(f.getView());
        // the label tabs from the server, and the first tab's articles: the football ones only
        assertTrue(shown.toString(), shown.containsAll(List.of("足球", "篮球", "视频", "热门", "德比日")));
        List<String> titles = new ArrayList<>();
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((com.fenlelia.vip.hxty1.data.InfoNews) row).getTitle());
        }
        assertEquals(List.of("Red FC 赢下德比", "转会传闻汇总"), titles);
        OnScreen.assertTextOnScreen(f.getView(), "足球");
        OnScreen.assertTextOnScreen(f.getView(), "Red FC 赢下德比");
        OnScreen.assertTextOnScreen(f.getView(), "转会传闻汇总");
    }
}
