/*
 * Fills FilterHeaderView with seven days starting today, with only today flagged. It checks that
 * selectByTime for a time outside those days returns null and also removes the highlight from
 * today's row in the date RecyclerView.
 */
package com.fenlelia.vip.common.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.resources2.IdRes2;
import com.fenlelia.vip.baselib.utils.DateUtils2;

/** The score lists' date strip shows the day that the list is on. */
@RunWith(RobolectricTestRunner.class)
public class FilterHeaderViewTest {

    @Test
    public void aTimeOnNoListedDayClearsTheShownHighlight() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FilterHeaderView header = new FilterHeaderView(activity);
        activity.setContentView(header);
        List<FilterHeaderView.DateItem> days = new ArrayList<>();
        // The days run from today to today + 6, and only index 0 is passed true.
        for (int i = 0; i < 7; i++) {
            days.add(new FilterHeaderView.DateItem(DateUtils2.addDays(new Date(), i), i == 0));
        }
        // The second argument is today's formatted date, so today is the shown day before the
        // jump.
        header.setData(days, DateUtils2.formatDate(new Date()));
        // RecyclerView lays out its rows on the looper, so view holders exist only after idling.
        ShadowLooper.idleMainLooper();
        RecyclerView list = header.findViewById(IdRes2.rv_date_list);
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.isSelected());

        // the first match of the list falls 30 days on, a day that the strip doesn't list
        assertNull(header.selectByTime(DateUtils2.addDays(new Date(), 30).getTime()));
        // Idled again so any rebind of the row has run before its selected state is read.
        ShadowLooper.idleMainLooper();
        assertFalse("today still shows highlighted", list.findViewHolderForAdapterPosition(0).itemView.isSelected());
    }
}
