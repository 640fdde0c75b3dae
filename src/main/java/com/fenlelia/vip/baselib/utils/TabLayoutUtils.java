package com.fenlelia.vip.baselib.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/** Marks the selected tab of a sliding tab strip: its title bold, the others regular, each tab sized to its title. */
public final class TabLayoutUtils {
    public static final TabLayoutUtils INSTANCE = new TabLayoutUtils();

    private TabLayoutUtils() {
    }

    public void adjustTabWidth(int position, SlidingTabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView title = tabLayout.getTitleView(i);
            if (title != null) {
                title.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                title.requestLayout();
            }
        }
    }
}
