/*
 * Loads team rankings for a match and shows them in an ExcelPanel table: a title row chosen by
 * game type, a left column with one item per team, and one row of cells per team. newInstance
 * stores the match id and type in the arguments, and onPreInit reads them back. initData creates
 * the working lists and starts the load. The ranking observer passes results to bindRankings,
 * which picks the titles and sorts once by default. A sort listener on the adapter calls
 * sortAndRefresh again with a column and a direction. Each sort reorders rankingList and rebuilds
 * the left-column and row lists, which stay index-aligned.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.widget.excelpanel.ExcelPanel;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.base.BaseESportsFragment;
import com.fenlelia.vip.hxty3.model.CompetitionTeamRankingBean;
import com.fenlelia.vip.hxty3.vm.CompetitionTeamRankingVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.res2.ViewIds;
import app.res2.LayoutIds;

import codec.StringDecoder;

import app.ranking.CompetitionTeamRankingAdapter;

/**
 * @name CompetitionTeamRankingFragment
 * @description 队伍排名
 */
public class CompetitionTeamRankingFragment extends BaseESportsFragment {

    private ExcelPanel panel;
    private PlaceholderView placeholderView;

    private CompetitionTeamRankingAdapter adapter;
    private CompetitionTeamRankingVM viewModel;
    /**
     * Holds the teams in their current sorted order, and is re-sorted in place each time the sort
     * changes.
     */
    private List<CompetitionTeamRankingBean> rankingList;
    private List<CompetitionTeamRankingBean.DataItem> titleList;
    /**
     * leftColumnList and rowList are parallel: entry i of each belongs to team i of rankingList.
     * Both are cleared and rebuilt on every sort.
     */
    private List<CompetitionTeamRankingBean.DataItem> leftColumnList;
    private List<List<CompetitionTeamRankingBean.DataItem>> rowList;

    private long matchId = 0;
    private int matchType;

    /* =============== creator =============== */

    public static CompetitionTeamRankingFragment newInstance(
            long matchId, int matchType
    ) {
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode("", ""), matchId);
        bundle.putInt(StringDecoder.decode("", ""), matchType);
        CompetitionTeamRankingFragment fragment = new CompetitionTeamRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /* =============== override =============== */

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_competition_team_ranking;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Keys must match those used in newInstance; without arguments set through newInstance,
        // getArguments gives nothing to read.
        matchId = getArguments().getLong(StringDecoder.decode("", ""));
        matchType = getArguments().getInt(StringDecoder.decode("", ""));
    }

    @Override
    protected void onPrepareData() {
        viewModel = getViewModel(CompetitionTeamRankingVM.class);
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void onPrepare() {
        // Errors always show one fixed placeholder message, whatever the code is.
        viewModel.mRanking.observe(this, new LiveDataObserver<List<CompetitionTeamRankingBean>>() {
            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
                showPlaceholderError(StringDecoder.decode("", ""));
            }

            @Override
            public void onSuccess(List<CompetitionTeamRankingBean> value) {
                if (value == null || value.size() == 0) {
                    showPlaceholderErrorDefault();
                } else {
                    bindRankings(value);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        panel = (ExcelPanel) findView(ViewIds.ep_panel);
        placeholderView = (PlaceholderView) findView(ViewIds.pv_state);
        initAdapter();
    }

    @Override
    protected void initData() {
        // The lists are created here, before the load starts, because bindRankings and
        // sortAndRefresh write to them without null checks.
        rankingList = new ArrayList<>();
        titleList = new ArrayList<>();
        leftColumnList = new ArrayList<>();
        rowList = new ArrayList<>();
        viewModel.loadRanking(matchId, matchType);
    }

    @Override
    protected void initContentView() {
        // The adapter reports which statistic column to sort by and a direction flag; see
        // compareBeans for how each value is read.
        adapter.setListener((listener, index) -> onSortChanged(listener, index));
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /* =============== event =============== */

    private void initAdapter() {
        adapter = new CompetitionTeamRankingAdapter(getContext());
        panel.setAdapter(adapter);
    }

    private void onSortChanged(int listener, int index) {
        sortAndRefresh(listener, index);
    }

    private void bindRankings(List<CompetitionTeamRankingBean> list) {
        rankingList.clear();
        rankingList.addAll(list);
        // Any match type other than DOTA, CS or LOL falls through to the Kog titles.
        // sortAndRefresh uses the same rule to pick each row, so headers and cells line up.
        if (matchType == MatchEnum.DOTA.code) {
            titleList.addAll(CompetitionTeamRankingBean.getDotaTitleList());
        } else if (matchType == MatchEnum.CS.code) {
            titleList.addAll(CompetitionTeamRankingBean.getCsgoTitleList());
        } else if (matchType == MatchEnum.LOL.code) {
            titleList.addAll(CompetitionTeamRankingBean.getLolTitleList());
        } else {
            titleList.addAll(CompetitionTeamRankingBean.getKogTitleList());
        }
        // The default sort is column 0 with index 0, which puts the highest match count first.
        sortAndRefresh(0, 0);
    }

    /**
     * listener picks the statistic: 0 is matchCount, and 1 to 14 are the float rates in the order
     * below. index 1 sorts ascending and any other index sorts descending. Float values are scaled
     * by 100 and then truncated to int. For example, a kda of 3.456 against 3.45 gives (int)0.6,
     * which is 0, so those teams count as equal. Values less than 0.01 apart can therefore tie.
     */
    private static int compareBeans(int listener, int index,
                                    CompetitionTeamRankingBean bean1, CompetitionTeamRankingBean bean2) {
        if (listener == 0) {
            // matchCount is compared by plain int subtraction; 12 against 9 gives 3, so 12 sorts
            // after 9 when ascending.
            return index == 1 ? bean1.matchCount - bean2.matchCount : bean2.matchCount - bean1.matchCount;
        } else if (listener == 1) {
            return index == 1 ? (int) ((bean1.kda * 100.0F - bean2.kda * 100.0F)) : (int) ((bean2.kda * 100.0F - bean1.kda * 100.0F));
        } else if (listener == 2) {
            return index == 1 ? (int) ((bean1.adWR * 100.0F - bean2.adWR * 100.0F)) : (int) ((bean2.adWR * 100.0F - bean1.adWR * 100.0F));
        } else if (listener == 3) {
            return index == 1 ? (int) ((bean1.firstBloodRate * 100.0F - bean2.firstBloodRate * 100.0F)) : (int) ((bean2.firstBloodRate * 100.0F - bean1.firstBloodRate * 100.0F));
        } else if (listener == 4) {
            return index == 1 ? (int) ((bean1.firstTowerRate * 100.0F - bean2.firstTowerRate * 100.0F)) : (int) ((bean2.firstTowerRate * 100.0F - bean1.firstTowerRate * 100.0F));
        } else if (listener == 5) {
            return index == 1 ? (int) ((bean1.fiveKillRate * 100.0F - bean2.fiveKillRate * 100.0F)) : (int) ((bean2.fiveKillRate * 100.0F - bean1.fiveKillRate * 100.0F));
        } else if (listener == 6) {
            return index == 1 ? (int) ((bean1.tenKillRate * 100.0F - bean2.tenKillRate * 100.0F)) : (int) ((bean2.tenKillRate * 100.0F - bean1.tenKillRate * 100.0F));
        } else if (listener == 7) {
            return index == 1 ? (int) ((bean1.ptime * 100.0F - bean2.ptime * 100.0F)) : (int) ((bean2.ptime * 100.0F - bean1.ptime * 100.0F));
        } else if (listener == 8) {
            return index == 1 ? (int) ((bean1.ptowers * 100.0F - bean2.ptowers * 100.0F)) : (int) ((bean2.ptowers * 100.0F - bean1.ptowers * 100.0F));
        } else if (listener == 9) {
            return index == 1 ? (int) ((bean1.pbreakLine * 100.0F - bean2.pbreakLine * 100.0F)) : (int) ((bean2.pbreakLine * 100.0F - bean1.pbreakLine * 100.0F));
        } else if (listener == 10) {
            return index == 1 ? (int) ((bean1.adWRFive * 100.0F - bean2.adWRFive * 100.0F)) : (int) ((bean2.adWRFive * 100.0F - bean1.adWRFive * 100.0F));
        } else if (listener == 11) {
            return index == 1 ? (int) ((bean1.adWRTen * 100.0F - bean2.adWRTen * 100.0F)) : (int) ((bean2.adWRTen * 100.0F - bean1.adWRTen * 100.0F));
        } else if (listener == 12) {
            return index == 1 ? (int) ((bean1.drakesControlRate * 100.0F - bean2.drakesControlRate * 100.0F)) : (int) ((bean2.drakesControlRate * 100.0F - bean1.drakesControlRate * 100.0F));
        } else if (listener == 13) {
            return index == 1 ? (int) ((bean1.pnashors * 100.0F - bean2.pnashors * 100.0F)) : (int) ((bean2.pnashors * 100.0F - bean1.pnashors * 100.0F));
        } else if (listener == 14) {
            return index == 1 ? (int) ((bean1.nashorsControlRate * 100.0F - bean2.nashorsControlRate * 100.0F)) : (int) ((bean2.nashorsControlRate * 100.0F - bean1.nashorsControlRate * 100.0F));
        }
        // An unknown column treats every pair as equal. Collections.sort is stable, so the current
        // order is kept.
        return 0;
    }

    private void sortAndRefresh(int listener, int index) {
        // The lambda captures listener and index, so one comparator serves every column and
        // direction.
        Collections.sort(rankingList, (o1, o2) -> {
            return compareBeans(listener, index, o1, o2);
        });
        leftColumnList.clear();
        rowList.clear();
        // The row and the left item are added in the same pass, which keeps row i matched to
        // left-column item i after any reorder.
        for (int counter = 0; counter < rankingList.size(); counter++) {
            CompetitionTeamRankingBean bean = rankingList.get(counter);
            if (matchType == MatchEnum.DOTA.code) {
                rowList.add(bean.getDotaRowList());
            } else if (matchType == MatchEnum.CS.code) {
                rowList.add(bean.getCsgoRowList());
            } else if (matchType == MatchEnum.LOL.code) {
                rowList.add(bean.getLolRowList());
            } else {
                rowList.add(bean.getKogRowList());
            }
            leftColumnList.add(bean.getLeftItem());
        }
        // An empty ranking passes nulls instead of empty lists. This cannot happen through
        // bindRankings, which only runs on a non-empty result.
        if (rowList.size() == 0) {
            adapter.setAllData(null, null, null);
        } else {
            adapter.setAllData(leftColumnList, titleList, rowList);
        }
        // Header and footer are removed before the full redraw, so the panel shows only the
        // titles, the left column and the cells.
        adapter.removeHeader();
        adapter.removeFooter();
        adapter.notifyAllDataChanged();
    }
}
