/*
 * Shows a competition's player ranking as a table that can be sorted by column and filtered by
 * player position. newInstance puts the competition id and game type into the arguments, and
 * onPreInit reads them back. initData creates the lists and asks RankingVM to load the data; a
 * non-empty result goes to onRankingLoaded. There the game type chooses the header titles, and the
 * rows are sorted by column 0 in descending order. renderTable then turns each bean into a left
 * cell and a row of cells. Header actions from RankingAdapter reach applySort, which shares
 * sortKey, sortOrder and filterPosition across calls.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.widget.excelpanel.ExcelPanel;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.base.BaseESportsFragment;
import com.fenlelia.vip.hxty3.model.CompetitionPlayerRankingBean;
import com.fenlelia.vip.hxty3.vm.RankingVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.res2.ViewIds;
import app.res2.LayoutIds;

import codec.StringDecoder;

import app.ranking.RankingAdapter;

public class PlayerRankingFragment extends BaseESportsFragment {
    private ExcelPanel excelPanel;
    private RankingAdapter excelAdapter;

    private long competitionId;
    private int gameType;
    /**
     * The full result. It is sorted in place whenever no position filter is active.
     */
    private List<CompetitionPlayerRankingBean> allBeans;
    /**
     * Players matching filterPosition. It is created on the first filter and rebuilt in place
     * after that.
     */
    private List<CompetitionPlayerRankingBean> filteredBeans;
    private PlaceholderView placeholderView;
    private RankingVM rankingVM;
    private List<CompetitionPlayerRankingBean.DataItem> headerTitles;
    private List<CompetitionPlayerRankingBean.DataItem> leftItems;
    private List<List<CompetitionPlayerRankingBean.DataItem>> rowItems;
    /**
     * 0 means no position filter. Any other value is the position that filteredBeans was built
     * for.
     */
    private int filterPosition = 0;
    /**
     * The last column sort chosen from the header. It is applied again when the position filter
     * changes.
     */
    private int sortKey;
    private int sortOrder;


    /**
     * Rebuilds filteredBeans with only the players whose getPosition equals position, then sorts
     * and renders them using the stored sortKey and sortOrder. For example, position 2 keeps only
     * players with position 2. allBeans must already exist, which initData ensures.
     */
    private void filterByPosition(int position) {
        if (filteredBeans == null) {
            filteredBeans = new ArrayList<>();
        }
        filteredBeans.clear();
        for (int i = 0; i < allBeans.size(); i++) {
            CompetitionPlayerRankingBean playerData = allBeans.get(i);
            if (playerData.getPosition() == position) {
                filteredBeans.add(playerData);
            }
        }
        sortAndRender(sortKey, sortOrder, filteredBeans);
    }

    /**
     * The adapter gets the gameType held at the time initViews calls this.
     */
    private void initExcelAdapter() {
        excelAdapter = new RankingAdapter(getContext(), gameType);
        excelPanel.setAdapter(excelAdapter);
    }

    // key为-1时order表示位置筛选，否则按key列和order排序
    private void applySort(int key, int order) {
        // Worked cases: (-1, 3) sets filterPosition to 3, filters, and returns. (-1, 0) clears the
        // filter and sorts all players by the stored column. (4, 1) stores column 4 ascending and
        // sorts filteredBeans if a filter is active, otherwise allBeans.
        List<CompetitionPlayerRankingBean> source;
        if (key == -1) {
            filterPosition = order;
            if (order != 0) {
                filterByPosition(order);
                return;
            } else {
                key = sortKey;
                order = sortOrder;
                source = allBeans;
            }
        } else {
            // A column sort does not change filterPosition. It only decides whether the filtered
            // list or the full list is sorted.
            int previous = filterPosition;
            sortKey = key;
            sortOrder = order;
            if (previous != 0) {
                source = filteredBeans;
            } else {
                source = allBeans;
            }
        }
        sortAndRender(key, order, source);
    }

    /**
     * Columns 0 to 12 each compare one stat. Order 1 sorts ascending; any other order reverses the
     * sign and sorts descending. Values are scaled by 100 and cast to int, so differences under
     * 0.01 count as equal. For kda 3.456 against 3.452, the difference is 0.4, which becomes 0.
     */
    private static int compareByColumn(int column, int order, CompetitionPlayerRankingBean o1, CompetitionPlayerRankingBean o2) {
        int sign = 1;
        if (column == 0) {
            float first = o1.kda;
            float second = o2.kda;
            if (order != 1) {
                sign = -1;
            }
            // With order 1, kda 2.5 against 1.2 gives (250 - 120) * 1 = 130, which is positive, so
            // o1 sorts after o2.
            return (int) (((first * 100.0f) - (second * 100.0f)) * sign);
        } else if (column == 1) {
            int first = o1.matchCount;
            int second = o2.matchCount;
            if (order != 1) {
                sign = -1;
            }
            // matchCount is already an int. 12 matches against 9 gives 1200 - 900 = 300.
            return (first * 100 - (second * 100)) * sign;
        } else if (column == 2) {
            float first = o1.warRate;
            float second = o2.warRate;
            if (order != 1) {
                sign = -1;
            }
            return (int) (((first * 100.0f) - (second * 100.0f)) * sign);
        } else if (column == 3) {
            float first = o1.kpr;
            float second = o2.kpr;
            if (order != 1) {
                sign = -1;
            }
            return (int) (((first * 100.0f) - (second * 100.0f)) * sign);
        } else if (column == 4) {
            float first = o1.apr;
            float second = o2.apr;
            if (order != 1) {
                sign = -1;
            }
            return (int) (((first * 100.0f) - (second * 100.0f)) * sign);
        } else if (column == 5) {
            float first = o1.dpr;
            float second = o2.dpr;
            if (order != 1) {
                sign = -1;
            }
            return (int) (((first * 100.0f) - (second * 100.0f)) * sign);
        } else if (column == 6) {
            float first = o1.gpm;
            float second = o2.gpm;
            if (order != 1) {
                sign = -1;
            }
            return (int) (((first * 100.0f) - (second * 100.0f)) * sign);
        } else if (column == 7) {
            float first = o1.pminHarm;
            float second = o2.pminHarm;
            if (order != 1) {
                sign = -1;
            }
            return (int) (((first * 100.0f) - (second * 100.0f)) * sign);
        } else if (column == 8) {
            float first = o1.xpm;
            float second = o2.xpm;
            if (order != 1) {
                sign = -1;
            }
            return (int) (((first * 100.0f) - (second * 100.0f)) * sign);
        } else if (column == 9) {
            float first = o1.killSoldier;
            float second = o2.killSoldier;
            if (order != 1) {
                sign = -1;
            }
            return (int) (((first * 100.0f) - (second * 100.0f)) * sign);
        } else if (column == 10) {
            float first = o1.pfrontKillSoldier;
            float second = o2.pfrontKillSoldier;
            if (order != 1) {
                sign = -1;
            }
            return (int) (((first * 100.0f) - (second * 100.0f)) * sign);
        } else if (column == 11) {
            float first = o1.poppoSiteKillSoldier;
            float second = o2.poppoSiteKillSoldier;
            if (order != 1) {
                sign = -1;
            }
            return (int) (((first * 100.0f) - (second * 100.0f)) * sign);
        } else if (column != 12) {
            return 0;
        } else {
            float first = o1.kast;
            float second = o2.kast;
            if (order != 1) {
                sign = -1;
            }
            return (int) (((first * 100.0f) - (second * 100.0f)) * sign);
        }
    }

    /**
     * These two argument keys must match the ones read back in onPreInit.
     */
    public static PlayerRankingFragment newInstance(long competitionId, int gameType) {
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode("", ""), competitionId);
        bundle.putInt(StringDecoder.decode("", ""), gameType);
        PlayerRankingFragment fragment = new PlayerRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 在加载完成数据以后的处理方法
     *
     * @param data 加载到的排名数据
     */
    private void onRankingLoaded(List<CompetitionPlayerRankingBean> data) {
        // The cached players are replaced with the new result.
        allBeans.clear();
        allBeans.addAll(data);
        // Any game type other than DOTA, CS or LOL uses the KOG header titles.
        if (gameType == MatchEnum.DOTA.code) {
            headerTitles.addAll(CompetitionPlayerRankingBean.getDotaTitleList());
        } else if (gameType == MatchEnum.CS.code) {
            headerTitles.addAll(CompetitionPlayerRankingBean.getCsgoTitleList());
        } else if (gameType == MatchEnum.LOL.code) {
            headerTitles.addAll(CompetitionPlayerRankingBean.getLolTitleList());
        } else {
            headerTitles.addAll(CompetitionPlayerRankingBean.getKogTitleList());
        }
        // Column 0 with order 0 sorts by kda, highest first.
        sortAndRender(0, 0, allBeans);
    }

    /**
     * Sorts the given list itself, not a copy. allBeans or filteredBeans keeps the new order for
     * later filters and sorts.
     */
    private void sortAndRender(int key, int order, List<CompetitionPlayerRankingBean> source) {
        List<CompetitionPlayerRankingBean> working = source;
        Collections.sort(working, new Comparator<CompetitionPlayerRankingBean>() {
            @Override
            public int compare(CompetitionPlayerRankingBean o1, CompetitionPlayerRankingBean o2) {
                return PlayerRankingFragment.compareByColumn(key, order, o1, o2);
            }
        });
        renderTable(working);
    }

    private void renderTable(List<CompetitionPlayerRankingBean> data) {
        // Both lists are rebuilt in the order of data, so left item i and row i always belong to
        // the same player.
        leftItems.clear();
        rowItems.clear();
        for (int i = 0; i < data.size(); i++) {
            CompetitionPlayerRankingBean playerData = data.get(i);
            if (gameType == MatchEnum.DOTA.code) {
                rowItems.add(playerData.getOotaRowList());
            } else if (gameType == MatchEnum.CS.code) {
                rowItems.add(playerData.getCsgoRowList());
            } else if (gameType == MatchEnum.LOL.code) {
                rowItems.add(playerData.getLolRowList());
            } else {
                rowItems.add(playerData.getKogRowList());
            }
            // getLeftItem is told whether the game is LOL; the other game types pass false.
            leftItems.add(playerData.getLeftItem(gameType == MatchEnum.LOL.code));
        }
        // An empty list passes nulls to the adapter instead of empty lists.
        if (rowItems.size() == 0) {
            excelAdapter.setAllData(null, null, null);
        } else {
            excelAdapter.setAllData(leftItems, headerTitles, rowItems);
        }
        excelAdapter.removeHeader();
        excelAdapter.removeFooter();
        excelAdapter.notifyAllDataChanged();
    }

    @Override
    protected void onPreInit() {
        // Without arguments, competitionId and gameType keep their default value of 0.
        super.onPreInit();
        Bundle bundle = getArguments();
        if (bundle == null) return;
        competitionId = bundle.getLong(StringDecoder.decode("", ""));
        gameType = bundle.getInt(StringDecoder.decode("", ""));
    }

    @Override
    protected void onPrepare() {
        // An error shows a fixed error message. A null or empty success shows the default error
        // placeholder and leaves the table as it was.
        rankingVM.competitionRankingsLive.observe(this, new LiveDataObserver<List<CompetitionPlayerRankingBean>>() {
            @Override
            public void onError(int code, @Nullable String error) {
                super.onError(code, error);
                showPlaceholderError(StringDecoder.decode("", ""));
            }

            @Override
            public void onSuccess(List<CompetitionPlayerRankingBean> competitionPlayerRankingBeans) {
                if (competitionPlayerRankingBeans == null || competitionPlayerRankingBeans.size() == 0) {
                    showPlaceholderErrorDefault();
                    return;
                }
                onRankingLoaded(competitionPlayerRankingBeans);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.maz;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initContentView() {
        // Header actions arrive as (key, order) pairs; applySort explains how they are read.
        // excelAdapter is created in initViews.
        excelAdapter.setListener((key, order) -> applySort(key, order));
    }

    @Override
    protected void initData() {
        // These lists must exist before any result arrives, because onRankingLoaded and
        // renderTable fill them without null checks.
        allBeans = new ArrayList<>();
        headerTitles = new ArrayList<>();
        leftItems = new ArrayList<>();
        rowItems = new ArrayList<>();
        rankingVM.loadCompetitionRanking(competitionId, gameType);
    }

    @Override
    protected void onPrepareData() {
        // rankingVM must be set before onPrepare observes it and before initData starts the load.
        rankingVM = getViewModel2(RankingVM.class);
    }

    @Override
    protected void initViews() {
        excelPanel = (ExcelPanel) findView(ViewIds.mqn);
        placeholderView = (PlaceholderView) findView(ViewIds.mfw);
        initExcelAdapter();
    }

    @Override
    protected void initViewModel() {
    }
}
