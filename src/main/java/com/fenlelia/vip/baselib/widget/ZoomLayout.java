/*
 * A frame layout that pans and pinch-zooms its first child by setting that child's scale and
 * translation. initialize installs a touch listener that sends every event to handleTouch.
 * handleTouch tracks a NONE, DRAG or ZOOM mode, computes the drag offset, passes the event to the
 * scale detector, clamps the offset and applies it. The scale stays between 0.5 and 3.0, whether
 * it changes through a pinch in onScale or through zoomIn and zoomOut.
 */
package com.fenlelia.vip.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    private float scale = 1.0f;
    /**
     * 0 means no scale factor has been accepted yet.
     */
    private float lastScaleFactor = 0f;

    // Where the finger first  touches the screen
    private float startX = 0f;
    private float startY = 0f;

    // How much to translate the canvas
    private float dx = 0f;
    private float dy = 0f;
    private float prevDx = 0f;
    private float prevDy = 0f;

    private TouchMode mode = TouchMode.NONE;

    private enum TouchMode {
        NONE, DRAG, ZOOM
    }

    public ZoomLayout(Context context) {
        super(context);
        initialize(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    int childWidth = 0;
    int childHeight = 0;

    // Apply the transformations to the view
    private void applyTransform() {

        getContentView().setScaleX(scale);
        getContentView().setScaleY(scale);
        getContentView().setTranslationX(dx);
        getContentView().setTranslationY(dy);

    }

    /**
     * Needs at least one child. It also copies that child's layout-param width and height, which
     * may be MATCH_PARENT or WRAP_CONTENT constants rather than pixel sizes.
     */
    private View getContentView() {
        View v = getChildAt(0);

        childWidth = v.getLayoutParams().width;
        childHeight = v.getLayoutParams().height;

        return v;
    }

    private boolean handleTouch(ScaleGestureDetector detector, View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {

                if (scale >= 0.5f) {
                    mode = TouchMode.DRAG;
                    // Subtracting the previous offset lets a new drag continue from where the last
                    // one ended. With prevDx = 30 and the finger down at x = 100, startX is 70, so
                    // moving to x = 120 gives dx = 50.
                    startX = motionEvent.getX() - prevDx;
                    startY = motionEvent.getY() - prevDy;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {

                if(mode == TouchMode.DRAG) {
                    dx = motionEvent.getX() - startX;
                    dy = motionEvent.getY() - startY;
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {

                mode = TouchMode.ZOOM;
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {

                mode = TouchMode.DRAG;
                break;
            }

            case MotionEvent.ACTION_UP: {

                mode = TouchMode.NONE;
                // The offset is committed on release so that the next drag starts from it.
                prevDx = dx;
                prevDy = dy;
                break;
            }
        }

        if( (mode == TouchMode.DRAG && scale >= 0.5f) || mode == TouchMode.ZOOM) {

            // Stops parents such as scroll containers from taking over the gesture while dragging
            // or zooming.
            getParent().requestDisallowInterceptTouchEvent(true);
            // This equals width × (scale − 1) / 2. For a 400 px wide child at scale 2 it is 200
            // px, and at scale 1 it is 0, so panning is locked. It uses the scale from before this
            // event reaches the detector.
            float maxDx = (getContentView().getWidth() - (getContentView().getWidth() / this.scale)) / 2 * this.scale;
            float maxDy = (getContentView().getHeight() - (getContentView().getHeight() / this.scale)) / 2 * this.scale;

            detector.onTouchEvent(motionEvent);

            // Check to see if the canvas is within its bounds or not and re-adjust
            dx = Math.min(Math.max(dx, -maxDx), maxDx);
            dy = Math.min(Math.max(dy, -maxDy), maxDy);

            applyTransform();

            // Returns true to consume the event. In NONE mode it returns false, so the event can
            // pass on.
            return true;
        }

        return false;
    }

    public void zoomIn() {

        // Dividing by 0.9 multiplies the scale by about 1.111, so 1.0 becomes about 1.111. Neither
        // zoom button changes the translation.
        scale /= 0.9f;
        scale = Math.max(0.5f, Math.min(scale, 3.0f));
        getContentView().setScaleX(scale);
        getContentView().setScaleY(scale);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initialize(Context context) {
        ScaleGestureDetector mScaleDetector = new ScaleGestureDetector(context, this);

        this.setOnTouchListener((view, motionEvent) -> handleTouch(mScaleDetector, view, motionEvent));

    }

    public void zoomOut() {
        // Dividing by 1.1 multiplies the scale by about 0.909, so 1.0 becomes about 0.909.
        scale /= 1.1f;
        scale = Math.max(0.5f, Math.min(scale, 3.0f));
        getContentView().setScaleX(scale);
        getContentView().setScaleY(scale);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        float scaler = detector.getScaleFactor();

        // A factor is applied when it is the first one or has the same sign as the last one
        // applied. Otherwise lastScaleFactor is cleared and this factor is skipped.
        if(lastScaleFactor == 0f || (Math.signum(scaler) == Math.signum(lastScaleFactor))) {
            scale *= scaler;
            scale = Math.max(0.5f, Math.min(scale, 3.0f));
            lastScaleFactor = scaler;
        } else {
            lastScaleFactor = 0f;
        }
        // Returning true tells the detector the change was used, so the next factor is measured
        // from this point.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to deliver onScale calls for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
