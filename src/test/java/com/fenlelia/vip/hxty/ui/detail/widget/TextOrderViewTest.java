/*
 * Builds a TextOrderView directly, binds it, sets its state to 2 and binds again. It then checks
 * that the two binds left a single child and that the order icon was made from
 * icon_paixu_xiashang.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources4.DrawableIds;
import app.resources4.IdRes2;

/**
 * A sortable column header: a new sort state shows on the next bind, as the setter says.
 */
@RunWith(RobolectricTestRunner.class)
public class TextOrderViewTest {

    @Test
    public void bindAgainShowsTheNewSortStateOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextOrderView header = new TextOrderView(activity);
        header.setText("得分");
        header.bind();
        header.setStatue(2);
        header.bind();
        // If the second bind inflated the header again, this would count two children.
        assertEquals("the header is shown twice", 1, header.getChildCount());
        ImageView icon = header.findViewById(IdRes2.iv_order);
        assertEquals(DrawableIds.icon_paixu_xiashang, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
