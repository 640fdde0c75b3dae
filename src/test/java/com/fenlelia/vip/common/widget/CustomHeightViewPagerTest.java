/*
 * Measures CustomHeightViewPager with an exact 400 px width and an AT_MOST 2000 px height. Its
 * measured height follows the page chosen by setCurrentIndex: 120 for the second page, then 300
 * for the first.
 */
package com.fenlelia.vip.common.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pager takes the height of the page that it shows. */
@RunWith(RobolectricTestRunner.class)
public class CustomHeightViewPagerTest {

    @Test
    public void pagerTakesItsCurrentPagesHeight() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CustomHeightViewPager pager = new CustomHeightViewPager(activity);
        TextView first = new TextView(activity);
        first.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        // A fixed 300 px layout height and a 300 px minimum, so this page measures 300 either way.
        first.setMinHeight(300);
        TextView second = new TextView(activity);
        // With no layout params, the 120 px minimum alone sets this page's height.
        second.setMinHeight(120);
        pager.setPageView(0, first);
        pager.setPageView(1, second);
        pager.setCurrentIndex(1);
        int width = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        // AT_MOST leaves room up to 2000, so the result comes from the shown page, not from the
        // spec.
        pager.measure(width, View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        assertEquals(120, pager.getMeasuredHeight());
        // Switching back needs a fresh measure pass for the pager to pick up the other page's
        // height.
        pager.setCurrentIndex(0);
        pager.measure(width, View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        assertEquals(300, pager.getMeasuredHeight());
    }
}
