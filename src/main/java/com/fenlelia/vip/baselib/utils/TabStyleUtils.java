package com.fenlelia.vip.baselib.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Tab title styling of the home tab bars: the selected title is bold, the others regular.
 */
public final class TabStyleUtils {

    public static final TabStyleUtils INSTANCE = new TabStyleUtils();

    private TabStyleUtils() {
    }

    public void adjustTabs(int selectedIndex, SlidingTabLayout tabLayout) {
        if (tabLayout == null) return;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView title = tabLayout.getTitleView(i);
            if (title != null) {
                title.setTypeface(i == selectedIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }
}
