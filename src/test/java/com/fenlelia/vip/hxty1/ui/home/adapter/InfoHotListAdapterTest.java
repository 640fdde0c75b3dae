/*
 * Checks that tapping the mov view in a hot list row passes that row's news id to the fragment set
 * on InfoHotListAdapter. A fragment subclass records the id that openNewsDetail receives instead
 * of opening anything. The adapter gets one news item and is put into a RecyclerView on a bare
 * activity, and the tap happens only after the looper has run the layout.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.ui.home.view.InfoHotListFragment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

/** The hot list's rows open their news through the list's fragment. */
@RunWith(RobolectricTestRunner.class)
public class InfoHotListAdapterTest {

    @Test
    public void tappingAPlainRowsPictureOpensItsNews() {
        // A one-element array lets the anonymous fragment write the id that the test reads
        // afterwards; a plain local would have to be effectively final.
        String[] opened = new String[1];
        InfoHotListFragment list = new InfoHotListFragment() {
            @Override
            public void openNewsDetail(String contentId, int type, int position) {
                opened[0] = contentId;
            }
        };
        InfoHotListAdapter adapter = new InfoHotListAdapter() {
            {
                // The instance initializer maps item type 1 to layout mm3 before any data reaches
                // the adapter.
                addItemType(1, LayoutRes2.mm3);
            }
        };
        adapter.setInfoHotListFragment(list);
        InfoNews news = new InfoNews();
        news.setId("5");
        news.setTitle("转会传闻汇总");
        adapter.setNewData(Collections.singletonList(news));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rows = new RecyclerView(activity);
        rows.setLayoutManager(new LinearLayoutManager(activity));
        rows.setAdapter(adapter);
        activity.setContentView(rows);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // getChildAt(0) is non-null only because the idle above let the list lay out its first
        // row.
        rows.getChildAt(0).findViewById(IdRes2.mov).performClick();

        assertEquals("5", opened[0]);
    }
}
