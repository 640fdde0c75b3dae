/*
 * Variant of the record list, reachable by the route "/LIVEzone/AnchorRecordFragment", that keeps
 * a parent screen informed through LiveEventBus. Every event key ends with
 * params.getParentHashCode(), so it only talks to a parent that uses the same hash. It refreshes
 * whenever the parent posts the refresh-start key, and it posts its own tab index when a load-more
 * starts and when a refresh or load-more ends. initViews also turns off its own nested scrolling,
 * clears the list padding and shrinks the placeholder to suit being embedded.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.anchor;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.resources.ColorIds;
import app.resources.DimenRes;
import app.resources.IdRes2;

import app.config3.SkinManager;

@Route(path = "/LIVEzone/AnchorRecordFragment")
public class AnchorRecordLiveFragment extends AnchorRecordFragment {

    @Override
    protected void initEvents() {
        super.initEvents();
        // params must already be set by onPrepareData; the posted Integer is ignored, so any post
        // on this key starts a refresh.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + params.getParentHashCode(), Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        onRefresh();
                    }
                });
    }

    @Override
    protected void onLoadMore() {
        // The start event goes out before the presenter request, so the parent hears of it even if
        // the request ends at once.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + params.getParentHashCode(), Integer.class)
                .post(params.getIndex());
        super.onLoadMore();
    }

    @Override
    protected void onRefreshFinished() {
        super.onRefreshFinished();
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(), Integer.class)
                .post(params.getIndex());
    }

    @Override
    protected void onLoadMoreFinished() {
        super.onLoadMoreFinished();
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + params.getParentHashCode(), Integer.class)
                .post(params.getIndex());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Any exception from these layout changes is printed and skipped, leaving the base
        // fragment's layout in place.
        try {
            setNestedScrollingEnabled2(false);
            recyclerView.setPadding(0, 0, 0, 0);

            ViewGroup.LayoutParams rlParams = getPlaceholderView().getLayoutParams();
            // The placeholder shrinks to wrap its content, and dp_40 is added to its current top
            // padding, not in place of it.
            rlParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getPlaceholderView().setLayoutParams(rlParams);
            int margin_top = (int) getResources().getDimension(DimenRes.dp_40);
            getPlaceholderView().setPadding(getPlaceholderView().getPaddingLeft(), getPlaceholderView().getPaddingTop() + margin_top, getPlaceholderView().getPaddingRight(), getPlaceholderView().getPaddingBottom());
            // In day mode the content and placeholder backgrounds are forced to white; in night
            // mode the skin's colours stay.
            if (!SkinManager.getInstance().isNightMode()) {
                findView(IdRes2.content_layout).setBackgroundColor(Color.WHITE);
                getPlaceholderView().setBgColor(ContextCompat.getColor(context, ColorIds.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
