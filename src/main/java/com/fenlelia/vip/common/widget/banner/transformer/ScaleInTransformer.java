package com.fenlelia.vip.common.widget.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks the banner pages beside the current one down to minScale, so the side pages peek out
 * smaller; offset is the padding the pager leaves for them.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private final float minScale;
    private final int offset;

    public ScaleInTransformer(float minScale, int offset) {
        this.minScale = minScale;
        this.offset = offset;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = page.getWidth();
        if (width == 0) {
            return;
        }
        float shifted = position - (float) offset / width;
        float distance = Math.min(1f, Math.abs(shifted));
        float scale = 1f - (1f - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
