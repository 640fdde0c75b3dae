/*
 * Scrolls a list continuously on its own. A Runnable reposts itself every 50 ms and, while polling
 * is on, scrolls the list by 2 px on each axis. startPolling cancels any pending run before
 * scheduling a fresh one, and stopPolling clears the flag and removes queued runs. Every touch is
 * declined, so the user cannot drag the list.
 */
package com.fenlelia.vip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    AutoPollRunnable pollTask;
    private boolean isPolling;
    private boolean started;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pollTask = new AutoPollRunnable(this);
    }

    public void startPolling() {
        if (isPolling) {
            // Removing the queued callback first keeps a single repost chain alive. Two chains
            // would each scroll 2 px, doubling the speed.
            stopPolling();
        }
        started = true;
        isPolling = true;
        postDelayed(pollTask, 50);
    }

    public void stopPolling() {
        isPolling = false;
        removeCallbacks(pollTask);
    }

    static class AutoPollRunnable implements Runnable{
        /**
         * The weak reference lets the view be collected even while a run is still queued on its
         * handler. Once the view is gone, the chain simply stops.
         */
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public AutoPollRunnable(AutoPollRecyclerView recyclerView){
            viewRef = new WeakReference<>(recyclerView);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = viewRef.get();
            if(recyclerView != null && recyclerView.isPolling  && recyclerView.started){
                // Requires a LinearLayoutManager, since the result is cast without a check.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPositon = layoutManager.findLastVisibleItemPosition();
                // The list jumps back to position 0 only when the last visible position equals
                // Integer.MAX_VALUE - 1.
                if (firstPositon == Integer.MAX_VALUE - 1) {
                    recyclerView.scrollToPosition(0);
                }
                recyclerView.scrollBy(2,2);

                recyclerView.postDelayed(recyclerView.pollTask, 50);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returning false drops every touch the list receives, so it cannot be scrolled by hand.
        return false;
    }
}
