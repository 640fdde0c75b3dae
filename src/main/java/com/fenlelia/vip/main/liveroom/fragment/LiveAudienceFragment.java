/*
 * Lists a live room's audience in a vertical list. It loads on pull-to-refresh, each time the
 * fragment becomes visible to the user, and again every refreshIntervalMs while it stays visible.
 * Each request passes the room id and a user id to LiveAudienceVM. The observer copies the result
 * into the audiences list the adapter was built on and then notifies the adapter. A Handler and a
 * self-reposting Runnable form the timer: becoming visible creates them if needed and restarts the
 * delay, while becoming hidden or being destroyed cancels the pending run and drops both.
 */
package com.fenlelia.vip.main.liveroom.fragment;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.Audience;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.liveroom.vm.LiveAudienceVM;
import com.fenlelia.vip.main.ui.adapter.LiveAudienceRcvAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import util.BundleUtils;

import app.res.ViewIds;
import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 观众列表
 */
public class LiveAudienceFragment extends BaseRefreshFragment {
    private LiveAudienceVM audienceVM;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LiveAudienceRcvAdapter audienceAdapter;
    private PlaceholderView placeholderView;
    private LiveRoomParams roomParams;
    /**
     * initAdapter passes this same instance to the adapter, and onSuccess clears and refills it in
     * place, so the adapter always reads the current rows.
     */
    private List<Audience> audiences = new ArrayList<>();
    private Handler handler;
    private Runnable refreshTask;
    /**
     * 300 × 60 × 1000 = 18,000,000 ms, used both after becoming visible and between successive
     * timer runs.
     */
    private final int refreshIntervalMs = 300 * 60 * 1000; // 5 hours in milliseconds

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {

    }

    private void requestAudience(boolean showProgress) {
        // Only the request made when the fragment becomes visible shows the dialog; refreshes and
        // timer runs load silently.
        if (showProgress)
            showLoadingDialog();
        UserInfo userInfo = UserManager.getUserInfo();
        // A logged-in user sends their uid as text (uid 42 gives "42"); otherwise the room params'
        // random user id is sent as a string.
        String uid = userInfo != null ? String.valueOf(userInfo.getUid()) : "" + roomParams.getRandomUserId();
        audienceVM.loadAudience(roomParams.getRoomId(), uid);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        audienceVM.audiences.observe(this, new LiveDataObserver<List<Audience>>() {
            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                finishRefresh();
                showPlaceholderError("暂无数据");
            }

            @Override
            public void onSuccess(List<Audience> data) {
                hideLoadingDialog();
                finishRefresh();
                // An empty or null result returns before the list is cleared, so rows already
                // loaded stay in the adapter behind the error placeholder.
                if (data == null || data.isEmpty()) {
                    showPlaceholderError("暂无数据");
                    return;
                }
                if (audiences != null) {
                    audiences.clear();
                    audiences.addAll(data);
                }
                notifyAdapter();
            }
        });
    }



    @Override
    protected void onRefresh() {
        requestAudience(false);
    }


        public boolean isRefreshEnabled() {
        return true;
    }


    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_live_audience;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // The adapter, refresh and load-more settings are set up here, after initViews has found
        // the RecyclerView.
        initAdapter();
        initRefresh();
        setLoadMoreEnabled(false);
    }

    private void initAdapter() {
        audienceAdapter = new LiveAudienceRcvAdapter(getContext(), audiences);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(audienceAdapter);
    }

    /**
     * Each timer run requests data and then reposts itself. The handler check means a run that
     * fires after the fragment is hidden does not schedule another one.
     */
    private void refreshPeriodically() {
        requestAudience(false);
        if (handler != null) {
            handler.postDelayed(refreshTask, refreshIntervalMs);
        }
    }

    @Override
    public void initViewModel() {
        audienceVM = getViewModel2(LiveAudienceVM.class);
        // 读取参数
        roomParams = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (roomParams == null)
            roomParams = new LiveRoomParams();
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(ViewIds.audience_refresh_layout);
        recyclerView = (RecyclerView) findView(ViewIds.audience_recycler_view);
        placeholderView = (PlaceholderView) findView(ViewIds.audience_placeholder);
    }

        protected void onContentViewCreated(View view) {

    }

    private void notifyAdapter() {
        if (audienceAdapter != null) {
            audienceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 立即请求数据
            requestAudience(true);
            // The Handler and task are created lazily and reused when the fragment becomes visible
            // again while they still exist.
            if (handler == null) {
                handler = new Handler();
            }
            if (refreshTask == null) {
                refreshTask = () -> refreshPeriodically();
            }
            // Removing before posting keeps repeated visible callbacks from stacking several
            // timers.
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, refreshIntervalMs);
        } else {
            if (handler != null) {
                // Both are nulled, so the next time the fragment becomes visible it builds a fresh
                // pair.
                handler.removeCallbacks(refreshTask);
                refreshTask = null;
                handler = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any pending run so no request fires after the fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            refreshTask = null;
            handler = null;
        }
        super.onDestroy();
    }
}
