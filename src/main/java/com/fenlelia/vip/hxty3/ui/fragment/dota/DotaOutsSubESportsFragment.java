/*
 * Shows the details of one battle: the ban and pick layout, the per-player rows, four team
 * comparison pies and, except for KOG, an economy and XP curve. onPreInit turns the pager index
 * into battleId, onPrepareData fetches DotaDetailVM, and initViews finds the views and builds the
 * player adapter. onPrepare then subscribes to the four LiveData streams before initData calls
 * onRefresh. onRefresh fires independent loads keyed by battleId, and each observer fills its own
 * view when its data arrives. The same loads rerun on pull to refresh, on resume, and on a match
 * status event while this battle is live.
 */
package com.fenlelia.vip.hxty3.ui.fragment.dota;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.base.BaseRefreshESportsFragment;
import com.fenlelia.vip.hxty3.model.MatchStatus;
import com.fenlelia.vip.hxty3.model.PieInfo;
import com.fenlelia.vip.hxty3.model.dota.DotaBanPick;
import com.fenlelia.vip.hxty3.model.dota.DotaOutsPlayer;
import com.fenlelia.vip.hxty3.model.dota.DotaOutsStatistic;
import com.fenlelia.vip.hxty3.model.dota.DotaOutsStatisticRes;
import com.fenlelia.vip.hxty3.model.dota.EconomicXp;
import com.fenlelia.vip.hxty3.ui.adapter.dota.DotaOutsRcvAdapter;
import com.fenlelia.vip.hxty3.vm.dota.DotaDetailVM;
import com.fenlelia.vip.hxty3.widget.DotaBanPickLayout;
import com.fenlelia.vip.hxty3.widget.DotaCurveLayout;
import com.fenlelia.vip.hxty3.widget.DotaRoundPercentLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.res2.ViewIds;

import app.res2.LayoutIds;

import app.util.BigDecimalUtils;

import codec.StringDecoder;

import util.IdUtil;

public class DotaOutsSubESportsFragment extends BaseRefreshESportsFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private DotaBanPickLayout banPickLayout;
    private DotaRoundPercentLayout roundPercentLayout;
    private DotaCurveLayout curveLayout;
    private NestedScrollView scrollView;

    private DotaDetailVM detailVM;
    private DotaOutsRcvAdapter playerAdapter;

    private MatchInfo matchInfo;
    /**
     * Stays empty when the index falls outside the match's battle list, and every load then uses
     * the empty id.
     */
    private String battleId = "";
    /**
     * Numeric MatchEnum code copied from matchInfo; it decides the pie contents, the pie titles
     * and whether the curve is shown.
     */
    private int matchType = 0;


    private void initRecyclerView() {
        playerAdapter = new DotaOutsRcvAdapter(getContext(), matchInfo);
        recyclerView.setAdapter(playerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Child clicks come from views inside a player row; only the expand_sub view is acted on.
        playerAdapter.setOnItemChildClickListener((adapter, view, position) -> onPlayerChildClick(adapter, view, position));
    }

    private void onPlayerChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a stale position after a newer load has replaced the list.
        if (position < 0 || position >= playerAdapter.getData().size()) {
            return;
        }
        DotaOutsPlayer outsPlayer = playerAdapter.getData().get(position);
        int id = view.getId();
        if (id == ViewIds.expand_sub) {
            // Flips the row's expanded flag on the model; notifyDataSetChanged then redraws every
            // row so the change shows.
            outsPlayer.setExpandSub(!outsPlayer.isExpandSub());
            playerAdapter.notifyDataSetChanged();
        }
    }

    private void onMatchStatusChanged(Boolean data) {
        // Reloads only while the match is live, this page's battle is the current one and the
        // fragment is resumed, so finished battles and hidden pages don't reload on each event.
        if (matchInfo != null && matchInfo.getStatus() == MatchStatus.MATCHING.code && IdUtil.isSame(battleId, matchInfo.getCurrBattleId()) && isResumed()) {
            onRefresh();
        }
    }

    private void onRetryClick(View view) {
        initData();
    }

    public static DotaOutsSubESportsFragment newInstance(MatchInfo info, int i) {
        DotaOutsSubESportsFragment fragment = new DotaOutsSubESportsFragment();
        Bundle args = new Bundle();
        // The parcel key and the int key must match the ones onPreInit reads.
        args.putParcelable(StringDecoder.decode("", ""), info);
        args.putInt(StringDecoder.decode("", ""), i);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateStatistics(DotaOutsStatisticRes data) {
        // Views or data may be missing when a reply arrives; in either case the update is skipped.
        if (roundPercentLayout == null) {
            return;
        }
        if (data == null) {
            return;
        }

        DotaOutsStatistic red = data.getHost();
        DotaOutsStatistic blue = data.getAway();

        // A missing side is replaced by an empty statistic, so the pies still render with default
        // values for that side.
        if (red == null) {
            red = new DotaOutsStatistic();
        }

        if (blue == null) {
            blue = new DotaOutsStatistic();
        }

        roundPercentLayout.setBarColors(matchInfo.getMatchType(), red.getCamp(), blue.getCamp());

        // The pie order for each type must match the title order set in initData. DOTA: gold lead
        // and XP through BigDecimalUtils.divide3 with 1000 and 1, then towers and barracks. LOL:
        // nashors, drakes, towers, barracks. KOG: divided gold lead, towers, drakes, nashors. Any
        // other type leaves the pies unchanged.
        if (matchType == MatchEnum.DOTA.code) {
            roundPercentLayout.setPieChart0(new PieInfo(BigDecimalUtils.divide3(red.getGoldLead(), 1000, 1), BigDecimalUtils.divide3(blue.getGoldLead(), 1000, 1)));     // 经济
            roundPercentLayout.setPieChart1(new PieInfo(BigDecimalUtils.divide3(red.getXpPer(), 1000, 1), BigDecimalUtils.divide3(blue.getXpPer(), 1000, 1)));              // 经验
            roundPercentLayout.setPieChart2(new PieInfo(red.getTowers(), blue.getTowers()));           // 防御塔
            roundPercentLayout.setPieChart3(new PieInfo(red.getBarracks(), blue.getBarracks()));
            // 兵营
        } else if (matchType == MatchEnum.LOL.code) {
            roundPercentLayout.setPieChart0(new PieInfo(red.getNashors(), blue.getNashors()));
            roundPercentLayout.setPieChart1(new PieInfo(red.getDrakes(), blue.getDrakes()));
            roundPercentLayout.setPieChart2(new PieInfo(red.getTowers(), blue.getTowers()));
            roundPercentLayout.setPieChart3(new PieInfo(red.getBarracks(), blue.getBarracks()));
        } else if (matchType == MatchEnum.KOG.code) {
            roundPercentLayout.setPieChart0(new PieInfo(BigDecimalUtils.divide3(red.getGoldLead(), 1000, 1), BigDecimalUtils.divide3(blue.getGoldLead(), 1000, 1)));
            roundPercentLayout.setPieChart1(new PieInfo(red.getTowers(), blue.getTowers()));
            roundPercentLayout.setPieChart2(new PieInfo(red.getDrakes(), blue.getDrakes()));
            roundPercentLayout.setPieChart3(new PieInfo(red.getNashors(), blue.getNashors()));
        }
    }

    @Override
    protected void onRefresh() {
        // Nothing is returned here; each load feeds one LiveData that onPrepare observes.
        detailVM.loadBanPicks(battleId, matchInfo.getMatchId());
        detailVM.loadOutsPlayers(battleId, matchInfo.getHostId(), matchInfo.getAwayId());

        detailVM.loadOutsStatistic(battleId, matchInfo.getMatchId(), matchInfo.getHostId());
        if (matchType != MatchEnum.KOG.code) { // KOG shows no economy curve
            detailVM.loadEconomicXp(battleId);
        }
    }

    @Override
    protected void onPreInit() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        // A missing index reads as 0, which selects the first battle.
        int batteIndex = arguments.getInt(StringDecoder.decode("", ""));
        matchInfo = arguments.getParcelable(StringDecoder.decode("", ""));
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
        matchType = matchInfo.getMatchType();

        List<String> battleIds = matchInfo.getBattleIds();
        // An index past the end keeps battleId empty instead of throwing.
        if (battleIds != null && !battleIds.isEmpty() && batteIndex < battleIds.size()) {
            battleId = battleIds.get(batteIndex);
        }
    }

    @Override
    protected void onPrepare() {
        // Every observer here ends the loading state and shows content on both success and error,
        // so whichever reply comes first reveals the page and one failed request does not hide the
        // rest.
        detailVM.banPicks.observe(this, new LiveDataObserver<List<DotaBanPick>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                finishLoadMore();
                showPlaceholderContent();
            }

            @Override
            public void onSuccess(@Nullable List<DotaBanPick> data) {
                finishLoadMore();
                showPlaceholderContent();
                // An empty pick list leaves the previous picks on screen.
                if (data == null || data.isEmpty() || banPickLayout == null) {
                    return;
                }
                banPickLayout.bindPicks(data);
            }
        });

        detailVM.outsPlayers.observe(this, new LiveDataObserver<List<DotaOutsPlayer>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                finishLoadMore();
                showPlaceholderContent();
            }

            @Override
            public void onSuccess(@Nullable List<DotaOutsPlayer> data) {
                finishLoadMore();
                showPlaceholderContent();
                if (data == null || playerAdapter == null) {
                    return;
                }
                // Replacing instead of appending keeps refreshes from duplicating players; a null
                // reply keeps the old rows.
                playerAdapter.getData().clear();
                playerAdapter.addData(data);
            }
        });

        detailVM.outsStatistic.observe(this, new LiveDataObserver<DotaOutsStatisticRes>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                finishLoadMore();
                showPlaceholderContent();
            }

            @Override
            public void onSuccess(DotaOutsStatisticRes data) {
                finishLoadMore();
                showPlaceholderContent();
                if (data == null) {
                    return;
                }
                updateStatistics(data);
            }
        });

        // Only success is handled; this stream touches neither the placeholder nor the refresh
        // state.
        detailVM.economicXp.observe(this, new LiveDataObserver<List<EconomicXp>>() {
            @Override
            public void onSuccess(List<EconomicXp> data) {
                if (data == null || curveLayout == null) {
                    return;
                }
                curveLayout.setCurveData(data);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_dota_outs_sub;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initContentView() {
        // Retry reruns initData, which shows the loading placeholder again and repeats every load.
        placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY != oldScrollY || curveLayout != null) {
                    curveLayout.resetCurve();
                }
            }
        });
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout2() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        // Shows the loading placeholder, starts the loads, then sets the headers that depend only
        // on matchInfo and matchType.
        showPlaceholderDefault();
        onRefresh();

        banPickLayout.setMatchInfo(matchInfo);

        roundPercentLayout.setTitles(matchInfo.getHostName(), matchInfo.getAwayName());
        // Each title array has four entries, one per pie, in the order that updateStatistics fills
        // them; types other than these three get no titles.
        if (matchType == MatchEnum.DOTA.code) {
            roundPercentLayout.setTitle(new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")});
        } else if (matchType == MatchEnum.LOL.code) {
            roundPercentLayout.setTitle(new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")});
        } else if (matchType == MatchEnum.KOG.code) {
            roundPercentLayout.setTitle(new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")});
        }

        curveLayout.setMatchInfo(matchInfo);
        // Clears the curve so it starts empty until economicXp delivers data; for KOG it stays
        // empty and hidden.
        curveLayout.setCurveData(null);
    }

    @Override
    protected void onPrepareData() {
        detailVM = getViewModel2(DotaDetailVM.class);
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(ViewIds.recycler_view);
        refreshLayout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
        placeholderView = (PlaceholderView) findView(ViewIds.placeholder_view);
        banPickLayout = (DotaBanPickLayout) findView(ViewIds.ban_pick_layout);
        roundPercentLayout = (DotaRoundPercentLayout) findView(ViewIds.round_percent_layout);
        curveLayout = (DotaCurveLayout) findView(ViewIds.curve_layout);
        scrollView = (NestedScrollView) findView(ViewIds.nested_scroll_view);

        // Load more is turned off, while pull to refresh stays bound.
        setLoadMoreEnabled(false);
        bindRefreshListeners();
        initRecyclerView();

        // Hidden for KOG, matching onRefresh, which skips the economic XP load for that type.
        if (matchType == MatchEnum.KOG.code) {
            curveLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResumeReload() {
        // Returning to the page reloads every section with the same battleId.
        onRefresh();
    }

    @Override
    protected void initViewModel() {
        // Each event on this key runs onMatchStatusChanged, which reloads only under the
        // live-battle conditions.
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class)
                .observe(this, this::onMatchStatusChanged);
    }
}
