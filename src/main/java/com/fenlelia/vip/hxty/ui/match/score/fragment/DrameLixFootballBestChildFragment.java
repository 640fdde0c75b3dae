/*
 * Shows a two-level "best" ranking: a list of stat categories (archives) and a sortable table of
 * best entries for the selected category. Archive results select the first category, build its
 * column headers and request that category's best list from the view model. Changing the season
 * event, the category, the float tab or pulling to refresh each re-request the best list with the
 * current seasonId, statType, sportType, bestType and tabType. Each best result is copied into
 * bests, sorted by the chosen column and direction, and numbered 1..n. The sortColumn and
 * sortOrder fields are shared by the header views and sortBests.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.api.data.DrameLixBest;
import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.baselib.api.data.TeamArchive;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.ui.detail.widget.TextOrderView;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixTeamArchiveRcvAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixTeamRcvAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixDetailVM;
import com.fenlelia.vip.hxty.ui.match.widget.MatchFloatTab;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.ViewFadeUtils;
import app.livedata.LiveDataResult;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * 数据库-排名-最佳(二级)
 */
public class DrameLixFootballBestChildFragment
    extends BaseRefreshFragment
{
    private DrameLixDetailVM viewModel;
    private PlaceholderView statusView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholder;
    private RecyclerView archiveRecycler;
    private RecyclerView bestRecycler;
    private LinearLayout headerLayout;
    private TextView titleText;
    private MatchFloatTab floatTab;
    private DrameLixTeamArchiveRcvAdapter archiveAdapter;
    private DrameLixTeamRcvAdapter bestAdapter;

    /**
     * Range 1..5, sent with every best request; set by the float tab (all 1, host 2, away 3, half
     * up 4, half down 5; basketball all/host/away reuse 1..3).
     */
    private int tabType = 1;

    /**
     * Handed to archiveAdapter, so it is cleared and refilled in place rather than reassigned.
     */
    private List<TeamArchive> archives = new ArrayList<>();
    /**
     * Handed to each new bestAdapter; sortBests reorders it in place and writes each entry's order
     * and rank.
     */
    private List<DrameLixBest> bests = new ArrayList<>();
    private String seasonId = "";
    private int sportType = 0;
    /**
     * Index into archives of the highlighted category; 0 matches the first archive selected on
     * load.
     */
    private int selectedIndex = 0;
    /**
     * Copied from the selected archive and passed to every best request.
     */
    private int statType = 0;
    /**
     * Copied from the selected archive's getColumn and pushed into bestAdapter on each refresh.
     */
    private int column = 1;
    /**
     * 1 titles the table "球队" and 2 "球员"; it also picks which pair of view-model LiveData
     * initEvents observes.
     */
    private int bestType = 1;

    /**
     * sortColumn 0, 1 or 2 selects total, extraTotal or thirdTotal in sortBests; sortOrder 2 sorts
     * descending and 3 ascending. onArchiveSelected resets both to 0 and 2.
     */
    int sortColumn = 0;
    int sortOrder = 2;

    @Override
    protected void onPreInit()
    {
        // Without arguments the defaults remain: empty seasonId, sportType 0 and bestType 1.
        if (getArguments() == null)
        {
            return;
        }
        seasonId = getArguments().getString("MATCH_SEASON_ID");
        sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        bestType = getArguments().getInt("MATCH_LIB_BEST_TYPE");
    }

    @Override
    protected int getLayoutId()
    {
        return LayoutRes2.fragment_match_lib_best_child;
    }

    @Override
    public PlaceholderView getPlaceholderView()
    {
        return placeholder;
    }

    @Override
    protected void initData()
    {
        // The archive result arrives through the observer registered in initEvents and is handled
        // by onArchiveLoaded.
        showLoadingDialog();
        viewModel.loadTeamArchivesByType(bestType, sportType);
    }

    @Override
    public void onPrepareData()
    {
        // initData and initEvents both dereference viewModel, so it must be set before either
        // runs.
        viewModel = getViewModel2(DrameLixDetailVM.class);
    }

    @Override
    protected void initViews()
    {
        refreshLayout = (SmartRefreshLayout) findView(IdRes2.refresh_layout);
        placeholder = (PlaceholderView) findView(IdRes2.placeholder_view);
        archiveRecycler = (RecyclerView) findView(IdRes2.archive_recycler);
        bestRecycler = (RecyclerView) findView(IdRes2.best_recycler);
        titleText = (TextView) findView(IdRes2.title_text);
        statusView = (PlaceholderView) findView(IdRes2.status_view);
        headerLayout = (LinearLayout) findView(IdRes2.header_layout);
        floatTab = (MatchFloatTab) findView(IdRes2.float_tab);

        floatTab.setSportType(1);
        floatTab.setHalfUpVisible(false);
        floatTab.setHalfDownVisible(false);
        
        initRefresh();
        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(false);
        initArchiveList();
        // Any bestType other than 1 or 2 leaves the title text as laid out.
        if (bestType == 1)
        {
            titleText.setText("球队");
        }
        else if (bestType == 2)
        {
            titleText.setText("球员");
        }
        headerLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onViewClicked(View v)
    {
    }

    private void refreshArchiveAdapter()
    {
        // Null guard: archiveAdapter is created in initViews, but this can be reached through
        // earlier callbacks.
        if (archiveAdapter != null)
        {
            archiveAdapter.notifyDataSetChanged();
        }
    }

    private void refreshBestAdapter()
    {
        // bestAdapter exists only after the first onBestLoaded, because initBestList is called
        // there.
        if (bestAdapter != null)
        {
            bestAdapter.setColumn(column);
            bestAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Errors go to statusView, whose retry calls onArchiveRetry; an empty list shows statusView's
     * empty state and sends no best request.
     */
    private void onArchiveLoaded(LiveDataResult<List<TeamArchive>> result)
    {
        hideLoadingDialog();
        showPlaceholderContent();
        statusView.hide();
        if (result.isSuccessed())
        {
            archives.clear();
            archives.addAll(result.getData());
            // On a non-empty list the first category is marked selected, its headers built and its
            // statType used for the first best request.
            if (!archives.isEmpty())
            {
                TeamArchive archive = archives.get(0);
                archive.setSelectEnable(true);
                buildColumnHeaders(archive);
                statType = archive.getStatType();
                viewModel.loadBestPlayersWrapper(seasonId, statType, sportType, bestType, tabType);
            }
            else
            {
                statusView.showEmpty("");
            }
            refreshArchiveAdapter();
        }
        else
        {
            statusView.showError(result.getErrorMsg());
        }
    }

    private void buildColumnHeaders(TeamArchive archive)
    {
        // Column names come as one comma-separated string; the header width is split evenly, e.g.
        // 300px wide with "A,B,C" gives three 100px views.
        column = archive.getColumn();
        String[] columnNames = archive.getColumnName().split(",");
        LinearLayout header = (LinearLayout) findView(IdRes2.column_header);
        header.removeAllViews();
        int width = header.getWidth() / columnNames.length;
        for (int i = 0; i < columnNames.length; i++)
        {
            TextOrderView orderView = new TextOrderView(context);
            orderView.setWidth(width);
            // Only the sorted column shows sortOrder; every other column gets state 1.
            orderView.setStatue(i == sortColumn ? sortOrder : 1);
            orderView.setIndex(i);
            orderView.setText(columnNames[i]);
            orderView.setSortListener((order, column) ->
            {
                // Re-sorting is local: headers are rebuilt so other columns fall back to state 1,
                // then bests is re-sorted and redrawn with no new request.
                sortColumn = column;
                sortOrder = order;
                buildColumnHeaders(archives.get(selectedIndex));
                sortBests();
                refreshBestAdapter();
                return null;
            });
            orderView.bind();
            header.addView(orderView);
        }
    }

    private void onBestLoaded(LiveDataResult<List<DrameLixBest>> result)
    {
        try
        {
            finishLoadMore();
            hideLoadingDialog();
            showPlaceholderContent();
            statusView.hide();
            // A new bestAdapter is created on every result. If archives is empty, get throws and
            // the catch shows the placeholder with the result's message.
            initBestList(archives.get(selectedIndex).getColumn());
            if (result.isSuccessed())
            {
                bests.clear();
                // A successful but empty or null result leaves bests cleared and shows the
                // placeholder error with an empty message.
                if (result.getData() == null || result.getData().isEmpty())
                {
                    showPlaceholderError("");
                }
                else
                {
                    bests.addAll(result.getData());
                    sortBests();
                }
                refreshBestAdapter();
            }
            else
            {
                showPlaceholderLoading(result.getErrorMsg());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            showPlaceholderLoading(result.getErrorMsg());
        }
    }

    private void initArchiveList()
    {
        archiveAdapter = new DrameLixTeamArchiveRcvAdapter(archives);
        archiveRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        archiveRecycler.setAdapter(archiveAdapter);
        archiveAdapter.setOnTeamItemClickListener(this::onArchiveSelected);
    }

    private void initBestList(int column)
    {
        bestAdapter = new DrameLixTeamRcvAdapter(getActivity(), bests, bestType);
        bestRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        bestRecycler.setAdapter(bestAdapter);
    }

    /**
     * Wired to statusView, so it reloads the category list.
     */
    private void onArchiveRetry(View view)
    {
        showLoadingDialog();
        viewModel.loadTeamArchivesByType(bestType, sportType);
    }

    /**
     * Wired to placeholder, so it reloads only the best list for the current category.
     */
    private void onBestRetry(View view)
    {
        showLoadingDialog();
        viewModel.loadBestPlayersWrapper(seasonId, statType, sportType, bestType, tabType);
    }

    private void onSeasonSelected(DrameLixSeason season)
    {
        Log.d("打印赛季选择器消息分发","收到消息1");
        if (season != null)
        {
            seasonId = season.getSeasonId();
            if ("最佳".equals(season.getTabName()))
            {
                showLoadingDialog();
            }
            viewModel.loadBestPlayersWrapper(seasonId, statType, sportType, bestType, tabType);
        }
    }

    private void onArchiveSelected(int position)
    {
        // Tapping the already selected category does nothing, so no request is sent.
        if (position == selectedIndex)
        {
            return;
        }

        // The sort is reset before headers are rebuilt so the new category opens sorted by its
        // first column, descending.
        sortColumn = 0;
        sortOrder = 2;

        selectedIndex = position;
        // Every archive is deselected first so exactly one row stays highlighted.
        for (TeamArchive archive : archives)
        {
            archive.setSelectEnable(false);
        }
        TeamArchive archive = archives.get(position);
        archive.setSelectEnable(true);
        buildColumnHeaders(archive);
        statType = archive.getStatType();
        refreshArchiveAdapter();
        showLoadingDialog();
        viewModel.loadBestPlayersWrapper(seasonId, statType, sportType, bestType, tabType);
    }

    public static DrameLixFootballBestChildFragment newInstance(String season, int type, int bestType)
    {
        Bundle arg = new Bundle();
        // These keys are read back in onPreInit.
        arg.putString("MATCH_SEASON_ID", season);
        arg.putInt("MATCH_LIB_SPORT_TYPE", type);
        arg.putInt("MATCH_LIB_BEST_TYPE", bestType);
        DrameLixFootballBestChildFragment fragment = new DrameLixFootballBestChildFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected com.scwang.smartrefresh.layout.SmartRefreshLayout getRefreshLayout()
    {
        return refreshLayout;
    }

    @Override
    protected void initEvents()
    {
        // The two bestType instances observe separate LiveData, so team and player results are not
        // delivered to each other.
        if (bestType == 1)
        {
            viewModel.teamArchives.observe(this, this::onArchiveLoaded);
            viewModel.bestList.observe(this, this::onBestLoaded);
        }
        else if (bestType == 2)
        {
            viewModel.teamArchivesSecond.observe(this, this::onArchiveLoaded);
            viewModel.bestListSecond.observe(this, this::onBestLoaded);
        }

        // Two retry paths: statusView reloads the categories and placeholder reloads the best
        // list.
        statusView.setPageErrorRetryListener(this::onArchiveRetry);
        placeholder.setPageErrorRetryListener(this::onBestRetry);

        //监听筛选赛季
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class).observe(this, this::onSeasonSelected);

        hideFloatTabDelayed();
        // The float tab fades out while the list is dragged and fades back in once scrolling
        // stops.
        bestRecycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState)
                {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ViewFadeUtils.fadeOut(floatTab, 100L, sportType);
                        break;

                    case RecyclerView.SCROLL_STATE_IDLE:
                        hideFloatTabDelayed();
                        break;
                }
            }
        });

        floatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(String title, int matchTypeId)
            {
                // A matchTypeId outside these cases keeps the previous tabType, but the list is
                // still reloaded.
                if (matchTypeId == MatchEnum.MATCH_FOOTBALL_ALL.code)
                {
                    tabType = 1;
                }
                else if (matchTypeId == MatchEnum.MATCH_FOOTBALL_HOST.code)
                {
                    tabType = 2;
                }
                else if (matchTypeId == MatchEnum.MATCH_FOOTBALL_AWAY.code)
                {
                    tabType = 3;
                }
                else if (matchTypeId == MatchEnum.MATCH_FOOTBALL_HALF_UP.code)
                {
                    tabType = 4;
                }
                else if (matchTypeId == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code)
                {
                    tabType = 5;
                }

                else if (matchTypeId == MatchEnum.MATCH_BASKETBALL_ALL.code)
                {
                    tabType = 1;
                }
                else if (matchTypeId == MatchEnum.MATCH_BASKETBALL_HOST.code)
                {
                    tabType = 2;
                }
                else if (matchTypeId == MatchEnum.MATCH_BASKETBALL_AWAY.code)
                {
                    tabType = 3;
                }
                showLoadingDialog();
                viewModel.loadBestPlayersWrapper(seasonId, statType, sportType, bestType, tabType);
            }
        });
    }

    @Override
    protected void onRefresh()
    {
        // Pull-to-refresh reloads only the best list, not the categories.
        viewModel.loadBestPlayersWrapper(seasonId, statType, sportType, bestType, tabType);
    }

    @Override
    public boolean isLazyLoadEnabled()
    {
        return true;
    }

    private void hideFloatTabDelayed()
    {
        ViewFadeUtils.fadeIn(floatTab, 400L);
    }

    /**
     * Compares getOrder with < and >, so -0.0 and 0.0 compare equal here.
     */
    private static int compareDescending(DrameLixBest a, DrameLixBest b)
    {
        if (a.getOrder() > b.getOrder())
        {
            return -1;
        }
        else if (a.getOrder() < b.getOrder())
        {
            return 1;
        }
        return 0;
    }

    private static int compareAscending(DrameLixBest a, DrameLixBest b)
    {
        if (a.getOrder() > b.getOrder())
        {
            return 1;
        }
        else if (a.getOrder() < b.getOrder())
        {
            return -1;
        }
        return 0;
    }

    /**
     * Each entry's order comes from the column chosen by sortColumn. Empty or "-" gives -0.0 and
     * the field is normalised to "-". "a:b" gives a+b, e.g. "3:2" gives 5.0. Anything else is
     * parsed as a float. A parse failure is caught per entry and leaves that entry's previous
     * order.
     */
    void sortBests()
    {
        for (int i = 0; i < bests.size(); i++)
        {
            try
            {
                String str = "";
                //0/1/2 列1、列2、列3
                if (sortColumn == 0)
                {
                    str = bests.get(i).getTotal();
                }
                if (sortColumn == 1)
                {
                    str = bests.get(i).getExtraTotal();
                }
                if (sortColumn == 2)
                {
                    str = bests.get(i).getThirdTotal();
                }

                if (TextUtils.isEmpty(str) || str.equals("-"))
                {
                    // With descending order, missing values tie with zeros and fall below every
                    // positive value.
                    bests.get(i).setOrder(-0.0F);
                    if (sortColumn == 0)
                    {
                        bests.get(i).setTotal("-");
                    }
                    if (sortColumn == 1)
                    {
                        bests.get(i).setExtraTotal("-");
                    }
                    if (sortColumn == 2)
                    {
                        bests.get(i).setThirdTotal("-");
                    }
                }
                else if (str.contains(":"))
                {
                    bests.get(i).setOrder(Float.parseFloat(str.split(":")[0]) + Float.parseFloat(str.split(":")[1]));
                }
                else
                {
                    bests.get(i).setOrder(Float.parseFloat(str));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Collections.sort is stable, so ties keep their received order. Any sortOrder other than
        // 2 or 3 skips sorting, but ranks are still renumbered.
        if (sortOrder == 2)
        {
            Collections.sort(bests, (a, b) -> compareDescending(a, b));
        }
        else if (sortOrder == 3)
        {
            Collections.sort(bests, (a, b) -> compareAscending(a, b));
        }
        for (int i = 0; i < bests.size(); i++)
        {
            // Ranks are 1-based strings following the list position after sorting.
            bests.get(i).setRank("" + (i + 1));
        }
    }
}
