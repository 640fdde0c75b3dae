/*
 * Fragment base that runs a fixed setup chain in initViewData and keeps a reference to the
 * BaseActivity it is attached to. Lazy loading follows shouldRefresh, and initEvents hands off to
 * initContentView.
 */
package com.fenlelia.vip.hxty3.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.common.base.BaseActivity;
import com.fenlelia.vip.common.base.BaseRefreshFragment;

import app.log.Logger;

import codec.StringDecoder;

public abstract class BaseESportsFragment extends BaseRefreshFragment {

    /**
     * Null until onAttach, and it stays null when the host is not a BaseActivity.
     */
    private BaseActivity activity;

    protected BaseActivity getActivity2() {
        return activity;
    }

    protected abstract void initContentView();

    protected void onPrepare() {
    }

    protected boolean shouldRefresh() {
        return true;
    }

    @Override
    protected void initEvents() {
        initContentView();
    }

    protected void showEmptyState() {
        showPlaceholderError(StringDecoder.decode("", ""));
    }

    @Override
    public final boolean isLazyLoadEnabled() {
        return shouldRefresh();
    }

    @Override
    public final void initViewData() {
        try {
            // Set before the hooks run, so it stays true even if one of them throws.
            viewInitialized = true;
            onPreInit();
            onPrepareData();
            initViews();
            initData();
            initViewModel();
            onPrepare();
            initEvents();
            initObservers();
            initStateHelper();
        } catch (Exception e) {
            // The error is logged. Outside release builds it is rethrown; in release it is
            // swallowed and the remaining setup steps are skipped.
            Logger.error(e.toString());
            if (!EnvConfig.isRelease()) {
                throw e;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Switches the placeholder back to content and hides the loading dialog before the view is
        // torn down.
        showPlaceholderContent();
        hideLoadingDialog();
        super.onDestroyView();
    }
}
