/*
 * Binds a team statistics page built from four section types, 1 to 4, each with its own layout and
 * head widget. The hero table in type 3 is an ExcelPanel whose adapter is made once, on the first
 * type-3 bind, and then reused. Every bind copies the hero list into heroRankings and resets the
 * sort, and a sort callback from the table re-sorts the same list. Sorting rebuilds the left
 * column and row lists in the new order and hands them, with the fixed title row, to the table
 * adapter.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fenlelia.vip.baselib.data.CompetetionDataBean;
import com.fenlelia.vip.baselib.data.HeroRankingBean;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.widget.CompetetionTeamDataStatisticsHeadLayout;
import com.fenlelia.vip.baselib.widget.excelpanel.ExcelPanel;
import com.fenlelia.vip.hxty3.widget.CompetetionTeamDataGraphHeadLayout;
import com.fenlelia.vip.hxty3.widget.CompetetionTeamDataMapHeadLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public class CompetetionTeamDataFrgAdapter extends BaseMultiItemQuickAdapter<CompetetionDataBean.DataType, BaseViewHolder> {
    private int matchType;
    /**
     * Created lazily on the first type-3 bind and kept afterwards, so its sort listener survives
     * rebinding; sortAndRefresh needs it set first.
     */
    private HeroRankingAdapter excelAdapter;

    /**
     * Working copy of the hero rows, sorted in place; the left column and row lists are always
     * rebuilt from it.
     */
    private List<HeroRankingBean> heroRankings = new ArrayList<>();
    //excel行列表
    private List<HeroRankingBean.DataItem> titleItems = new ArrayList<>();
    private List<HeroRankingBean.DataItem> leftItems = new ArrayList<>();
    private List<List<HeroRankingBean.DataItem>> rowLists = new ArrayList<>();


    private int sortColumn = 0;
    private List<String> headerTitles = new ArrayList();


    public CompetetionTeamDataFrgAdapter(int matchType) {
        // Starts with no data; items are supplied later, and their getItemType picks one of the
        // four layouts registered below.
        super(null);
        this.matchType = matchType;
        addItemType(1, LayoutIds.include_statistics_team_data);
        addItemType(2, LayoutIds.include_statistics_team_graph);
        addItemType(3, LayoutIds.include_statistics_team_hero);
        addItemType(4, LayoutIds.include_statistics_team_map);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompetetionDataBean.DataType item) {
        if (item.getItemType() == 1) {
            CompetetionTeamDataStatisticsHeadLayout teamDataMain = holder.getView(ViewIds.teamDataMain);
            teamDataMain.setData(item.list, matchType);
        } else if (item.getItemType() == 2) {
            CompetetionTeamDataGraphHeadLayout head = holder.getView(ViewIds.headGraph);
            head.bindData(item.teamName, item.list);
        } else if (item.getItemType() == 3) {
            // excelAdapter has to exist before setHeroData runs, because sortAndRefresh calls into
            // it directly.
            if (excelAdapter == null) {
                excelAdapter = new HeroRankingAdapter(getContext());
                // Sort requests from the table adapter carry a column index and a sortType, and go
                // straight to sortAndRefresh.
                excelAdapter.setListener((column, sortType) -> onSortChanged(column, sortType));
            }
            ExcelPanel excelPanel = holder.getView(ViewIds.excelPanel);
            excelPanel.setAdapter(excelAdapter);
            setHeroData(item.heroList);
        } else if (item.getItemType() == 4) {
            CompetetionTeamDataMapHeadLayout head = holder.getView(ViewIds.headMap);
            head.setDataList(item.mapList);
        }
    }


    /**
     * Replaces the rows, leaving none for null or empty input. It fills the title row only on the
     * first call, using the KOG flag. It then shows the rows sorted by column 0 with sortType 0,
     * which is matchCount descending.
     */
    private void setHeroData(List<HeroRankingBean> heroDataList) {
        heroRankings.clear();
        if (heroDataList != null && heroDataList.size() > 0) {
            heroRankings.addAll(heroDataList);
        }
        if (titleItems.size() == 0) {
            titleItems.addAll(HeroRankingBean.getTitleList(matchType == MatchEnum.KOG.code, false));
        }
        // 初始化展示数据
        sortAndRefresh(0, 0);
    }

    private void onSortChanged(int columnIndex, int sortType) {
        sortAndRefresh(columnIndex, sortType);
    }


    //排序
    private void sortAndRefresh(int columnIndex, int sortType) {
        // 更新数据列表并排序
        // sortType: 1=升序, 其他=降序
        Collections.sort(heroRankings, (o1, o2) -> compareByColumn(columnIndex, sortType, o1, o2));
        // After the in-place sort, left cells and rows are rebuilt together in the new order, so
        // index i in each list refers to the same hero.
        leftItems.clear();
        rowLists.clear();
        // 更新ExcelAdapter数据
        for (int i = 0; i < heroRankings.size(); i++) {
            HeroRankingBean rankingBean = heroRankings.get(i);
            rowLists.add(rankingBean.getRowList(matchType == MatchEnum.KOG.code, false));
            leftItems.add(rankingBean.getLeftItem());
        }
        // With no heroes, the table gets nulls for all three lists rather than empty lists.
        if (rowLists.size() == 0) {
            excelAdapter.setAllData(null, null, null);
        } else {
            excelAdapter.setAllData(leftItems, titleItems, rowLists);
        }
        // Header and footer are dropped, and the whole table is redrawn after every data change.
        excelAdapter.removeHeader();
        excelAdapter.removeFooter();
        excelAdapter.notifyAllDataChanged();
    }


    // 根据列索引比较两个对象
    private static int compareByColumn(int columnIndex, int sortType, HeroRankingBean o1, HeroRankingBean o2) {
        // Returns a negative, zero or positive int for the chosen column; sortType 1 orders from
        // low to high, and any other value from high to low. Rate fields are scaled by 100 and cut
        // to int after subtracting, so two heroes differing by less than 0.01 compare equal. They
        // then keep their previous order, since Collections.sort is stable.
        int result = 0;
        if (columnIndex == 0) {
            if (sortType == 1) {
                //升序
                result = o1.matchCount - o2.matchCount;
            } else {
                //降序
                result = o2.matchCount - o1.matchCount;
            }
        } else if (columnIndex == 1) {
            // Example: ascending with adWR 0.523 and 0.518 gives (int) 0.5 = 0, a tie; 0.53 and
            // 0.51 give about 2, so the second hero comes first.
            if (sortType == 1) {
                //升序
                result = (int) (o1.adWR * 100 - o2.adWR * 100);
            } else {
                //降序
                result = (int) (o2.adWR * 100 - o1.adWR * 100);
            }
        } else if (columnIndex == 2) {
//            选用率
            if (sortType == 1) {
                //升序
                result = (int) (o1.useRate * 100 - o2.useRate * 100);
            } else {
                //降序
                result = (int) (o2.useRate * 100 - o1.useRate * 100);
            }
        } else if (columnIndex == 3) {
//            禁用次数
            if (sortType == 1) {
                //升序
                result = o1.banCount * 100 - o2.banCount * 100;
            } else {
                //降序
                result = o2.banCount * 100 - o1.banCount * 100;
            }
        } else if (columnIndex == 4) {
//            禁用率
            if (sortType == 1) {
                //升序
                result = (int) (o1.banRate * 100 - o2.banRate * 100);
            } else {
                //降序
                result = (int) (o2.banRate * 100 - o1.banRate * 100);
            }
        } else if (columnIndex == 5) {
//            KDA
            if (sortType == 1) {
                //升序
                result = (int) (o1.kda * 100 - o2.kda * 100);
            } else {
                //降序
                result = (int) (o2.kda * 100 - o1.kda * 100);
            }
        } else if (columnIndex == 6) {
//            一血率
            if (sortType == 1) {
                //升序
                result = (int) (o1.firstBloodRate * 100 - o2.firstBloodRate * 100);
            } else {
                //降序
                result = (int) (o2.firstBloodRate * 100 - o1.firstBloodRate * 100);
            }
        } else if (columnIndex == 7) {
//            一塔率
            if (sortType == 1) {
                //升序
                result = (int) (o1.firstTowerRate * 100 - o2.firstTowerRate * 100);
            } else {
                //降序
                result = (int) (o2.firstTowerRate * 100 - o1.firstTowerRate * 100);
            }
        } else if (columnIndex == 8) {
//            五杀率
            if (sortType == 1) {
                //升序
                result = (int) (o1.fiveKillRate * 100 - o2.fiveKillRate * 100);
            } else {
                //降序
                result = (int) (o2.fiveKillRate * 100 - o1.fiveKillRate * 100);
            }
        } else if (columnIndex == 9) {
//            十杀率
            if (sortType == 1) {
                //升序
                result = (int) (o1.tenKillRate * 100 - o2.tenKillRate * 100);
            } else {
                //降序
                result = (int) (o2.tenKillRate * 100 - o1.tenKillRate * 100);
            }
        } else if (columnIndex == 10) {
            if (sortType == 1) {
                //升序
                result = (int) (o1.ptime * 100 - o2.ptime * 100);
            } else {
                //降序
                result = (int) (o2.ptime * 100 - o1.ptime * 100);
            }
        } else if (columnIndex == 11) {
//            击杀数
            if (sortType == 1) {
                //升序
                result = (int) (o1.kpr * 100 - o2.kpr * 100);
            } else {
                //降序
                result = (int) (o2.kpr * 100 - o1.kpr * 100);
            }
        } else if (columnIndex == 12) {
//            助攻数
            if (sortType == 1) {
                //升序
                result = (int) (o1.apr * 100 - o2.apr * 100);
            } else {
                //降序
                result = (int) (o2.apr * 100 - o1.apr * 100);
            }
        } else if (columnIndex == 13) {
//            死亡数
            if (sortType == 1) {
                //升序
                result = (int) (o1.dpr * 100 - o2.dpr * 100);
            } else {
                //降序
                result = (int) (o2.dpr * 100 - o1.dpr * 100);
            }
        }
        // Any column index outside 0 to 13 leaves result 0, so every pair ties and the list keeps
        // its current order.
        return result;
    }




}
