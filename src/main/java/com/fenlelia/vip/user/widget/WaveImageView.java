/*
 * Scrolls a wave image sideways in an endless loop. The constructor builds a wider bitmap from a
 * screen-wide copy of the image's right end followed by the whole image, then scrolls to the right
 * end. While attached, the handler moves the scroll 2 px toward 0 every 4 ms. At 0 the view shows
 * that copied strip, which matches the right end, so jumping back hides the seam.
 */
package com.fenlelia.vip.user.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.res3.DrawableRes2;

// scrolls the wave image in an endless loop
public class WaveImageView extends ImageView {
    Bitmap waveBitmap;
    int scrollIntervalMs = 4;
    int screenWidth = getResources().getDisplayMetrics().widthPixels;

    public WaveImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Bitmap origin = BitmapFactory.decodeResource(getResources(), DrawableRes2.wave);
        // The source image must be at least screenWidth wide, or this call throws. With 1500 px
        // and 1080 px, the copied strip is x 420 to 1500, the result is 2580 px wide, and the
        // start scroll is 1500.
        Bitmap firstpart = Bitmap.createBitmap(origin, origin.getWidth() - screenWidth, 0, screenWidth, origin.getHeight());
        waveBitmap = Bitmap.createBitmap(origin.getWidth() + firstpart.getWidth(), origin.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(waveBitmap);
        canvas.drawBitmap(firstpart, 0, 0, null);
        canvas.drawBitmap(origin, firstpart.getWidth(), 0, null);
        setImageBitmap(waveBitmap);
        scrollTo(waveBitmap.getWidth() - screenWidth, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scrollHandler.sendEmptyMessage(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrollHandler.removeCallbacksAndMessages(null);
    }

    private final Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    scrollBy(-2, 0);
                    if (getScrollX() <= 0) {
                        scrollTo(waveBitmap.getWidth() - screenWidth, 0);
                    }
                    sendEmptyMessageDelayed(0, scrollIntervalMs);
                    break;
            }
        }
    };
}
