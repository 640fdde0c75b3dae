/*
 * Renders LiveInfoVideoAdapter in a plain Activity whose only content is a RecyclerView with a
 * linear layout manager. It gives the adapter two beans, idles the looper so both rows are laid
 * out, and then checks each title. It also checks that the layout_last_item strip is hidden on the
 * first row and shown only on the last.
 */
package com.fenlelia.vip.main.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.live.data.LiveVideoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import res.ViewIds;
import run.OnScreen;

/** Replay video rows: each shows its title and counts, and the last one the list's end strip. */
@RunWith(RobolectricTestRunner.class)
public class LiveInfoVideoAdapterTest {

    @Test
    public void videoRowsShowTheirTitlesAndTheLastEndsTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        LiveInfoVideoAdapter adapter = new LiveInfoVideoAdapter();
        // Data is set before the adapter is attached; with two items, index 0 is a middle row and
        // index 1 is the last.
        adapter.setNewData(Arrays.asList(video("英超第一轮回放", "1200"), video("西甲焦点战回放", "35")));
        list.setAdapter(adapter);
        ShadowLooper.idleMainLooper();

        OnScreen.assertTextOnScreen(list, "英超第一轮回放");
        OnScreen.assertTextOnScreen(list, "西甲焦点战回放");
        // GONE rather than INVISIBLE is expected, so a non-last row takes up no space for the
        // strip.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(ViewIds.layout_last_item).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(ViewIds.layout_last_item).getVisibility());
    }

    /**
     * Builds a bean in which only the title and the view count vary; the other fields are fixed so
     * every row binds the same values.
     */
    private static LiveVideoBean video(String title, String browse) {
        LiveVideoBean video = new LiveVideoBean();
        video.setTitle(title);
        video.setBrowseNum(browse);
        video.setBarrageNum("8");
        video.setVideoDuration("90:00");
        video.setVideoQuality("高清");
        video.setAnchorNickName("主播小李");
        video.setStartTime("08-12 20:00");
        return video;
    }
}
