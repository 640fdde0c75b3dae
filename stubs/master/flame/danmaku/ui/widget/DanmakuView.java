// Stand-in for DanmakuFlameMaster's DanmakuView (library not served): a view that keeps its own clock
// and draws each danmaku from its show time, scrolling right to left (or fixed at the top/bottom)
// on rows, measured and drawn by the context's cache stuffer.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {

    private static final long DURATION = 3800;

    private final Danmakus danmakus = new Danmakus();
    private final TextPaint measurePaint = new TextPaint();
    private final AndroidDisplayer.DisplayerConfig displayerConfig = new AndroidDisplayer.DisplayerConfig();
    private final DanmakuTimer timer = new DanmakuTimer();
    private DanmakuContext config;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean visible = true;
    private long baseTime;
    private long resumedAt;
    private int nextLine;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        config = context;
        if (parser != null) {
            IDanmakus first = parser.getDanmakus();
            if (first instanceof Danmakus) {
                for (BaseDanmaku d : ((Danmakus) first).items()) danmakus.addItem(d);
            }
        }
        prepared = true;
        if (callback != null) post(callback::prepared);
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    /**
     * Does nothing here; in DanmakuFlameMaster this switches the view's drawing cache on or off.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void start() {
        started = true;
        paused = false;
        baseTime = 0;
        resumedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    public void restart() {
        danmakus.clear();
        nextLine = 0;
        start();
    }

    public void pause() {
        if (started && !paused) {
            baseTime = getCurrentTime();
            paused = true;
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void resume() {
        if (paused) {
            paused = false;
            resumedAt = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void seekTo(Long ms) {
        baseTime = ms == null ? 0 : ms;
        resumedAt = SystemClock.uptimeMillis();
        invalidate();
    }

    public void release() {
        started = false;
        prepared = false;
        clearDanmakusOnScreen();
    }

    public void show() {
        visible = true;
        invalidate();
    }

    public void hide() {
        visible = false;
        invalidate();
    }

    @Override
    public boolean isShown() {
        return visible && super.isShown();
    }

    @Override
    public long getCurrentTime() {
        if (!started) return 0;
        return paused ? baseTime : baseTime + SystemClock.uptimeMillis() - resumedAt;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku == null) return;
        danmakus.addItem(danmaku);
        invalidate();
    }

    public void clearDanmakusOnScreen() {
        for (BaseDanmaku d : danmakus.items()) {
            if (config != null) config.cacheStuffer.releaseResource(d);
        }
        danmakus.clear();
        invalidate();
    }

    private int maxLines(int type) {
        if (config != null && config.maximumLines != null && config.maximumLines.get(type) != null) {
            return Math.max(config.maximumLines.get(type), 1);
        }
        return Integer.MAX_VALUE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || config == null) return;
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) callback.updateTimer(timer);
        if (!visible) return;
        float speed = config.scrollSpeedFactor > 0 ? config.scrollSpeedFactor : 1f;
        long duration = (long) (DURATION * speed);
        int width = getWidth();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        boolean pending = false;
        for (Iterator<BaseDanmaku> it = danmakus.items().iterator(); it.hasNext(); ) {
            BaseDanmaku d = it.next();
            long t = now - d.getTime();
            if (t < 0) {
                pending = true;
                continue;
            }
            if (t > duration) {
                config.cacheStuffer.releaseResource(d);
                it.remove();
                continue;
            }
            if (d.paintWidth <= 0) config.cacheStuffer.measure(d, measurePaint, false);
            if (d.line < 0) {
                int rows = (int) Math.max(1, height / Math.max(d.paintHeight, 1));
                d.line = nextLine % Math.min(rows, maxLines(d.getType()));
                nextLine++;
            }
            float top = getPaddingTop() + d.line * d.paintHeight;
            float left;
            if (d.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
                left = width - (width + d.paintWidth) * t / duration;
            } else if (d.getType() == BaseDanmaku.TYPE_SCROLL_LR) {
                left = -d.paintWidth + (width + d.paintWidth) * t / duration;
            } else {
                left = (width - d.paintWidth) / 2;
                if (d.getType() == BaseDanmaku.TYPE_FIX_BOTTOM) top = getHeight() - getPaddingBottom() - (d.line + 1) * d.paintHeight;
            }
            config.cacheStuffer.drawDanmaku(d, canvas, left, top, false, displayerConfig);
            if (!d.shown) {
                d.shown = true;
                if (callback != null) callback.danmakuShown(d);
            }
            pending = true;
        }
        if (pending && !paused) {
            postInvalidateDelayed(config.frameUpdateRate);
        } else if (callback != null) {
            callback.drawingFinished();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            // Every shown danmaku still in the list counts as clicked wherever the touch lands,
            // whereas the library's DanmakuView reports only the danmakus under the touch point.
            Danmakus hit = new Danmakus();
            List<BaseDanmaku> copy = new ArrayList<>(danmakus.items());
            for (BaseDanmaku d : copy) {
                if (d.shown) hit.addItem(d);
            }
            if (hit.size() > 0 ? clickListener.onDanmakuClick(hit) : clickListener.onViewClick(this)) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
