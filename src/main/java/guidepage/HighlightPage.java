/*
 * Collects highlight areas, an optional layout and a listener through chained setters; createView
 * then builds a full-size FrameLayout that dims all but those areas and draws the inflated layout
 * on top, and Guide adds that view and removes it on a tap.
 */
package guidepage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.core.Controller;

import java.util.ArrayList;
import java.util.List;

/** One page of a guide: the areas it highlights and the layout it lays over the dimmed screen. */
public class HighlightPage {

    public interface OnLayoutInflatedListener {
        void onLayoutInflated(View view, Controller controller);
    }

    private final List<HighlightArea> areas = new ArrayList<>();
    /**
     * Zero, the default, means no layout is inflated.
     */
    private int layoutRes;
    private OnLayoutInflatedListener inflatedListener;

    public static HighlightPage newInstance() {
        return new HighlightPage();
    }

    public HighlightPage addHighLight(RectF rect, HighlightArea.Shape shape, int round) {
        areas.add(new HighlightArea(rect, shape, round));
        return this;
    }

    public HighlightPage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public HighlightPage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.inflatedListener = listener;
        return this;
    }

    /** The page's overlay: the screen dimmed but for its areas, with its layout on top. */
    public FrameLayout createView(Context context, Controller controller) {
        FrameLayout overlay = new FrameLayout(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void dispatchDraw(Canvas canvas) {
                // An offscreen layer makes CLEAR erase only the dim drawn into it, so once the
                // layer is composited the areas show what lies beneath.
                int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
                // Black at alpha 0xb3, 179 of 255, about 70 percent opacity.
                canvas.drawColor(0xb3000000);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                for (HighlightArea area : areas) canvas.drawRoundRect(area.rect, area.round, area.round, paint);
                // Reset so the shared paint does not keep clearing on the next draw.
                paint.setXfermode(null);
                canvas.restoreToCount(layer);
                // Children draw after the layer is restored, so the inflated layout sits above the
                // dim and is not cut by the areas.
                super.dispatchDraw(canvas);
            }
        };
        overlay.setWillNotDraw(false);
        overlay.setBackgroundColor(Color.TRANSPARENT);
        if (layoutRes != 0) {
            // Inflated against the overlay without attaching, so its layout params fit a
            // FrameLayout, then added by hand.
            View content = LayoutInflater.from(context).inflate(layoutRes, overlay, false);
            overlay.addView(content);
            if (inflatedListener != null) inflatedListener.onLayoutInflated(content, controller);
        }
        return overlay;
    }
}
