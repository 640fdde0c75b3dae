/*
 * Abstract base for match e-sports list screens. It reads a MatchInfo parcel from the arguments,
 * finds the list, refresh layout and placeholder in a shared layout, and switches between
 * placeholder states and the list. Every placeholder method except showPlaceholderContent makes
 * the list INVISIBLE, which keeps its space in the layout. Load-more is turned off, so only
 * pull-to-refresh stays bound. Each placeholder method checks for null first, so it does nothing
 * for views that were not found.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.hxty3.base.BaseRefreshESportsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.ErrorMessages;
import res.LayoutIds;
import app.res2.ViewIds;
import codec.StringDecoder;

public abstract class BaseMatchESportsFragment extends BaseRefreshESportsFragment {

    protected PlaceholderView placeholderView;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;

    /**
     * Stays null when the arguments are missing or hold no parcel; getMatchInfo substitutes an
     * empty instance in that case.
     */
    private MatchInfo matchInfo;

    @Override
    protected void onPreInit() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        matchInfo = args.getParcelable(StringDecoder.decode("",""));
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragmentBaseMatchEsports;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void initViews() {
        recyclerView = findView(ViewIds.rvMatchData);
        refreshLayout = findView(ViewIds.refreshLayout);
        placeholderView = findView(ViewIds.placeholderView);
        // Load-more is switched off before the refresh listeners are bound.
        refreshLayout.setEnableLoadMore(false);
        bindRefreshListeners();

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout2() {
        return refreshLayout;
    }

    /**
     * Shows the placeholder's empty state, not an error, and hides the list.
     */
    @Override
    public void showPlaceholderErrorDefault() {
        if(getPlaceholderView() != null)
            getPlaceholderView().showEmpty(StringDecoder.decode("",""));
        if(recyclerView != null)
            recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the error state with the given message, or the default that ErrorMessages supplies.
     */
    @Override
    public void showPlaceholderLoading(String error) {
        if(getPlaceholderView() != null)
            getPlaceholderView().showError(ErrorMessages.getOrDefaultError(error));
        if(recyclerView != null)
            recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showPlaceholderContent() {
        if(getPlaceholderView() != null)
            getPlaceholderView().hide();
        if(recyclerView != null)
            recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the placeholder's loading indicator while the list stays hidden.
     */
    @Override
    public void showPlaceholderDefault() {
        if(getPlaceholderView() != null)
            getPlaceholderView().showLoading();
        if(recyclerView != null)
            recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Creates an empty MatchInfo on first use and keeps it, so callers never receive null and
     * later calls return the same instance.
     */
    protected MatchInfo getMatchInfo() {
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
        return matchInfo;
    }
}
