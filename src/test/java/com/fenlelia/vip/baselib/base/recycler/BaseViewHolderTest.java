/*
 * Stacks two BaseRecyclerAdapter sections in a vlayout DelegateAdapter and checks that a click on
 * a row reaches the onItemClick of the section that owns the row, with that section's own item.
 * Each section records clicks in its own list. A global position mapped to the wrong section, or
 * to the wrong local index, would therefore show up as a wrong entry in one of the two lists.
 */
package com.fenlelia.vip.baselib.base.recycler;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseViewHolderTest {

    /**
     * Adapter whose rows are bare TextViews showing the item; clicked collects, in order, every
     * item whose onItemClick fired in this section.
     */
    private static class Section extends BaseRecyclerAdapter<String> {
        final List<String> clicked = new ArrayList<>();

        Section(Context context, String... items) {
            super(context);
            addItems(Arrays.asList(items));
        }

        @Override
        public BaseViewHolder<String> createItemViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<String>(getContext(), new TextView(parent.getContext())) {
                @Override
                public void bindData(String item) {
                    ((TextView) itemView).setText(item);
                }

                @Override
                protected void onItemClick(String item) {
                    clicked.add(item);
                }
            };
        }
    }

    @Test
    public void rowOfASectionInADelegateAdapterClicksItsOwnItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        VirtualLayoutManager manager = new VirtualLayoutManager(activity);
        list.setLayoutManager(manager);
        DelegateAdapter delegate = new DelegateAdapter(manager);
        Section first = new Section(activity, "a", "b");
        Section second = new Section(activity, "c", "d");
        delegate.addAdapter(first);
        delegate.addAdapter(second);
        list.setAdapter(delegate);
        activity.setContentView(list);
        // Runs the pending layout pass so the four rows have view holders before they are looked
        // up by position.
        ShadowLooper.idleMainLooper();

        // Global position 3 is the second row of the second section (a, b | c, d), so its local
        // index is 1 and its item is d; position 0 is a in the first section.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(Arrays.asList("d"), second.clicked);
        assertEquals(Arrays.asList("a"), first.clicked);
    }
}
