// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer (library not served): a danmaku drawn as its
// text, in its colour, with a shadow.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends BaseCacheStuffer {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint textPaint, boolean fromWorkerThread) {
        textPaint.setTextSize(danmaku.textSize);
        // toString drops spans, so plain text alone is measured here; the library's
        // SpannedCacheStuffer lays Spanned text out with its spans.
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        danmaku.paintWidth = textPaint.measureText(text);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        danmaku.paintHeight = fm.descent - fm.ascent;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
                            boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {
        paint.setTextSize(danmaku.textSize);
        paint.setColor(danmaku.textColor);
        paint.setShadowLayer(3f, 0, 0, danmaku.textShadowColor);
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        canvas.drawText(text, left, top - paint.getFontMetrics().ascent, paint);
    }

    @Override
    public void clearCaches() {
    }
}
