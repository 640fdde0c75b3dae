/*
 * Shows one page of an anchor's contribution ranking for the anchorId and rank type given in its
 * arguments. initViews reads the arguments and requests the rank at once, creates the loading
 * dialog, binds the views and a fresh AnchorRankAdapter. initEvents observes the view model's
 * contributions together with follow, user-info and logout events. loadData(false) shows the
 * placeholder's default state and loadData(true) shows the dialog; either way the observer's
 * finishLoading clears both before rendering. Follow changes edit matching rows in place.
 */
package com.fenlelia.vip.main.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.AnchorContribution;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.widget.dialog.BFDialogLoading;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.main.ui.adapter.AnchorRankAdapter;
import com.fenlelia.vip.main.vm.AnchorRankVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.StringIds;

import java.util.ArrayList;
import java.util.List;

import density.DensityUtil;

import events.UserEvents;

public class AnchorRankDayWeekFragment extends BaseRefreshFragment {
    private AnchorRankVM viewModel;
    private BFDialogLoading loadingDialog;
    private String anchorId;
    /**
     * Passed unchanged to loadRank; the parent sets 0 or 1 through newInstance or setRankType.
     */
    private int rankType;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private AnchorRankAdapter adapter;

    private void bindItemClick() {
        adapter.setOnClickListener(contribution -> onContributionClick(contribution));
    }

    /**
     * Follow changes edit rows in place, while user-info and logout changes reload with the
     * dialog.
     */
    private void registerEvents() {
        FollowState.registerFollowChangeEvent(this, state -> {
            onFollowChanged(state);
        });
        UserEvents.observeUserInfo(this, info -> {
            onUserInfoChanged(info);
        });
        UserEvents.observeLogout(this, event -> {
            onLogout(event);
        });
    }

    /**
     * Null-safe; any exception thrown by dismiss is printed and swallowed.
     */
    private void dismissLoadingDialog() {
        try {
            BFDialogLoading dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without arguments anchorId stays null, rankType stays 0 and no load starts here.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            this.anchorId = args.getString("anchorId");
            this.rankType = args.getInt("type");
            loadData(false);
        }
    }

    /**
     * Runs on both success and error before the outcome is decided, resetting the placeholder, the
     * dialog and the load-more footer.
     */
    private void finishLoading() {
        showPlaceholderContent();
        dismissLoadingDialog();
        finishLoadMore();
    }

    /**
     * The dialog exists only if a context is available; if creation fails, loadingDialog stays
     * null and showing or dismissing it does nothing. The window is offset 100dp on its y axis.
     */
    private void createLoadingDialog() {
        try {
            Context context = getContext();
            if (context != null) {
                this.loadingDialog =
                        new BFDialogLoading( context);
                try {
                    Window window = this.loadingDialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                        if (layoutParams != null) {
                            layoutParams.y = DensityUtil.dipToPx(100.0f);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRetry() {
        placeholderView.setPageErrorRetryListener(v -> {
            onRetryClicked(v);
        });
    }

    private static void onContributionClick(AnchorContribution contribution) {
    }

    /**
     * Updates only rows whose userId matches and whose focusStatus disagrees with the new state.
     * Follow with status 0 is updated, but follow with status 1 is skipped, so a repeated event
     * never counts twice. Any status other than 0 counts as followed.
     */
    private void onFollowChanged(FollowState state) {
        if (state != null) {
            BaseQuickAdapter adapter = this.adapter;
            if (adapter != null) {
                List<AnchorContribution> dataList = adapter.getData();
                if (dataList != null && !dataList.isEmpty()) {
                    for (AnchorContribution contribution : dataList) {
                        if (contribution != null && state.getUserId().equals(contribution.getUserId()) && state.isFollow() ==
                                (contribution.getFocusStatus() == 0)) {
                            updateFollowState(state.isFollow(), contribution);
                        }
                    }
                }
            }
        }
    }

    private void onUserInfoChanged(UserInfo info) {
        if (info != null) {
            loadData(true);
        }
    }

    private void onLogout(LogoutEvent event) {
        if (event != null) {
            loadData(true);
        }
    }

    private void onRetryClicked(View view) {
        loadData(false);
    }

    private void observeRank() {
        // Error code 200 shows the anchor tip, the same as an empty success; any other code shows
        // the loading placeholder with empty text.
        this.viewModel.getContributions().observe(this, new LiveDataObserver<List<AnchorContribution>>() {
            @Override
            public void onError(int code, String message) {
                AnchorRankDayWeekFragment.this.finishLoading();
                if (code == 200) {
                    AnchorRankDayWeekFragment anchorRankDayWeekFragment = AnchorRankDayWeekFragment.this;
                    anchorRankDayWeekFragment.showPlaceholderError(anchorRankDayWeekFragment.getResources().getString(StringIds.live_anchor_contribution_anchor_tip));
                    return;
                }
                AnchorRankDayWeekFragment.this.showPlaceholderLoading("");
            }

            @Override
            public void onSuccess(List<AnchorContribution> data) {
                AnchorRankDayWeekFragment.this.finishLoading();
                // A null or empty list is treated like error code 200.
                if (data == null || data.size() <= 0) {
                    AnchorRankDayWeekFragment anchorRankDayWeekFragment = AnchorRankDayWeekFragment.this;
                    anchorRankDayWeekFragment.showPlaceholderError(anchorRankDayWeekFragment.getResources().getString(StringIds.live_anchor_contribution_anchor_tip));
                    return;
                }
                // Replaces the adapter's whole list with the new result.
                AnchorRankDayWeekFragment.this.adapter.setNewData(data);
            }
        });
    }

    public static AnchorRankDayWeekFragment newInstance(String anchorId, int type) {
        Bundle args = new Bundle();
        args.putString("anchorId", anchorId);
        args.putInt("type", type);
        AnchorRankDayWeekFragment fragment = new AnchorRankDayWeekFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Follow sets status 1 and raises fans by one with a floor of 1, e.g. 0 becomes 1 and 5
     * becomes 6. Unfollow sets status 0 and lowers fans with a floor of 0, e.g. 4 becomes 3 and 0
     * stays 0. A null item is a no-op.
     */
    private void updateFollowState(boolean isFollow, AnchorContribution item) {
        int i = 1;
        if (isFollow) {
            if (item != null) {
                item.setFocusStatus(1);
                int fansCount = item.getFansCount() + 1;
                if (fansCount >= 1) {
                    i = fansCount;
                }
                item.setFansCount(i);
            }
        } else if (item != null) {
            item.setFocusStatus(0);
            int fansCount = item.getFansCount() - 1;
            if (fansCount < 0) {
                fansCount = 0;
            }
            item.setFansCount(fansCount);
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    @Override
    protected void initEvents() {
        registerEvents();
        observeRank();
        bindItemClick();
    }

    @Override
    protected void onRefresh() {
        loadData(true);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.live_include_contribution_list;
    }

    /**
     * Loads come from readArguments in initViews, from the events and from the parent's calls to
     * loadData.
     */
    @Override
    protected void initData() {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected void onViewClicked(View v) {
    }

    @Override
    public void onPrepareData() {
        // loadData null-checks this, so a load requested before this runs does nothing.
        this.viewModel = getViewModel2(AnchorRankVM.class);
    }

    @Override
    protected void initViews() {
        // Arguments are read and a load requested before the loading dialog and view fields exist.
        readArguments();
        createLoadingDialog();
        this.refreshLayout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
        this.placeholderView = (PlaceholderView) findView(ViewIds.placeholder_view);
        this.recyclerView = (RecyclerView) findView(ViewIds.recycler_view);
        initRefresh();
        this.adapter = new AnchorRankAdapter(new ArrayList<AnchorContribution>());
        this.recyclerView.setAdapter(adapter);
        setNestedScrollingEnabled2(true);
        // Load more is off; each load replaces the full list.
        setLoadMoreEnabled(false);
        bindRetry();
    }

    /**
     * Public so the parent pager can reload a page; exceptions are printed and swallowed.
     */
    public void loadData(boolean showLoading) {
        try {
            if (!showLoading) {
                showPlaceholderDefault();
            } else {
                showLoadingDialog();
            }
            AnchorRankVM anchorRankVM = this.viewModel;
            if (anchorRankVM != null) {
                anchorRankVM.loadRank(this.anchorId, this.rankType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Affects only the next loadData; it does not reload by itself.
     */
    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    /**
     * Null-safe; if the dialog was never created, nothing is shown.
     */
    @Override
    protected void showLoadingDialog() {
        try {
            BFDialogLoading dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
