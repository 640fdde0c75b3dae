/*
 * Shifts each page horizontally by -offset × position for positions above -1. For example, offset
 * 100 at position 0.5 gives translationX -50, while a page at -1 or below keeps whatever
 * translation it last had.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScrollOffsetTransformer implements ViewPager.PageTransformer {
    private int offset;

    public ScrollOffsetTransformer(int offset){
        this.offset = offset;
    }

    @Override
    public void transformPage(View page, float position) {
        Log.d("azzz", "page = " + page + ",pos = " + position);
        if(position > -1) {
            page.setTranslationX(-(float)offset * position);
        }
    }
}
