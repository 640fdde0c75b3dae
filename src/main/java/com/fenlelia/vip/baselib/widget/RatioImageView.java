/*
 * Image view that can derive its height from its width and darkens its drawable while touched.
 * onMeasure forces an exact height of width divided by ratio when ratio is non-zero. onTouchEvent
 * tints the drawable grey on press and clears the tint on release or cancel, then passes the event
 * on.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.resources2.Styleable;

public class RatioImageView extends ImageView {
    /**
     * Width divided by height; 0 means the parent's height spec is used as given. Read from XML
     * only by the two-argument constructor.
     */
    private float ratio = 0;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, Styleable.RatioImageView);
        ratio = attributes.getFloat(Styleable.RatioImageView_ratio, 0);
        attributes.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 300 and ratio 1.5 give an exact height of 200. setRatio does not request
        // a layout, so a new ratio applies at the next measure.
        final int height = ratio != 0 ? View.MeasureSpec.makeMeasureSpec((int) (width / ratio), View.MeasureSpec.EXACTLY) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate gives this drawable its own state, so the filter does not show on
                    // other drawables sharing it. MULTIPLY with grey darkens every pixel.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
                break;
            }
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
