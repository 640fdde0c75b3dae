/*
 * Builds a bare activity holding a RecyclerView with a two-column vertical staggered grid and
 * binds one MicroVideoList item through MicroVideoHomeAapter. One main-looper pass then lays it
 * out. The test reads back the row's title, like count and view count, and compares the cover's
 * laid-out height and width to show it takes an upright shape.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenlelia.vip.user.entity.MicroVideoList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.res3.ViewIds;
import run.OnScreen;

/** A micro-video row of the account pages, in a list of two columns, shows its video, its cover in the video's upright shape. */
@RunWith(RobolectricTestRunner.class)
public class MicroVideoHomeAapterTest {

    @Test
    public void aRowShowsItsVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        activity.setContentView(list);
        MicroVideoList video = new MicroVideoList();
        video.setTitle("德比集锦");
        video.setLikeCount("5");
        video.setPageViews("128");
        // 720 by 1280 is a 9:16 upright shape. The cover check below only needs height greater
        // than width, so any taller-than-wide size would pass it.
        video.setWidth(720);
        video.setHigh(1280);
        MicroVideoHomeAapter adapter = new MicroVideoHomeAapter();
        adapter.setNewData(new ArrayList<>(List.of(video)));
        list.setAdapter(adapter);
        // Runs the pending layout pass. Without it the list has no children yet, and getChildAt(0)
        // would return null.
        ShadowLooper.idleMainLooper();

        View row = list.getChildAt(0);
        assertEquals("德比集锦", ((TextView) row.findViewById(ViewIds.tv_video_title)).getText().toString());
        assertEquals("5", ((TextView) row.findViewById(ViewIds.tv_like_count)).getText().toString());
        assertEquals("128", ((TextView) row.findViewById(ViewIds.tv_view_count)).getText().toString());
        OnScreen.assertOnScreen(row.findViewById(ViewIds.tv_video_title));
        View cover = row.findViewById(ViewIds.iv_cover);
        // The failure message carries the measured size, for example "cover 360x640", so a failing
        // run shows the shape it actually got.
        assertTrue("cover " + cover.getWidth() + "x" + cover.getHeight(), cover.getHeight() > cover.getWidth());
        OnScreen.assertOnScreen(cover);
    }
}
