/*
 * Abstract base for analysis sub-pages. It provides a shell layout with a refresh layout, a
 * placeholder, a nested scroll view and an action image, and inflates each subclass's content into
 * the scroll view. Subclasses supply getContentLayoutId. Returning 0 instead calls onContentReady
 * with the scroll view, so content can be added in code.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import app.common.TouchFeedback;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BaseAnaSubFragment extends BaseRefreshFragment {

    protected ImageView actionImage;
    protected View contentView;
    protected SmartRefreshLayout refreshLayout;
    protected NestedScrollView scrollView;
    protected PlaceholderView placeholderView;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    protected abstract int getContentLayoutId();

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_base_ana_sub;
    }

    protected void onContentReady(NestedScrollView view) {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        this.placeholderView.setBackgroundResource(ColorRes2.color_f3f3f3);
        return this.placeholderView;
    }

    /**
     * Binds the shell views and sets up refresh with load-more off, then adds the content.
     * Subclasses call this first so their own findView calls can reach the inflated views.
     */
    @Override
    protected void initViews() {
        this.refreshLayout = (SmartRefreshLayout) this.findView(IdRes2.refresh_layout);
        this.placeholderView = (PlaceholderView) this.findView(IdRes2.placeholder_view);
        this.scrollView = (NestedScrollView) this.findView(IdRes2.nested_scroll_view);
        this.actionImage = (ImageView) this.findView(IdRes2.iv_action);
        this.initRefresh();
        this.refreshLayout.setEnableLoadMore(false);
        if(this.getContentLayoutId() != 0) {
            LayoutInflater.from(this.getContext()).inflate(this.getContentLayoutId(), this.scrollView, true);
        }
        else {
            this.onContentReady(this.scrollView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so it applies to the action image each time the page comes back.
        TouchFeedback.INSTANCE.enableTouchShock(this.actionImage);
    }
}
