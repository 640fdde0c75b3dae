/*
 * Shows one basketball best-data table, for teams or for players, within a season. initData
 * requests the stat categories for bestType. handleTeamArchives selects the first category, builds
 * its column headers and requests that category's rows. handleBests rebuilds the table for the
 * category's column count, then computeRanks orders and numbers the rows. A category tap or a
 * column-header tap changes the shared state in selectedIndex, statType, scoreType and sortMode,
 * then reloads or re-sorts. bestType also decides which pair of view-model LiveData this instance
 * observes, so a team page and a player page each receive only their own results.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.api.data.DrameLixBest;
import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.baselib.api.data.TeamArchive;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.hxty.ui.detail.widget.TextOrderView;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixBasketballTeamRcvAdapter;
import com.fenlelia.vip.hxty.ui.match.score.adapter.DrameLixTeamArchiveRcvAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixDetailVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.livedata.LiveDataResult;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/***
 * 篮球最佳数据子页面（球队/球员）
 */
public class DrameLixBasketballBestChildFragment extends BaseRefreshFragment {
    private String seasonId = "";
    private int sportType = 0;
    // 1: 球队 2: 球员
    private int bestType = 1;
    /**
     * Position in teamArchives of the highlighted category; handleBests reads its column count
     * through this index, so it must stay within the list's range.
     */
    private int selectedIndex = 0;
    /**
     * Stat type of the selected category, sent with every best-list request; it stays 0 until
     * categories arrive.
     */
    private int statType = 0;

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView emptyPlaceholder;
    private DrameLixDetailVM detailVM;
    private RecyclerView teamArchiveRecycler;
    private RecyclerView bestRecycler;
    private TextView titleText;
    private PlaceholderView bestPlaceholder;

    // 数据源
    private List<TeamArchive> teamArchives = new ArrayList<>();
    private List<DrameLixBest> bests = new ArrayList<>();
    // 统计项列表
    private DrameLixTeamArchiveRcvAdapter teamArchiveAdapter;
    // 排行表格
    private DrameLixBasketballTeamRcvAdapter bestAdapter;

    /**
     * A successful result replaces the categories, marks the first one selected and requests its
     * rows; an empty list shows the empty placeholder and sends no row request. A failure leaves
     * the old categories in place.
     */
    private void handleTeamArchives(LiveDataResult<List<TeamArchive>> result) {
        hideLoadingDialog();
        showPlaceholderContent();
        bestPlaceholder.hide();
        if (result.isSuccessed()) {
            teamArchives.clear();
            teamArchives.addAll(result.getData());
            if (!teamArchives.isEmpty()) {
                TeamArchive teamArchive = teamArchives.get(0);
                teamArchive.setSelectEnable(true);

                buildColumnHeaders(teamArchive);

                statType = teamArchive.getStatType();
                detailVM.loadBestPlayersAlt(seasonId, statType, bestType);
            }else {
                bestPlaceholder.showEmpty("");
            }
            notifyTeamChanged();
        }else {
            bestPlaceholder.showError(result.getErrorMsg());
        }
    }

    private int column = 1;
    /**
     * The table adapter is recreated on every response because categories can have different
     * column counts. Any exception on this path, such as get(selectedIndex) on an empty category
     * list, is caught and reported with the result's error message.
     */
    private void handleBests(LiveDataResult<List<DrameLixBest>> result) {
        try {
            finishLoadMore();
            hideLoadingDialog();
            showPlaceholderContent();
            bestPlaceholder.hide();
            TeamArchive teamArchive = teamArchives.get(selectedIndex);
            initBestList(teamArchive.getColumn());
            if (result.isSuccessed()) {
                bests.clear();
                if (result.getData() != null && !result.getData().isEmpty()) {
                    bests.addAll(result.getData());
                    // Re-applies the current scoreType and sortMode, so reloaded rows keep the
                    // column sort the user chose.
                    computeRanks();
                }else {
                    // An empty success still clears the old rows before the table is notified.
                    showPlaceholderError("");
                }
                notifyBestChanged();
            }else {
                showPlaceholderLoading(result.getErrorMsg());
            }
        }catch (Exception e) {
            e.printStackTrace();
            showPlaceholderLoading(result.getErrorMsg());
        }
    }

    private void initTeamList() {
        teamArchiveAdapter = new DrameLixTeamArchiveRcvAdapter(teamArchives);
        teamArchiveRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        teamArchiveRecycler.setAdapter(teamArchiveAdapter);
        teamArchiveAdapter.setOnTeamItemClickListener(new DrameLixTeamArchiveRcvAdapter.OnTeamItemClickListener() {
            @Override
            public void onTeamItemClick(int index) {
                DrameLixBasketballBestChildFragment.this.onTeamItemClick(index);
            }
        });
    }

    /**
     * The new adapter wraps the same bests list, so later changes to that list show up after
     * notifyBestChanged.
     */
    private void initBestList(int column) {
        bestAdapter = new DrameLixBasketballTeamRcvAdapter(
                getActivity(),
                bests,
                bestType,
                column);
        bestRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        bestRecycler.setAdapter(bestAdapter);
    }

    /**
     * Wired to bestPlaceholder; it reloads the categories, which in turn reloads the rows.
     */
    private void onTeamRetry(View v) {
        showLoadingDialog();
        detailVM.loadTeamArchivesByType(bestType, sportType);
    }

    /**
     * Wired to the page placeholder emptyPlaceholder; it reloads only the rows for the current
     * category.
     */
    private void onBestRetry(View v) {
        showLoadingDialog();
        detailVM.loadBestPlayersAlt(seasonId, statType, bestType);
    }

    // 消息分发
    private void onSeasonSelected(DrameLixSeason drameLixSeason) {
        Log.d("打印赛季选择器消息分发","收到消息10");
        if (drameLixSeason != null) {
            seasonId = drameLixSeason.getSeasonId();
            showLoadingDialog();
            detailVM.loadBestPlayersAlt(seasonId, statType, bestType);
        }
    }

    private void onTeamItemClick(int index) {
        // Tapping the already selected category does nothing, so no request is sent.
        if (index == selectedIndex) {
            return;
        }
        // The sort resets to the first column, descending, before the headers are rebuilt, so each
        // new category starts from the default order.
        scoreType = 0;
        sortMode = 2;
        selectedIndex = index;
        // Clearing every flag first keeps exactly one category marked as selected.
        for (TeamArchive item : teamArchives) {
            item.setSelectEnable(false);
        }

        TeamArchive teamArchive = teamArchives.get(index);
        teamArchive.setSelectEnable(true);

        buildColumnHeaders(teamArchive);

        statType = teamArchive.getStatType();
        notifyTeamChanged();
        showLoadingDialog();
        detailVM.loadBestPlayersAlt(seasonId, statType, bestType);
    }

    /**
     * Larger order values come first. Ties return 0, and Collections.sort is stable, so tied rows
     * keep their previous relative order.
     */
    private static int compareDescending(DrameLixBest o1, DrameLixBest o2) {
        // 降序
        if (o1.getOrder() > o2.getOrder()) {
            return -1;
        }
        if (o1.getOrder() < o2.getOrder()) {
            return 1;
        }
        return 0;
    }
    private static int compareAscending(DrameLixBest o1, DrameLixBest o2) {
        // 升序
        if (o1.getOrder() > o2.getOrder()) {
            return 1;
        }
        if (o1.getOrder() < o2.getOrder()) {
            return -1;
        }
        return 0;
    }
    /**
     * scoreType is the index of the sorted column (0 total, 1 extra, 2 third). sortMode is that
     * header's status: 2 sorts descending, 3 sorts ascending, and any other value leaves the list
     * order unchanged. Headers that are not sorted get status 1.
     */
    int scoreType = 0;
    int sortMode = 2;
    /**
     * The header calls this with its new status first and its index second, so the parameter named
     * column actually carries the sort status. Headers are rebuilt so that only the tapped column
     * shows a status.
     */
    private Integer onColumnSort(Integer column, Integer index) {
        scoreType = index;
        sortMode = column;
        buildColumnHeaders(teamArchives.get(selectedIndex));
        computeRanks();
        notifyBestChanged();
        return null;
    }
    /**
     * For each row this parses the string for the chosen column into a float order. "a:b" is
     * summed, so "12:8" gives 20.0, while "15.5" gives 15.5. An empty value or "-" gives -0.0f and
     * stores "-" for display. A parse failure is caught for that row alone, which keeps the row's
     * previous order.
     */
    void computeRanks() {
        for (int i = 0; i < bests.size(); i++) {
            try {
                String temOrder = "";
                if (scoreType == 0) temOrder = bests.get(i).getTotal();
                if (scoreType == 1) temOrder = bests.get(i).getExtraTotal();
                if (scoreType == 2) temOrder = bests.get(i).getThirdTotal();
                if (!TextUtils.isEmpty(temOrder) && !temOrder.equals("-")) {
                    if (temOrder.contains(":")) {
                        bests.get(i).setOrder(Float.parseFloat(temOrder.split(":")[0]) + Float.parseFloat(temOrder.split(":")[1]));
                    }else {
                        bests.get(i).setOrder(Float.parseFloat(temOrder));
                    }
                }else {
                    // With < and >, -0.0f compares equal to 0, so blank rows tie with zero-valued
                    // rows and in a descending sort fall below every positive value.
                    bests.get(i).setOrder(-0.0f);
                    if (scoreType == 0) bests.get(i).setTotal("-");
                    if (scoreType == 1) bests.get(i).setExtraTotal("-");
                    if (scoreType == 2) bests.get(i).setThirdTotal("-");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (sortMode == 2) {
            Collections.sort(bests, (o1, o2) -> compareDescending(o1, o2));
        }else if (sortMode == 3) {
            Collections.sort(bests, (o1, o2) -> compareAscending(o1, o2));
        }
        // The rank is the position after sorting, so tied rows still get distinct consecutive
        // ranks 1..n.
        for (int i = 0; i < bests.size(); i++) {
            bests.get(i).setRank("" + (i + 1));
        }
    }

    public static DrameLixBasketballBestChildFragment newInstance(String seasonId, int sportType, int bestType) {
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        args.putInt("MATCH_LIB_BEST_TYPE", bestType);
        DrameLixBasketballBestChildFragment fragment = new DrameLixBasketballBestChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Column names come comma-separated from the category. Old headers are removed first so
     * repeated calls don't stack. Each header gets an equal share of the layout's current width;
     * for example, 900 px and 3 names give 300 px each.
     */
    private void buildColumnHeaders(TeamArchive teamArchive) {
        column = teamArchive.getColumn();
        String columnName = teamArchive.getColumnName();
        String[] columnNames = columnName.split(",");
        LinearLayout headers = findView(IdRes2.column_header_layout);
        headers.removeAllViews();
        int w = headers.getWidth();
        int itemW = w / columnNames.length;
        for (int i = 0; i < columnNames.length; i++) {
            final String colName = columnNames[i];
            TextOrderView textView = new TextOrderView(context);
            textView.setWidth(itemW);
            textView.setStatue(i == scoreType ? sortMode : 1);
            textView.setIndex(i);
            textView.setText(colName);
            textView.setSortListener((orderVal, index) -> onColumnSort(orderVal, index));
            textView.bind();
            headers.addView(textView);
        }
    }

    private void notifyTeamChanged() {
        if (teamArchiveAdapter != null) {
            teamArchiveAdapter.notifyDataSetChanged();
        }
    }

    private void notifyBestChanged() {
        if (bestAdapter != null) {
            bestAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        // Each best type listens to its own pair of LiveData; any value other than 1 or 2 observes
        // none, so no data ever arrives.
        if (bestType == 1) {
            detailVM.teamArchives.observe(this, new Observer<LiveDataResult<List<TeamArchive>>>() {
                @Override
                public void onChanged(LiveDataResult<List<TeamArchive>> listLiveDataResult) {
                    handleTeamArchives(listLiveDataResult);
                }
            });
            detailVM.bestList.observe(this, new Observer<LiveDataResult<List<DrameLixBest>>>() {
                @Override
                public void onChanged(LiveDataResult<List<DrameLixBest>> listLiveDataResult) {
                    handleBests(listLiveDataResult);
                }
            });
        }else if(bestType == 2) {
            detailVM.teamArchivesSecond.observe(this, new Observer<LiveDataResult<List<TeamArchive>>>() {
                @Override
                public void onChanged(LiveDataResult<List<TeamArchive>> listLiveDataResult) {
                    handleTeamArchives(listLiveDataResult);
                }
            });
            detailVM.bestListSecond.observe(this, new Observer<LiveDataResult<List<DrameLixBest>>>() {
                @Override
                public void onChanged(LiveDataResult<List<DrameLixBest>> listLiveDataResult) {
                    handleBests(listLiveDataResult);
                }
            });
        }
        bestPlaceholder.setPageErrorRetryListener(v -> {
            onTeamRetry(v);
        });
        emptyPlaceholder.setPageErrorRetryListener(v -> {
            onBestRetry(v);
        });
        // Season changes arrive on the shared bus key that the ranking and best pages also
        // observe.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class).observe(this, drameLixSeason -> onSeasonSelected(drameLixSeason));
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh reloads only the rows for the current season and category.
        detailVM.loadBestPlayersAlt(seasonId, statType, bestType);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void onPreInit() {
        // Without arguments, the defaults "", 0 and 1 (team) remain.
        if (getArguments() == null) {
            return;
        }
        seasonId = getArguments().getString("MATCH_SEASON_ID");
        sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        bestType = getArguments().getInt("MATCH_LIB_BEST_TYPE");
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_lib_basketball_best_child;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.emptyPlaceholder;
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        // The first load asks for categories; rows follow only after a non-empty category
        // response.
        detailVM.loadTeamArchivesByType(bestType, sportType);
    }

    @Override
    public void onPrepareData() {
        detailVM = getViewModel2(DrameLixDetailVM.class);
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(IdRes2.refresh_layout);
        emptyPlaceholder = findView(IdRes2.empty_placeholder);
        teamArchiveRecycler = findView(IdRes2.team_archive_recycler);
        bestRecycler = findView(IdRes2.best_recycler);
        titleText = findView(IdRes2.title_text);
        bestPlaceholder = findView(IdRes2.best_placeholder);

        initRefresh();
        setNestedScrollingEnabled2(true);
        // Load-more is turned off, so the list refreshes only by pulling; handleBests still calls
        // finishLoadMore to end any loading state.
        setLoadMoreEnabled(false);

        initTeamList();

        // The title follows bestType; other values leave the layout's text unchanged.
        if (bestType == 1) {
            titleText.setText("球队");
        }else if (bestType == 2) {
            titleText.setText("球员");
        }
    }

    @Override
    protected void onViewClicked(View view) {
    }
}
