/*
 * Reloads data on a timer: after initViewData, initData runs every 300,000 ms (1000 * 60 * 5, five
 * minutes), each run scheduling the next through the same handler.
 */
package com.fenlelia.vip.common.base;

public abstract class BaseRefreshIntervalFragment extends BaseRefreshFragment {
    int intervalMillis = 1000 * 60 * 5;
    LifecycleHandler handler;

    @Override
    public void initViewData() {
        super.initViewData();
        scheduleRefresh();
    }

    private void scheduleRefresh() {
        if (handler == null) {
            handler = new LifecycleHandler(this);
        }
        handler.postDelayed(() -> {
            initData();
            scheduleRefresh();
        }, intervalMillis);
    }
}
