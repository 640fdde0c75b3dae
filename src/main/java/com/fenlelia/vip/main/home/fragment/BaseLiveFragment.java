/*
 * Shared base for the live list fragments. It supplies the refresh footer, finds the placeholder
 * view, sends the placeholder's retry click to onRetry, and collects Rx subscriptions that are
 * cleared when the view is destroyed. Subclasses override onRetry and the init hooks, and register
 * each request through addSubscription.
 */
package com.fenlelia.vip.main.home.fragment;

import android.view.View;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.smartrefresh.CustomClassicsFooter;

import res.ViewIds;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.link.MatchNavigator;

public abstract class BaseLiveFragment extends BaseRefreshFragment {
    private CompositeDisposable subscriptions = new CompositeDisposable();
    protected PlaceholderView placeholderView;

    @Override
    protected RefreshFooter createFooter() {
        return new CustomClassicsFooter(getActivity());
    }

    @Override
    protected void initViews() {
        // setPageErrorRetryListener dereferences placeholderView, so this lookup has to run before
        // initEvents installs the retry listener.
        this.placeholderView = findView(ViewIds.placeholder_view);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
        setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseLiveFragment.this.onRetry();
            }
        });
    }

    @Override
    protected void onViewClicked(View v) {
    }

    public void onRetry() {
    }

    public void addSubscription(Disposable imageRequestTag) {
        this.subscriptions.add(imageRequestTag);
    }

    public void clearSubscriptions() {
        // clear disposes every held subscription but leaves the container usable, so
        // addSubscription still works after onDestroyView.
        this.subscriptions.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearSubscriptions();
    }

    public void openMatchDetail(long matchId, int sport) {
        // matchId is narrowed to int, so values above Integer.MAX_VALUE wrap around.
        MatchNavigator.openMatchDetail(getContext(), (int) matchId, sport);
    }

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        this.placeholderView.setPageErrorRetryListener(listener);
    }
}
