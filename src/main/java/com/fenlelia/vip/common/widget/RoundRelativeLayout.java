/*
 * RelativeLayout that clips itself and its children to a rounded rectangle. It installs an outline
 * provider with a fixed 4 dp corner radius and turns on outline clipping. The outline follows the
 * view's current width and height, and the dp radius is converted to pixels each time the outline
 * is queried.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {
    /**
     * Converts dp to pixels with the display metrics and truncates the result: 4 dp at a density
     * of 2.75 gives 11.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    // 内部类实现 ViewOutlineProvider
    private static class RoundOutlineProvider extends ViewOutlineProvider {
        /**
         * Stored in dp, not pixels; getOutline converts it on each call.
         */
        private final int radius;

        public RoundOutlineProvider(int radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), dpToPx(view.getContext(), radius));
        }
    }

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyRoundOutline();
    }

    private void applyRoundOutline() {
        int radius = 4; // 固定圆角半径为4dp
        setOutlineProvider(new RoundOutlineProvider(radius));
        // Without this the outline would only shape shadows, not clip what is drawn.
        setClipToOutline(true);
    }
}
