/*
 * Shows per-hero statistics for one match in a sortable ExcelPanel table. initData requests the
 * list from RankingVM; the observer passes a non-empty result to showHeroData, which copies it
 * into heroList, adds the column titles and renders it sorted by match count, largest first. When
 * the table reports a new sort column and order, sortAndRender sorts heroList in place and
 * rebuilds the left items and row cells from it before pushing them to the adapter. The KOG flag
 * passed to HeroRankingBean picks the title and row layout for that game.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.data.HeroRankingBean;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.widget.excelpanel.ExcelPanel;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.base.BaseESportsFragment;
import com.fenlelia.vip.hxty3.vm.RankingVM;

import app.ranking.HeroRankingAdapter;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import codec.StringDecoder;

public class HeroRankingFragment extends BaseESportsFragment {

    private PlaceholderView placeholderView;
    private RankingVM rankingVm;
    private ExcelPanel excelPanel;

    private long matchId;
    private int gameType;

    /**
     * Created in initAdapter from initViews; initContentView attaches the sort listener to it, so
     * it must exist by then.
     */
    private HeroRankingAdapter excelAdapter;
    /**
     * heroList holds the loaded beans in their current sort order; leftItems and rowLists are
     * rebuilt from it on every sort, one entry per hero, index for index.
     */
    private List<HeroRankingBean> heroList;
    private List<HeroRankingBean.DataItem> titleList;
    private List<HeroRankingBean.DataItem> leftItems;
    private List<List<HeroRankingBean.DataItem>> rowLists;


    public static HeroRankingFragment newInstance(long matchId, int gameType) {
        Bundle bundle = new Bundle();
        bundle.putLong(StringDecoder.decode("", ""), matchId);
        bundle.putInt(StringDecoder.decode("", ""), gameType);

        HeroRankingFragment fragment = new HeroRankingFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected void onPreInit() {
        super.onPreInit();
        this.matchId = getArguments().getLong(StringDecoder.decode("", ""));
        this.gameType = getArguments().getInt(StringDecoder.decode("", ""));
    }

    @Override
    protected void onPrepare() {
        rankingVm.heroRankingsLive.observe(this, new LiveDataObserver<List<HeroRankingBean>>() {
            @Override
            public void onError(int code, @Nullable String error) {
                super.onError(code, error);
                // A request error shows the error placeholder with its own text; a null or empty
                // list shows the default error placeholder instead, and no table is rendered.
                showPlaceholderError(StringDecoder.decode("", ""));
            }

            @Override
            public void onSuccess(List<HeroRankingBean> data) {
                if (data == null || data.size() == 0) {
                    showPlaceholderErrorDefault();
                    return;
                }
                showHeroData(data);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_hero_ranking;
    }

    /**
     * Gives the base class the placeholder from this layout, so its placeholder calls act on this
     * view.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initContentView() {
        //注册排序监听器
        excelAdapter.setListener((column, order) -> onSortChanged(column, order));
    }

    @Override
    protected void initData() {
        // The lists are created before the request is sent, so the observer always finds them
        // ready.
        heroList = new ArrayList<>();
        titleList = new ArrayList<>();
        leftItems = new ArrayList<>();
        rowLists = new ArrayList<>();
        rankingVm.loadHeroRanking(matchId, gameType);
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void onPrepareData() {
        rankingVm = getViewModel(RankingVM.class);
    }

    @Override
    protected void initViews() {
        excelPanel = (ExcelPanel) findView(ViewIds.excel_panel);
        placeholderView = (PlaceholderView) findView(ViewIds.placeholder_view);
        initAdapter();
    }

    private void initAdapter() {
        //创建适配器
        excelAdapter = new HeroRankingAdapter(getContext());
        // 绑定适配器到ExcelPanel
        excelPanel.setAdapter(excelAdapter);
    }

    /**
     * The table's column and order go straight to sortAndRender; compareByColumn defines what each
     * value means.
     */
    private void onSortChanged(int column, int order) {
        sortAndRender(column, order);
    }

    private void showHeroData(List<HeroRankingBean> data) {

        heroList.clear();
        heroList.addAll(data);
        titleList.addAll(HeroRankingBean.getTitleList(gameType == MatchEnum.KOG.code, true));
        // Column 0 with order 0 is the starting sort: match count, descending.
        sortAndRender(0, 0);
    }

    private void sortAndRender(int column, int order) {
        // Collections.sort is stable, so heroes that compare equal keep their previous relative
        // order from one sort to the next.
        Collections.sort(heroList, (v1, v2) -> compareByColumn(column, order, v1, v2));
        leftItems.clear();
        rowLists.clear();
        for (int i = 0; i < heroList.size(); i++) {
            HeroRankingBean value = heroList.get(i);
            rowLists.add(value.getRowList(gameType == MatchEnum.KOG.code, true));
            leftItems.add(value.getLeftItem());
        }
        // An empty hero list passes null for all three parts instead of empty lists.
        if (rowLists.size() == 0) {
            excelAdapter.setAllData(null, null, null);
        } else {
            excelAdapter.setAllData(leftItems, titleList, rowLists);
        }
        excelAdapter.removeHeader();
        excelAdapter.removeFooter();
        excelAdapter.notifyAllDataChanged();
    }

    /**
     * Column 0 is matchCount, 1 adWR, 2 useRate, 3 banCount, 4 banRate, 5 kda, 6 firstBloodRate, 7
     * firstTowerRate, 8 fiveKillRate and 9 tenKillRate; order 1 sorts ascending and any other
     * order descending, and an unknown column returns 0, so the list keeps its order. Float fields
     * are scaled by 100 and the difference is truncated to int, so gaps under 0.01 count as equal:
     * an adWR of 0.555 against 0.551 gives 55.5 minus 55.1, which is 0.4 and truncates to 0.
     */
    private static int compareByColumn(int column, int order, HeroRankingBean v1, HeroRankingBean v2) {
        if (column == 0) {
            if (order == 1) {
                return v1.matchCount - v2.matchCount;
            } else {
                // Descending: for 12 matches against 7, v2 minus v1 gives -5, so the hero with 12
                // matches sorts first.
                return v2.matchCount - v1.matchCount;
            }
        }
        if (column == 1) {
            if (order == 1) {
                return (int) (v1.adWR * 100.0F - v2.adWR * 100.0F);
            } else {
                return (int) (v2.adWR * 100.0F - v1.adWR * 100.0F);
            }
        }
        if (column == 2) {
            if (order == 1) {
                return (int) (v1.useRate * 100.0F - v2.useRate * 100.0F);
            } else {
                return (int) (v2.useRate * 100.0F - v1.useRate * 100.0F);
            }
        }
        if (column == 3) {
            if (order == 1) {
                // banCount is an int, so scaling both sides by 100 keeps the sign of the
                // difference and only makes its size larger.
                return v1.banCount * 100 - v2.banCount * 100;
            } else {
                return v2.banCount * 100 - v1.banCount * 100;
            }
        }
        if (column == 4) {
            if (order == 1) {
                return (int) (v1.banRate * 100.0F - v2.banRate * 100.0F);
            } else {
                return (int) (v2.banRate * 100.0F - v1.banRate * 100.0F);
            }
        }
        if (column == 5) {
            if (order == 1) {
                return (int) (v1.kda * 100.0F - v2.kda * 100.0F);
            } else {
                return (int) (v2.kda * 100.0F - v1.kda * 100.0F);
            }
        }
        if (column == 6) {
            if (order == 1) {
                return (int) (v1.firstBloodRate * 100.0F - v2.firstBloodRate * 100.0F);
            } else {
                return (int) (v2.firstBloodRate * 100.0F - v1.firstBloodRate * 100.0F);
            }
        }
        if (column == 7) {
            if (order == 1) {
                return (int) (v1.firstTowerRate * 100.0F - v2.firstTowerRate * 100.0F);
            } else {
                return (int) (v2.firstTowerRate * 100.0F - v1.firstTowerRate * 100.0F);
            }
        }
        if (column == 8) {
            if (order == 1) {
                return (int) (v1.fiveKillRate * 100.0F - v2.fiveKillRate * 100.0F);
            } else {
                return (int) (v2.fiveKillRate * 100.0F - v1.fiveKillRate * 100.0F);
            }
        }
        if (column == 9) {
            if (order == 1) {
                return (int) (v1.tenKillRate * 100.0F - v2.tenKillRate * 100.0F);
            } else {
                return (int) (v2.tenKillRate * 100.0F - v1.tenKillRate * 100.0F);
            }
        }
        return 0;
    }
}
