/*
 * Abstract base for the pages of the match filter screen: the hosting activity calls
 * refreshSelectState, clearSelection, selectAll and postFilterConfig on whichever page is current,
 * and reads getFilterId to match count events. It also wires the placeholder's error-retry tap to
 * rerun initData().
 */
package com.fenlelia.vip.hxty.ui.match.filter;

import android.view.View;

import app.resources4.StringRes2;

import com.fenlelia.vip.common.base.BaseRefreshFragment;

/**
 * 筛选 Fragment 基类，提供空态/错误态的页面占位展示，
 * 以及重置/全选/提交筛选结果的统一入口。
 */
public abstract class BaseMatchFilterFragment extends BaseRefreshFragment {

    /** 重试加载数据：重新调用 initData() */
    private void retryLoad(View view) {
        initData();
    }

    @Override
    protected void initEvents() {
        // Subclasses whose getPlaceholderView() returns null get no retry hook.
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(this::retryLoad);
        }
    }

    /** 页面被选中时刷新选择状态 */
    public abstract void refreshSelectState();

    public abstract void clearSelection();

    /**
     * Defaults to 0; the activity drops count events whose filter id differs from this value for
     * the current page.
     */
    public int getFilterId() {
        return 0;
    }

    /** 点击全选按钮时调用 */
    public abstract void selectAll();

    /** 确认时提交筛选结果 */
    public abstract void postFilterConfig();



    /**************************************************************************
     * 页面状态控制
     *************************************************************************/

    public void showErrorState() {
        showPlaceholderContent();
        showPlaceholderLoading(getString(StringRes2.load_failed_tip));
    }

    public void showEmptyState() {
        showPlaceholderContent();
        showPlaceholderError(getString(StringRes2.no_data_tip));
    }
}
