/*
 * Lays out its first child over the whole area and its second child at the bottom. It then moves
 * the second child down by translationY so that only panelHeight pixels stay in view when it is
 * collapsed. slideOffset runs from 0 (collapsed) to 1 (expanded); setOffset applies it, redraws
 * the shadow above the panel and reports it to listeners. A drag moves the offset directly by the
 * touch delta, and a release snaps to the nearer end through animateTo, which sets panelState and
 * reports the change at once.
 */
package com.fenlelia.vip.main.widget.viewdrag;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom panel over the main content: its first child is the content, its second the panel,
 * which shows panelHeight pixels when collapsed and all of itself when expanded. A vertical drag
 * on the panel or a change of panelState moves it; while it is open, a tap on the content is
 * handed to the fade click listener.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED, COLLAPSED
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private int panelHeight;
    private int shadowHeight;
    private PanelState panelState = PanelState.COLLAPSED;
    /**
     * Kept within 0..1 by setOffset.
     */
    private float slideOffset;
    private OnClickListener fadeOnClickListener;
    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
            new int[]{0x20000000, 0x00000000});
    private float downY;
    private float downOffset;
    private ValueAnimator animator;

    public SlidingUpPanelLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public void setPanelHeight(int panelHeight) {
        this.panelHeight = panelHeight;
        requestLayout();
    }

    public int getShadowHeight() {
        return shadowHeight;
    }

    public void setShadowHeight(int shadowHeight) {
        this.shadowHeight = shadowHeight;
        invalidate();
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        // Asking for the current state does nothing, even mid-drag while the offset sits between
        // the ends.
        if (state == null || state == panelState) return;
        animateTo(state == PanelState.EXPANDED ? 1f : 0f);
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        this.fadeOnClickListener = listener;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        if (listener != null) listeners.add(listener);
    }

    private int range() {
        View panel = panel();
        return panel == null ? 0 : Math.max(0, panel.getMeasuredHeight() - panelHeight);
    }

    private void setOffset(float offset) {
        slideOffset = Math.max(0f, Math.min(1f, offset));
        View panel = panel();
        if (panel == null) return;
        // At offset 0 the panel is pushed down by the full range; a 600 px panel with panelHeight
        // 100 has a range of 500, so offset 0.4 translates it by 300 px.
        panel.setTranslationY((1f - slideOffset) * range());
        invalidate();
        for (PanelSlideListener l : listeners) l.onPanelSlide(panel, slideOffset);
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        // Starts from the current offset, so an interrupted slide continues from where it is; the
        // previous animator is cancelled so that two never drive the offset at once.
        animator = ValueAnimator.ofFloat(slideOffset, target).setDuration(250);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.start();
        PanelState previous = panelState;
        // The state changes as the animation starts, not when it ends, so listeners hear the new
        // state before the slide finishes.
        panelState = target >= 1f ? PanelState.EXPANDED : PanelState.COLLAPSED;
        View panel = panel();
        if (previous != panelState && panel != null) {
            for (PanelSlideListener l : listeners) l.onPanelStateChanged(panel, previous, panelState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The panel may wrap its height, up to the parent's height, unless it asks to match
            // the parent; every other child is measured at exactly the full height.
            int childHeight = i == 1 && child.getLayoutParams().height != LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        if (getChildCount() > 0) getChildAt(0).layout(0, 0, r - l, height);
        View panel = panel();
        if (panel != null) {
            // The panel is laid out bottom-aligned at its own height; sliding is done only by
            // translation, so layout passes keep the current offset.
            int top = height - panel.getMeasuredHeight();
            panel.layout(0, top, r - l, height);
            panel.setTranslationY((1f - slideOffset) * range());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View panel = panel();
        if (panel != null && shadowHeight > 0) {
            // Uses the panel's visible top after translation, so the shadow moves with the panel.
            int top = (int) (panel.getTop() + panel.getTranslationY());
            shadow.setBounds(0, top - shadowHeight, getWidth(), top);
            shadow.draw(canvas);
        }
    }

    private boolean onPanel(MotionEvent event) {
        View panel = panel();
        return panel != null && event.getY() >= panel.getTop() + panel.getTranslationY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downOffset = slideOffset;
            // Taking the down here sends the whole gesture to onTouchEvent, where the up can
            // become a fade click; this only happens outside an open panel when a listener is set.
            return panelState == PanelState.EXPANDED && !onPanel(event) && fadeOnClickListener != null;
        }
        // A move over the panel is taken over once it is more than 16 dp from the down point,
        // which leaves shorter moves and taps to the panel's children.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && onPanel(event)
                && Math.abs(event.getY() - downY) > 16 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving up raises the offset: with a range of 500, dragging 250 px up from offset
                // 0 gives 0.5. The range check avoids a division by zero.
                if (range() > 0) setOffset(downOffset + (downY - event.getY()) / range());
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is an up within 8 px of the down, outside an open panel; every other up
                // snaps to the nearer end, which is 1 above 0.5 and 0 otherwise.
                if (Math.abs(event.getY() - downY) < 8 && !onPanel(event) && fadeOnClickListener != null
                        && panelState == PanelState.EXPANDED) {
                    fadeOnClickListener.onClick(this);
                } else {
                    animateTo(slideOffset > 0.5f ? 1f : 0f);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                animateTo(slideOffset > 0.5f ? 1f : 0f);
                return true;
            default:
                return true;
        }
    }
}
