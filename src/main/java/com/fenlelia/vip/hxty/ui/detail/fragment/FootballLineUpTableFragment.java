/*
 * Shows one team's lineup for a match, together with the coach's photo and name, and a switch that
 * toggles between the view model's lineup list and its substitute list. onPrepareData creates
 * FootballLineupTableVM; initViewModel and initData depend on it already existing. initData reads
 * "isHost", "matchId", "teamId" and "seasonId" from the arguments and starts both loads. The
 * lineup lists are read from view-model getters only when a player list arrives or the switch is
 * clicked. Pull-to-refresh, the retry button and a bus event all call viewModel.reload().
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.api.data.FootballLineupThisMatchData;
import com.fenlelia.vip.baselib.api.data.FootballPlayerListBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.SwitchView;
import com.fenlelia.vip.hxty.ui.detail.adapter.FootballLineUpThisAdapter;
import com.fenlelia.vip.hxty.ui.detail.vm.FootballLineupTableVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.util.ImageLoader;

import event.RefreshEvent;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

public class FootballLineUpTableFragment extends BaseRefreshFragment {
    private FootballLineupTableVM viewModel;

    private NestedScrollView scrollView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private ImageView coachImage;
    private TextView coachName;
    private SwitchView switchView;
    private RecyclerView recyclerView;

    private FootballLineUpThisAdapter adapter;

    @Override
    protected int getLayoutId() {
        return LayoutRes2.meh;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initViews() {
        scrollView = (NestedScrollView) findView(IdRes2.l0n);
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.l3);
        placeholderView = (PlaceholderView) findView(IdRes2.l9);
        coachImage = (ImageView) findView(IdRes2.l06);
        coachName = (TextView) findView(IdRes2.l0d);
        switchView = (SwitchView) findView(IdRes2.l0g);
        recyclerView = (RecyclerView) findView(IdRes2.l0c);

        // Retry goes through onRetryClick, which calls viewModel.reload().
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        initRefresh();
        // Only pull-to-refresh is used, so load-more is turned off. finishLoadMore is still called
        // below to end any load-more state.
        setLoadMoreEnabled(false);
    }

    @Override
    protected void initEvents() {
        switchView.setOnClickCheckedListener(this::refreshLineup);
    }

    /**
     * A checked switch selects the substitute list and an unchecked one the lineup list. A
     * non-empty list shows the content and turns fillViewport off again, undoing what
     * showPlaceholderError set. A null or empty list shows the resource error message, which also
     * hides the RecyclerView.
     */
    private void refreshLineup() {
        List<FootballLineupThisMatchData> lineupList;
        if (switchView.isChecked()) {
            lineupList = viewModel.getSubstituteList();
        } else {
            lineupList = viewModel.getLineupList();
        }
        if (lineupList != null && !lineupList.isEmpty()) {
            showPlaceholderContent();

            recyclerView.setVisibility(View.VISIBLE);
            scrollView.setFillViewport(false);
            adapter.setNewData(lineupList);
        } else {
            showPlaceholderError(ResourceUtils.getString(StringRes2.f8));
        }
    }

    private void observeRefreshEvent() {
        // The observer is tied to this fragment's lifecycle, and each event triggers a full
        // reload. It is registered once, from initData, and only when arguments exist.
        LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshEvent.class)
                .observe(this, this::onRefreshEvent);
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        viewModel = getViewModel2(FootballLineupTableVM.class);
    }

    @Override
    protected void initData() {
        // The switch starts unchecked, so the first showLineupData picks getLineupList.
        switchView.setChecked(false);
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new FootballLineUpThisAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Nested scrolling stays on because the RecyclerView sits inside a NestedScrollView, which
        // scrolls together with the list.
        recyclerView.setNestedScrollingEnabled(true);
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            boolean isHost = bundle.getBoolean("isHost");
            int matchId = bundle.getInt("matchId");
            // The "teamId" argument is held in playerId and passed as the first argument of
            // loadPlayerList.
            String playerId = bundle.getString("teamId");
            int seasionId = bundle.getInt("seasonId");

            // The placeholder shows its default state until the player-list observer reports
            // success or failure.
            showPlaceholderDefault();

            viewModel.setHomeSide(isHost);
            viewModel.loadLineup(matchId);
            viewModel.loadPlayerList(playerId, seasionId);

            observeRefreshEvent();
        }

    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Only playerList is observed. A success always calls showLineupData with refresh set to
        // true, so the coach fields are refreshed each time.
        viewModel.playerList.observe(this, new LiveDataObserver<FootballPlayerListBean>() {
            @Override
            public void onError(int failCode, String errorMsg) {
                super.onError(failCode, errorMsg);
                onLoadError(failCode, errorMsg);
            }

            @Override
            public void onSuccess(FootballPlayerListBean list) {
                showLineupData(list, true);
            }
        });
    }

    /**
     * On failure the placeholder first switches to content, then any load-more is ended, and then
     * the placeholder shows the error message through showPlaceholderLoading.
     */
    public void onLoadError(int failCode, String errorMsg) {
        showPlaceholderContent();
        finishLoadMore();
        showPlaceholderLoading(errorMsg);
    }

    /**
     * With refresh true, the coach image and name are taken from the player-list bean. The same
     * checked/unchecked rule as refreshLineup then picks the list. An empty or null list shows an
     * error with an empty message.
     */
    public void showLineupData(FootballPlayerListBean list, boolean refresh) {
        if (refresh) {
            showPlaceholderContent();

            ImageLoader.displayMdp(context, list.coachPic, coachImage);
            coachName.setText(list.coachName);
        }
        finishLoadMore();


        List<FootballLineupThisMatchData> lineupList;

        if (switchView.isChecked()) {
            lineupList = viewModel.getSubstituteList();
        } else {
            lineupList = viewModel.getLineupList();
        }

        if (lineupList != null && !lineupList.isEmpty()) {
            showPlaceholderContent();

            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewData(lineupList);

        } else {
            showPlaceholderError("");
        }
    }

    //=========================== 重写方法 ===========================

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Any error state also hides the list and makes the scroll view stretch the placeholder to
     * full height. The content branch of refreshLineup reverses both changes.
     */
    @Override
    public void showPlaceholderError(String str) {
        super.showPlaceholderError(str);

        recyclerView.setVisibility(View.GONE);
        scrollView.setFillViewport(true);
    }


    //============================ 点击事件 ===========================

    private void onRetryClick(View view) {
        viewModel.reload();
    }

    //============================ 刷新事件 ===========================

    @Override
    protected void onRefresh() {
        // Pull-to-refresh and the 60-second bus event share the same reload path as the retry
        // button.
        viewModel.reload();
    }

    private void onRefreshEvent(RefreshEvent event) {
        viewModel.reload();
    }

}
