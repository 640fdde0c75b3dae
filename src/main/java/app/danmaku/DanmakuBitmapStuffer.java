/*
 * measure and drawDanmaku work as a pair for a danmaku whose tag is a List. measure sets
 * paintWidth to the text width plus two edge widths and paintHeight to fixedHeight, and
 * drawDanmaku lays the three slices out in that box. It then centres the text in the box
 * vertically and horizontally. The bitmaps sit behind SoftReferences, so one can be cleared at any
 * time and that danmaku is then not drawn.
 */
package app.danmaku;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import java.lang.ref.SoftReference;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

/**
 * Draws each danmaku as three stretched bitmaps (left edge, centre, right edge) with white centred
 * text on top. A plain danmaku, whose tag is no bitmap list, is measured and drawn as
 * SpannedCacheStuffer does, so plain and bubble danmaku can share this renderer.
 */
public class DanmakuBitmapStuffer extends SpannedCacheStuffer {
    /**
     * Width of each side slice; measure also adds it twice to the text width.
     */
    private float edgeWidth;
    /**
     * Becomes paintHeight for every list-tagged danmaku, whatever its text size.
     */
    private float fixedHeight;

    public DanmakuBitmapStuffer(float edge, float fixHeight) {
        super();
        edgeWidth = edge;
        fixedHeight = fixHeight;
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (danmaku == null) {
            return;
        }
        // Any List tag takes the bubble path here; its size is checked only when drawing.
        if (!(danmaku.tag instanceof List)) {
            super.measure(danmaku, paint, fromWorkerThread);
            return;
        }

        // 弹幕文本对象的宽度等于文本宽度+左右边框宽度
        paint.setTextSize(danmaku.textSize);
        // text must be a String. With text 100 px wide and edgeWidth 20, paintWidth is 140.
        danmaku.paintWidth = paint.measureText((String) danmaku.text) + edgeWidth * 2;

        // 弹幕文本对象的高度使用绘制区域高度fixedHeight，而不是字体高度
        danmaku.paintHeight = fixedHeight;

    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {
        // A null danmaku is not passed to super; it falls through to the check below and returns.
        if (danmaku != null && !(danmaku.tag instanceof List)) {
            super.drawDanmaku(danmaku, canvas, left, top, fromWorkerThread, displayerConfig);
            return;
        }
        // tag must be a List of exactly three SoftReference<Bitmap>, in the order left, centre,
        // right. Any other list skips drawing.
        if (danmaku == null || danmaku.tag == null || !(danmaku.tag instanceof List) || ((List) danmaku.tag).size() != 3) {
            return;
        }
        Bitmap containerBitmap = null;
        Bitmap leftBitmap = null;
        Bitmap rightBitmap = null;
        // A cleared SoftReference yields null and drawing is skipped below; an element of the
        // wrong type throws ClassCastException, which is logged here.
        try {
            leftBitmap = ((SoftReference<Bitmap>) ((List) danmaku.tag).get(0)).get();
            containerBitmap = ((SoftReference<Bitmap>) ((List) danmaku.tag).get(1)).get();
            rightBitmap = ((SoftReference<Bitmap>) ((List) danmaku.tag).get(2)).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (containerBitmap == null || leftBitmap == null || rightBitmap == null) {
            return;
        }
        // Each bitmap is drawn whole (null source rect), stretched to fill its target rect.
        Paint hiddenPaint = new Paint();
        // 左侧边框图，居左绘制
        canvas.drawBitmap(leftBitmap, null,
                new RectF(0, 0, edgeWidth, danmaku.paintHeight), hiddenPaint);
        // 中心纹理填满，区域紧挨边框
        canvas.drawBitmap(containerBitmap, null,
                new RectF(edgeWidth, 0, danmaku.paintWidth - edgeWidth, danmaku.paintHeight), hiddenPaint);
        // 右侧边框图，居右绘制
        canvas.drawBitmap(rightBitmap, null,
                new RectF(danmaku.paintWidth - edgeWidth, 0, danmaku.paintWidth, danmaku.paintHeight), hiddenPaint);
        // 绘制文本内容

        TextPaint linePaint = new TextPaint();
        linePaint.setTextSize(danmaku.textSize);
        linePaint.setColor(Color.WHITE);
        // Shadow of radius 4 with no offset, in the danmaku's own shadow colour.
        linePaint.setShadowLayer(4f, 0, 0, danmaku.textShadowColor);
        Paint.FontMetrics fontMetrics = linePaint.getFontMetrics();
        final float fontHeight = fontMetrics.top;
        final float fontBottom = fontMetrics.bottom;
        // The baseline is the box centre minus half of (top + bottom). With top 0, paintHeight 40,
        // metrics top -30 and bottom 8, it is 20 + 15 - 4 = 31, then truncated to int.
        float lineHeight = (top + danmaku.paintHeight / 2);
        // CENTER alignment makes paintWidth / 2 the midpoint of the text.
        linePaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText((String) danmaku.text, danmaku.paintWidth / 2, (int) (lineHeight -
                (fontHeight / 2) - (fontBottom / 2)), linePaint);
    }

    /**
     * Empty body with no super call, so the parent's clearCaches does not run.
     */
    @Override
    public void clearCaches() {

    }
}
