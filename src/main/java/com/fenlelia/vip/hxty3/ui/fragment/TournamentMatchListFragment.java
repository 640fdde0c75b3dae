/*
 * Shows a refreshable list of tournament matches for one game type and keyword, and lets the user
 * open a match or follow and unfollow it. newInstance stores the two values as arguments, and
 * onPreInit copies them back into fields. onPrepareData assigns the two view models, which
 * onRefresh and the observers in initViewModel use, so it must run before them. initData calls
 * onRefresh, and the tournamentMatches observer then replaces the adapter contents or shows an
 * error placeholder. Follow and unfollow results come back through two other observers, which call
 * updateFollowState to change the matching row and post an event on LiveEventBus.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.vm.CommonMatchVM;
import com.fenlelia.vip.hxty3.base.BaseRefreshESportsFragment;
import com.fenlelia.vip.hxty3.model.TournamentMatchListBean;
import com.fenlelia.vip.hxty3.ui.adapter.TournamentMatchListAdapter;
import com.fenlelia.vip.hxty3.vm.MatchDataVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import codec.StringDecoder;

import app.link.MatchNavigator;

import toast.ToastUtils;

public class TournamentMatchListFragment extends BaseRefreshESportsFragment {


    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;

    private TournamentMatchListAdapter adapter;

    /**
     * Starts as the DOTA code and is kept when there is no arguments bundle; with a bundle,
     * onPreInit overwrites it, and Bundle.getInt yields 0 if the key is absent.
     */
    private int gameType = MatchEnum.DOTA.code;
    /**
     * Stays null when no arguments bundle is given or the key is absent, and is passed on as is to
     * the request.
     */
    private String matchKeyword;

    private MatchDataVM dataViewModel;
    private CommonMatchVM matchViewModel;

    /**
     * Scans the rows in order and stops at the first whose id equals matchId, so a later duplicate
     * id is left unchanged; for example, a matchId found at index 3 with hasFollow true sets that
     * row's hasFollow to 1 and refreshes row 3.
     */
    private void updateFollowState(String matchId, boolean hasFollow) {
        if (null == adapter) {
            return;
        }
        int changePosition = -1;
        int total = adapter.getData().size();
        for (int i = 0; i < total; i++) {
            TournamentMatchListBean bean = adapter.getData().get(i);
            // The emptiness check comes first so a null or empty matchId matches no row instead of
            // throwing.
            if (!TextUtils.isEmpty(matchId) && matchId.equals(bean.id)) {
                bean.hasFollow = hasFollow ? 1 : 0;
                changePosition = i;
                break;
            }
        }
        adapter.notifyItemChanged(changePosition);
        // Posts true whether or not a row matched, so listeners on this channel hear every
        // successful follow or unfollow.
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class).post(true);
    }

    private void initRecyclerView() {
        adapter = new TournamentMatchListAdapter(getActivity2());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Glide image requests are paused while the list is dragged or settling and resumed once
        // it is idle, so images load only when scrolling stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //静止，没有滚动
                    Glide.with(getActivity2()).resumeRequests();
                } else {
                    Glide.with(getActivity2()).pauseRequests();
                }
            }
        });
    }

    private void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Rows with a null item or an empty id do nothing; otherwise the detail screen gets the
        // sport id, match id, an empty string and whether hasLive equals 1.
        TournamentMatchListBean item = (TournamentMatchListBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (TextUtils.isEmpty(item.id)) {
            return;
        }
        MatchNavigator.openMatchDetail(getActivity2(), item.sportId, item.id, "", item.hasLive == 1);
    }

    private void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only the follow view reacts; guests are sent to login, and a logged-in user's result
        // arrives later through followMatchLive or unfollowMatchLive, not here.
        if (view.getId() == ViewIds.click_follow) {
            TournamentMatchListBean bean = this.adapter.getData().get(position);
            if (null == bean) {
                return;
            }
            if (!UserSession.isLoggedIn()) {
                MatchNavigator.openLoginRegister(getActivity2());
                return;
            }
            // Any hasFollow other than 0 counts as followed, so a tap on such a row unfollows.
            if (bean.hasFollow == 0) {
                matchViewModel.followMatch(bean.sportId, bean.id);
            } else {
                matchViewModel.unfollowMatch(bean.sportId, bean.id);
            }
        }
    }


    /**
     * Keeps both values in the arguments bundle, which Android restores when it recreates the
     * fragment, instead of in fields that would be lost.
     */
    public static TournamentMatchListFragment newInstance(int gameType, String matchKeyword) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode("", ""), gameType);
        bundle.putString(StringDecoder.decode("", ""), matchKeyword);
        TournamentMatchListFragment f = new TournamentMatchListFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void onRefresh() {
        // The user id is turned into a String by concatenating it with an empty string; the result
        // is delivered to the tournamentMatches observer.
        dataViewModel.requestTournamentMatches(gameType, matchKeyword,UserSession.getUserId()+"");
    }

    @Override
    protected void onPreInit() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            gameType = bundle.getInt(StringDecoder.decode("", ""));
            matchKeyword = bundle.getString(StringDecoder.decode("", ""));
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.meta_fragment_tournament_match_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout2() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        // The first load takes the same path as a refresh.
        onRefresh();
    }

    @Override
    protected void onPrepareData() {
        dataViewModel = getViewModel2(MatchDataVM.class);
        matchViewModel = getViewModel2(CommonMatchVM.class);
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
        recyclerView = (RecyclerView) findView(ViewIds.recycler_view);
        placeholderView = (PlaceholderView) findView(ViewIds.placeholder_view);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);

        bindRefreshListeners();
        initRecyclerView();
        // The whole list arrives in one request, so load-more is turned off and only refresh
        // remains.
        setLoadMoreEnabled(false);
    }

    @Override
    protected void initViewModel() {
        dataViewModel.tournamentMatches.observe(this, new LiveDataObserver<List<TournamentMatchListBean>>() {
            @Override
            public void onError(int code, String message) {
                // The list is shown and then covered by an error placeholder with a fixed decoded
                // message, not the server message.
                super.onError(code, message);
                finishLoadMore();
                showPlaceholderContent();
                showPlaceholderError(StringDecoder.decode("",""));

            }

            @Override
            public void onSuccess(List<TournamentMatchListBean> beans) {
                finishLoadMore();
                showPlaceholderContent();
                // Only a null list shows the default error; an empty list just leaves the adapter
                // empty with no placeholder.
                if (beans == null) {
                    showPlaceholderErrorDefault();
                    return;
                }

                // Clearing before addData replaces the whole list on each refresh instead of
                // appending to it.
                adapter.getData().clear();
                adapter.addData(beans);
            }
        });

        matchViewModel.followMatchLive.observe(this,new LiveDataObserver<String>(){
            @Override
            public void onError(int code, @Nullable String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String matchId) {
                ToastUtils.show(StringDecoder.decode("",""));
                // The row and the event bus are only updated after the server confirms the change.
                updateFollowState(matchId, true);
            }
        });

        matchViewModel.unfollowMatchLive.observe(this,new LiveDataObserver<String>(){
            @Override
            public void onError(int code, @Nullable String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(String matchId) {
                ToastUtils.show(StringDecoder.decode("",""));
                updateFollowState(matchId, false);
            }
        });
    }
}
