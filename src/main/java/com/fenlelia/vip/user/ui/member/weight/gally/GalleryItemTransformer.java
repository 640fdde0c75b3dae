package com.fenlelia.vip.user.ui.member.weight.gally;

import android.view.View;

/**
 * Shows the centred card at full size and the side cards smaller, in proportion to their distance.
 */
public class GalleryItemTransformer implements GalleryLayoutManager.ItemTransformer {
    private static final float SIDE_SCALE = 0.85f;

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = 1f - (1f - SIDE_SCALE) * Math.abs(fraction);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
