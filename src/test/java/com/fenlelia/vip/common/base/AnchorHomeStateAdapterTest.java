/*
 * Checks under Robolectric that an AnchorHomeStateAdapter subclass, given two fragments but only
 * one title, reports a count of two and returns that title for page 0. It also checks that a
 * ViewPager using the adapter attaches the first fragment's view to itself. The pager is placed in
 * the activity with an id before the adapter is set. The main looper is idled before the view is
 * checked.
 */
package com.fenlelia.vip.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.widget.LabelCount;

@RunWith(RobolectricTestRunner.class)
public class AnchorHomeStateAdapterTest {

    /**
     * Minimal page whose view is a single TextView; it is public and static because the fragment
     * manager recreates fragments by reflection through a no-argument constructor.
     */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle state) {
            TextView text = new TextView(inflater.getContext());
            text.setText("page");
            return text;
        }
    }

    /**
     * Subclass through which the test reaches the three-argument base constructor.
     */
    static class Adapter extends AnchorHomeStateAdapter {
        Adapter(FragmentManager fm, List<Fragment> fragments, List<LabelCount> titles) {
            super(fm, fragments, titles);
        }
    }

    @Test
    public void aPagerOnTheAdapterShowsItsFirstPageUnderItsTitle() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // Fragment pager adapters add pages into the container by its id, so the pager needs a
        // generated id before setAdapter.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        LabelCount title = new LabelCount();
        title.label = "热门";
        title.count = 0;
        Fragment first = new Page();
        // Two fragments against one title: the count follows the fragment list, not the title
        // list.
        Adapter adapter = new Adapter(activity.getSupportFragmentManager(), Arrays.asList(first, new Page()), Arrays.asList(title));

        pager.setAdapter(adapter);
        ShadowLooper.idleMainLooper();

        assertEquals(2, adapter.getCount());
        assertEquals("热门", adapter.getPageTitle(0));
        // The first fragment's view having the pager as parent shows that the adapter added page 0
        // to this pager.
        assertSame(pager, first.getView().getParent());
    }
}
