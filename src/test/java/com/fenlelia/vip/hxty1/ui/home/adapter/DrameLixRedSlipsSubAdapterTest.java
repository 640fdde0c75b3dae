/*
 * Checks that DrameLixRedSlipsSubAdapter, given a host fragment and a list of page fragments, puts
 * each page into a ViewPager2. A plain FragmentActivity hosts Host, whose whole view is the pager,
 * and the adapter gets two Page fragments that each show their title. After the adapter is set,
 * and again after the page is switched, the test idles the main looper so the pager can lay out
 * and attach the page before its text is looked for.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import run.OnScreen;

/** The league database's pages in a pager. */
@RunWith(RobolectricTestRunner.class)
public class DrameLixRedSlipsSubAdapterTest {

    /**
     * Page shows only the title from its arguments, so it must be made through of; a Page built
     * without arguments would fail with a null pointer on getArguments().
     */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView text = new TextView(inflater.getContext());
            text.setText(getArguments().getString("title"));
            return text;
        }

        static Page of(String title) {
            Page page = new Page();
            Bundle args = new Bundle();
            args.putString("title", title);
            page.setArguments(args);
            return page;
        }
    }

    /**
     * Host's view is the pager itself, so host.getView() can be cast straight to ViewPager2.
     */
    public static class Host extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            ViewPager2 pager = new ViewPager2(inflater.getContext());
            // generateViewId gives the pager an id that clashes with no id from the layout
            // resources.
            pager.setId(View.generateViewId());
            return pager;
        }
    }

    @Test
    public void pagerShowsEachPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Host host = new Host();
        // commitNow runs the transaction at once, so Host's view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        ViewPager2 pager = (ViewPager2) host.getView();

        pager.setAdapter(new DrameLixRedSlipsSubAdapter(host, Arrays.asList(Page.of("足球联赛"), Page.of("篮球联赛"))));
        // Advancing the looper's clock by 100 ms runs the posted layout and fragment work that
        // attaches the first page.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        OnScreen.assertTextOnScreen(pager, "足球联赛");
        // false jumps without smooth scrolling, so one short idle is enough before the second page
        // is looked for.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(OnScreen.shows(pager, "篮球联赛"));
    }
}
