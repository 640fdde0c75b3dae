/*
 * Shows a CS match's player comparison: two horizontal avatar strips hold the host and away
 * players from the view model's playerRes result, and a vertical list shows paired stats for the
 * selected player on each side. onPreInit reads the MatchInfo argument and onPrepareData fetches
 * CsMatchDetailVM, which onPrepare, onRefresh and initData all need first. initViews binds views
 * and adapters, onPrepare observes playerRes, and initData fills the team headers and starts a
 * load. Each successful load or avatar tap runs refreshSelection and then refreshPercentList,
 * which rebuilds the stat rows from hostIndex and awayIndex.
 */
package com.fenlelia.vip.hxty3.ui.fragment.cs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.base.BaseRefreshESportsFragment;
import com.fenlelia.vip.hxty3.model.OptionPercent;
import com.fenlelia.vip.hxty3.model.cs.CsPlayer;
import com.fenlelia.vip.hxty3.model.cs.CsPlayerRes;
import com.fenlelia.vip.hxty3.ui.adapter.PercentListRcvAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.cs.CsPlayerAvatarRcvAdapter;
import com.fenlelia.vip.hxty3.vm.cs.CsMatchDetailVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils;

import app.res2.ColorRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import app.util.ErrorMessages;
import app.util.ImageLoader;

import codec.StringDecoder;

/**
 * CSGO 球员数据页
 * <p>
 * 两侧选人条分别展示主队、客队球员，选中两侧球员后对比各项数据。
 */
@Route(path = "/E_MATCH/CS_PLAYER_FRAGMENT")
public class CsPlayerESportsFragment extends BaseRefreshESportsFragment {

    private LinearLayout contentLayout;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView hostPlayersView;
    private RecyclerView percentView;
    private RecyclerView awayPlayersView;
    private ImageView hostLogoView;
    private TextView hostNameView;
    private TextView hostLabelView;
    private ImageView awayLogoView;
    private TextView awayNameView;
    private TextView awayLabelView;

    /**
     * Given to PercentListRcvAdapter when it is created; later updates go through the adapter's
     * getData() and addData() instead of this field.
     */
    private final List<OptionPercent> percents = new ArrayList<>();

    private PercentListRcvAdapter percentAdapter;

    /**
     * 当前两侧选中的 host/away 球员索引
     */
    private int hostIndex = 0;
    /**
     * Neither index is reset when new data arrives, so after a reload with a shorter list an index
     * past the end marks no player and falls back to a blank CsPlayer in buildPercents.
     */
    private int awayIndex = 0;

    private MatchInfo matchInfo;

    private CsMatchDetailVM viewModel;

    private CsPlayerAvatarRcvAdapter hostPlayerAdapter;
    private CsPlayerAvatarRcvAdapter awayPlayerAdapter;

    /**
     * Final and never reassigned; each successful load clears and refills a side only when the
     * response has a non-null list for it.
     */
    private final List<CsPlayer> hostPlayers = new ArrayList<>();
    private final List<CsPlayer> awayPlayers = new ArrayList<>();

    /**
     * Builds six rows in a fixed order (rating, KPR, DPR, KAST, impact, ADR), with the host value
     * as A and the away value as B. A side whose index is out of range uses a new CsPlayer, so the
     * getters always have an object to call. Rows where neither side has a value are then removed.
     */
    private List<OptionPercent> buildPercents() {
        List<OptionPercent> result = new ArrayList<>();
        CsPlayer hostPlayer = hostIndex < hostPlayers.size() ? hostPlayers.get(hostIndex) : null;
        CsPlayer awayPlayer = awayIndex < awayPlayers.size() ? awayPlayers.get(awayIndex) : null;
        if (hostPlayer == null) {
            hostPlayer = new CsPlayer();
        }
        if (awayPlayer == null) {
            awayPlayer = new CsPlayer();
        }

        result.add(new OptionPercent(StringDecoder.decode("", ""), hostPlayer.getRating(), awayPlayer.getRating()));
        result.add(new OptionPercent(StringDecoder.decode("", ""), hostPlayer.getKpr(), awayPlayer.getKpr()));
        result.add(new OptionPercent(StringDecoder.decode("", ""), hostPlayer.getDpr(), awayPlayer.getDpr()));
        result.add(new OptionPercent(StringDecoder.decode("", ""), hostPlayer.getKast(), awayPlayer.getKast()));
        result.add(new OptionPercent(StringDecoder.decode("", ""), hostPlayer.getImpact(), awayPlayer.getImpact()));
        result.add(new OptionPercent(StringDecoder.decode("", ""), hostPlayer.getAdr(), awayPlayer.getAdr()));

        // 过滤两侧数值均为 0 的项
        for (int i = result.size() - 1; i >= 0; i--) {
            OptionPercent pct = result.get(i);
            // A row stays when either side is non-zero; for example, a host rating that parses to
            // 0 and an away rating that parses to 1.05 keep the row.
            if (NumberUtils.parseFloat(pct.getPercentA()) == 0f && NumberUtils.parseFloat(pct.getPercentB()) == 0f) {
                result.remove(i);
            }
        }
        return result;
    }

    /**
     * Both strips scroll horizontally, and nested scrolling is off so their scrolls are not passed
     * on to the enclosing refresh layout. Taps go to separate handlers that set hostIndex or
     * awayIndex.
     */
    private void initPlayerLists() {
        hostPlayerAdapter = new CsPlayerAvatarRcvAdapter(hostPlayers, getContext());
        hostPlayersView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        hostPlayersView.setAdapter(hostPlayerAdapter);
        hostPlayersView.setNestedScrollingEnabled(false);
        hostPlayerAdapter.setOnItemClickListener(this::onHostPlayerClick);

        awayPlayerAdapter = new CsPlayerAvatarRcvAdapter(awayPlayers, getContext());
        awayPlayersView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        awayPlayersView.setAdapter(awayPlayerAdapter);
        awayPlayersView.setNestedScrollingEnabled(false);
        awayPlayerAdapter.setOnItemClickListener(this::onAwayPlayerClick);
    }

    private void initPercentList() {
        percentAdapter = new PercentListRcvAdapter(percents);
        percentView.setAdapter(percentAdapter);
        percentView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Ignores positions outside the adapter's data, then updates the selection marks before the
     * stat rows, matching the order used after a load.
     */
    private void onHostPlayerClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (position < 0 || position >= hostPlayerAdapter.getData().size()) {
            return;
        }
        hostIndex = position;
        refreshSelection();
        refreshPercentList();
    }

    /**
     * Stores the tapped position as awayIndex and redraws both strips and the comparison rows.
     */
    private void onAwayPlayerClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        awayIndex = position;
        refreshSelection();
        refreshPercentList();
    }

    /**
     * Puts the MatchInfo in the arguments under the same decoded key that onPreInit reads back.
     */
    public static CsPlayerESportsFragment newInstance(MatchInfo matchInfo) {
        Bundle args = new Bundle();
        args.putParcelable(StringDecoder.decode("", ""), matchInfo);
        CsPlayerESportsFragment fragment = new CsPlayerESportsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 按下标标记两侧列表的选中态并刷新
     */
    private void refreshSelection() {
        // Clears every flag and then sets only the one at the index, so a side has exactly one
        // marked player when its index is in range and none otherwise. Each strip is redrawn in
        // full with notifyDataSetChanged.
        if (hostPlayerAdapter != null && hostPlayers != null) {
            for (CsPlayer player : hostPlayers) {
                player.setSelect(false);
            }
            if (hostIndex < hostPlayers.size()) {
                hostPlayers.get(hostIndex).setSelect(true);
            }
            hostPlayerAdapter.notifyDataSetChanged();
        }
        if (awayPlayerAdapter != null && awayPlayers != null) {
            for (CsPlayer player : awayPlayers) {
                player.setSelect(false);
            }
            if (awayIndex < awayPlayers.size()) {
                awayPlayers.get(awayIndex).setSelect(true);
            }
            awayPlayerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新百分比对比列表
     */
    private void refreshPercentList() {
        // Returns early before initPercentList has created the adapter.
        if (percentAdapter == null) {
            return;
        }
        // Replaces the contents rather than appending, so rows from the previous selection do not
        // remain.
        percentAdapter.getData().clear();
        percentAdapter.addData(buildPercents());
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_cs_player;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void onPrepare() {
        // On error, load-more is finished and the placeholder shows the server message, or a
        // default message when there is none.
        viewModel.playerRes.observe(this, new LiveDataObserver<CsPlayerRes>() {
            @Override
            public void onError(int errCode, @Nullable String errMsg) {
                finishLoadMore();
                showPlaceholderLoading(ErrorMessages.getOrDefaultError(errMsg));
            }

            @Override
            public void onSuccess(CsPlayerRes data) {
                // The placeholder switches to content first; a null result or two empty sides then
                // hides contentLayout and shows the empty state.
                showPlaceholderContent();
                finishLoadMore();
                if (data == null) {
                    showEmptyState();
                    contentLayout.setVisibility(View.GONE);
                    return;
                }

                // A null list leaves that side's previous players in place, while an empty list
                // clears them.
                if (data.getHostPlayers() != null) {
                    hostPlayers.clear();
                    hostPlayers.addAll(data.getHostPlayers());
                }
                if (data.getAwayPlayers() != null) {
                    awayPlayers.clear();
                    awayPlayers.addAll(data.getAwayPlayers());
                }

                // Content hides only when both sides are empty. If one side has players, the other
                // side's stats come from a blank CsPlayer.
                if (hostPlayers.isEmpty() && awayPlayers.isEmpty()) {
                    showEmptyState();
                    contentLayout.setVisibility(View.GONE);
                    return;
                }

                contentLayout.setVisibility(View.VISIBLE);
                refreshSelection();
                refreshPercentList();
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initContentView() {
        // Retry reruns initData, which redraws the team headers and starts a new load.
        placeholderView.setPageErrorRetryListener(this::onPlaceholderRetry);
    }

    private void onPlaceholderRetry(View view) {
        initData();
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout2() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        // Relies on matchInfo from onPreInit, which substitutes an empty MatchInfo when the bundle
        // holds none under the key.
        hostNameView.setText(matchInfo.getHostName());
        ImageLoader.displayPlaceholderTeam(getContext(), matchInfo.getHostLogo(), hostLogoView);
        awayNameView.setText(matchInfo.getAwayName());
        ImageLoader.displayPlaceholderTeam(getContext(), matchInfo.getAwayLogo(), awayLogoView);

        showPlaceholderDefault();

        onRefresh();
    }

    @Override
    protected void onRefresh() {
        // The result arrives through the playerRes observer registered in onPrepare, not through a
        // return value.
        viewModel.loadPlayerRes(matchInfo.getMatchId());
    }

    @Override
    protected void onPreInit() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // Uses the same decoded key that newInstance used to store the argument.
        matchInfo = args.getParcelable(StringDecoder.decode("", ""));
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void onPrepareData() {
        viewModel = getViewModel2(CsMatchDetailVM.class);
    }

    @Override
    protected void initViews() {
        contentLayout = findView(ViewIds.ll_content);
        refreshLayout = findView(ViewIds.refresh_layout);
        placeholderView = findView(ViewIds.placeholder_view);
        hostPlayersView = findView(ViewIds.rv_host_players);
        percentView = findView(ViewIds.rv_percent);
        awayPlayersView = findView(ViewIds.rv_away_players);
        hostLogoView = findView(ViewIds.iv_host_logo);
        hostNameView = findView(ViewIds.tv_host_name);
        hostLabelView = findView(ViewIds.tv_host_label);
        awayLogoView = findView(ViewIds.iv_away_logo);
        awayNameView = findView(ViewIds.tv_away_name);
        awayLabelView = findView(ViewIds.tv_away_label);

        // Refresh listeners are bound before the lists are set up; load more is then turned off,
        // so only pull-to-refresh and resume trigger reloads.
        bindRefreshListeners();

        initPlayerLists();
        initPercentList();
        setLoadMoreEnabled(false);

        // The background color is taken from the skin's color resource through ColorUtils.
        refreshLayout.setBackgroundColor(ColorUtils.getColor(refreshLayout.getContext(), ColorRes2.skin_white_transparent));
    }

    @Override
    protected void onResumeReload() {
        // Reloads player data every time the base class calls this resume hook.
        onRefresh();
    }
}
