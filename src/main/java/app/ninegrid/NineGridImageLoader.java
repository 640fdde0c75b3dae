/*
 * Supplies NineGridView with image loading: displayImage chooses a placeholder drawable by the
 * skin's night-mode state and passes it, with the caller's default and null image ids, to
 * ImageLoader.
 */
package app.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.fenlelia.vip.common.widget.multiview.NineGridView;

import app.config3.SkinManager;
import app.resources2.DrawableIds;
import app.util.ImageLoader;

/**
 * Description :九宫图图片加载实现
 */

public class NineGridImageLoader implements NineGridView.GridImageLoader {
    @Override
    public Bitmap getCachedBitmap(String url) {
        // Returns null for every url, so no cached bitmap is ever offered.
        return null;
    }

    @Override
    public void displayImage(Context context, ImageView imageView, String url, int defaultImgId, int nullImgId) {
        // Night mode uses the DrawableIds.l_l placeholder; otherwise icon_default_info_ball is
        // used.
        if (SkinManager.getInstance().isNightMode()) {
            ImageLoader.displayResizedWithPlaceholder(context, url, imageView, DrawableIds.l_l, defaultImgId, nullImgId);
        } else {
            ImageLoader.displayResizedWithPlaceholder(context, url, imageView, DrawableIds.icon_default_info_ball, defaultImgId, nullImgId);
        }
    }
}
