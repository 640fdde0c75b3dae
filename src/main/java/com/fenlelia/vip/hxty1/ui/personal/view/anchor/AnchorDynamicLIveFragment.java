/*
 * Live-zone variant of the anchor post list, hosted by a parent that talks to it over LiveEventBus
 * keys ending in params.getParentHashCode(). The parent can trigger a refresh, and this tab
 * reports when load-more starts and when refresh and load-more end, sending its params index. At
 * setup it hides the publish button, trims padding and resizes the placeholder. Play taps are
 * forwarded to the row click instead of the inline player. An adapter observer recolors the list
 * background in day mode according to whether any posts are present.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.anchor;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.resources.DimenRes;
import app.resources.IdRes2;

import app.config3.SkinManager;

@Route(path = "/LIVEzone/AnchorDynamicFragment")
public class AnchorDynamicLIveFragment extends AnchorDynamicFragment {

    /**
     * In day mode the list gets a light tint when it holds posts and white when it is empty; night
     * mode keeps its background. It returns early before the views and adapter exist.
     */
    private void updateListBackground() {
        if (adapter == null || recyclerView == null) {
            return;
        }
        List<CommunityPost> data = adapter.getData();
        if (!SkinManager.getInstance().isNightMode()) {
            if (data != null && data.size() > 0) {
                recyclerView.setBackgroundColor(0xfff8faff);
            } else {
                recyclerView.setBackgroundColor(0xffffffff);
            }
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        // Including the parent's hash in the key means only tabs of the same parent react; the
        // Integer payload is ignored and a full reload follows.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + params.getParentHashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                onRefresh();
            }
        });

        // Hides the publish button at setup, whatever initViews decided from shouldShowPublish.
        if (publishView != null) {
            publishView.setVisibility(View.GONE);
        }

        if (adapter != null) {
            // Every kind of adapter change recolors the background, so refreshes, appends,
            // inserted replies and deleted rows all keep it in step with the data.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();

                    updateListBackground();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);

                    updateListBackground();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    super.onItemRangeChanged(positionStart, itemCount, payload);

                    updateListBackground();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);

                    updateListBackground();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);


                    updateListBackground();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);

                    updateListBackground();
                }
            });
        }
    }

    @Override
    protected void onLoadMore() {
        // Tells the parent, before the request starts, which tab index is loading more.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
        super.onLoadMore();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void initViews() {
        super.initViews();
        try {
            setNestedScrollingEnabled2(false);
            recyclerView.setPadding(0, 0, 0, 0);
            // The placeholder wraps its content instead of its layout height and gets extra top
            // padding of dp_40; any failure in this block is printed and setup continues.
            ViewGroup.LayoutParams layoutParams = getPlaceholderView().getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getPlaceholderView().setLayoutParams(layoutParams);
            int padding = (int) getResources().getDimension(DimenRes.dp_40);
            getPlaceholderView().setPadding(getPlaceholderView().getPaddingLeft(), getPlaceholderView().getPaddingTop() + padding, getPlaceholderView().getPaddingRight(), getPlaceholderView().getPaddingBottom());

            if (!SkinManager.getInstance().isNightMode()) {
                // In day mode the placeholder's empty-data layout is painted white to match the
                // empty list.
                View mNullDataLayout = getPlaceholderView().findViewById(IdRes2.ll_layout);
                mNullDataLayout.setBackgroundColor(0xffffffff);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void playVideo(BaseQuickAdapter adapter, View view, int position) {
        // Play taps are routed to the adapter's row click listener, which opens the post detail as
        // in the base class, so no inline playback happens here.
        if (adapter != null) {
            BaseQuickAdapter.OnItemClickListener onItemClickListener = adapter.getOnItemClickListener();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(adapter, view, position);
            }
        }
    }

    @Override
    protected void onRefreshComplete() {
        super.onRefreshComplete();
        // Reports to the parent, after the base hook, that this tab's refresh has finished, with
        // its index as payload.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
    }

    @Override
    protected void onLoadMoreComplete() {
        super.onLoadMoreComplete();
        // Reports the end of load-more to the parent in the same way.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + params.getParentHashCode(), Integer.class).post(params.getIndex());
    }
}
