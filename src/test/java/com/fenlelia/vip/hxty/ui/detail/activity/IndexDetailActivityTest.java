package com.fenlelia.vip.hxty.ui.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.hxty.data.IndexParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import res.Ids;
import run.OnScreen;
import stubserver.StubServer;

/**
 * An index (odds) detail, opened as the index tab opens it for a bookmaker's row. The index tab's bookmaker list
 * comes from a request whose path the code hides, so the detail has no bookmaker to ask for: it shows the teams and
 * its empty state. A tap on a kind's tab switches to that kind, which shows chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexDetailActivityTest {

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void detailShowsTheTeamsAndItsEmptyState() throws Exception {
        StubServer.start();
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the params IndexSubFragment builds for a tapped row of match 5001
        IndexParams params = new IndexParams();
        params.setMatchType(1);
        params.setOdsType("1");
        params.setBookName("Book 1");
        params.setHostName("Red FC");
        params.setGuestName("Blue FC");
        params.setHalf(false);
        params.setMatchTime(1797242400000L);
        params.setKey("5001");
        params.setTypeId_ori("1");
        IndexDetailActivity.start(caller, params, new ArrayList<>());
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started);
        IndexDetailActivity page = Robolectric.buildActivity(IndexDetailActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        OnScreen.assertTextOnScreen(page.findViewById(Ids.host_name), "Red FC");
        OnScreen.assertTextOnScreen(page.findViewById(Ids.guest_name), "Blue FC");
        // a football index shows the corner tab as its fourth kind
        TextView corner = (TextView) ((ViewGroup) page.findViewById(Ids.type_tabs)).getChildAt(3);
        assertEquals("角球", corner.getText().toString());
        OnScreen.assertOnScreen(corner);
        View placeholder = page.findViewById(Ids.placeholder_view);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 150 && !seen.contains("暂无数据"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            seen.clear();
            texts(placeholder, seen);
        }
        assertTrue(seen.toString(), seen.contains("暂无数据"));
        OnScreen.assertTextOnScreen(placeholder, "暂无数据");
        OnScreen.assertTextOnScreen(page.findViewById(Ids.title_bar), "指数详情");

        // a tap on a kind's tab (its tag names the kind) selects it and reloads for that kind
        corner.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue("the tapped tab is not selected", corner.isSelected());
        assertFalse(((ViewGroup) page.findViewById(Ids.type_tabs)).getChildAt(0).isSelected());
        TextView first = (TextView) ((ViewGroup) page.findViewById(Ids.type_tabs)).getChildAt(0);
        assertNotEquals("the chosen tab looks like the others", first.getCurrentTextColor(), corner.getCurrentTextColor());
        assertFalse(page.isFinishing());
    }
}
