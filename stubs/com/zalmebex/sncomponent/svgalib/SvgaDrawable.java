// Stand-in for the SVGA player's drawable (not served): holds the entity and the frame to show.
// No vector content is drawn (no SVGA renderer here), so it draws nothing.
package com.zalmebex.sncomponent.svgalib;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SvgaDrawable extends Drawable {

    private final SvgaVideoEntity videoItem;
    private int currentFrame;

    public SvgaDrawable(SvgaVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SvgaVideoEntity getVideoItem() {
        return videoItem;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
