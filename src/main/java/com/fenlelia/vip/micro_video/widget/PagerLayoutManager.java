/*
 * Attaches a PagerSnapHelper so that scrolls settle on one item, and turns RecyclerView callbacks
 * into listener events. The first child attached while the layout holds no other child is reported
 * as the initial page. Each settle reports the snapped position once, and each detached child is
 * reported together with the direction of the latest scroll step.
 */
package com.fenlelia.vip.micro_video.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import pager.ViewPagerListener;
import proxy.VideoProxyManager;

/**
 * A list that pages one full-screen item at a time and reports its pages: the first laid out,
 * each one settled on, and each one that leaves the screen.
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private ViewPagerListener listener;
    private VideoProxyManager videoProxyManager;
    /**
     * Sign of the latest scroll step; a positive value means movement toward higher positions.
     */
    private int lastDelta;
    private int lastSelected = RecyclerView.NO_POSITION;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(ViewPagerListener listener) {
        this.listener = listener;
    }

    public void setVideoProxyManager(VideoProxyManager manager) {
        this.videoProxyManager = manager;
    }

    public VideoProxyManager getVideoProxyManager() {
        return videoProxyManager;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Removing first keeps a reattached RecyclerView from registering this listener twice.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Fires only while this is the single child, which is the first page put on screen.
        if (listener != null && getChildCount() == 1) listener.onPageInit(view);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // lastDelta >= 0 is reported as forward; a zero delta also counts as forward.
        if (listener != null) listener.onPageRelease(lastDelta >= 0, getPosition(view), view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) return;
        View snap = snapHelper.findSnapView(this);
        if (snap == null) return;
        int position = getPosition(snap);
        // Settling again on the same item, as after a short drag that snaps back, reports nothing;
        // the last flag is true only for the final item.
        if (position == lastSelected) return;
        lastSelected = position;
        listener.onPageSelected(position, position == getItemCount() - 1, snap);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
