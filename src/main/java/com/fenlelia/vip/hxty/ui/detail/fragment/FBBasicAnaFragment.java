/*
 * Builds a match analysis page from one MatchTeamInfo: league standings, cup group tables, a
 * head-to-head block, each team's recent record, per-team win/loss analysis, starting lineups and
 * half-time/full-time results. onPrepareData reads the match from the fragment arguments and gives
 * it to an AnalysisFbVM, initViews binds each section's views and adapters, initViewModel
 * subscribes to the view model's LiveData, and initData and requestData start the loads. Count and
 * home/away selectors re-run a single section load from their current state. Observer callbacks
 * route results into bind and show helpers that fill tables and progress bars and set visibility.
 * requestData and the listeners read selector fields, so initViews must have assigned them first.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.fenlelia.vip.base.utils.launcher.entity.DrameLixDetailParams;
import com.fenlelia.vip.baselib.api.data.MatchHalfFullInfoBean;
import com.fenlelia.vip.baselib.api.data.MatchLineup;
import com.fenlelia.vip.baselib.api.data.MatchLineupItemBean;
import com.fenlelia.vip.baselib.api.entity.AnalysisFbHistory;
import com.fenlelia.vip.baselib.api.entity.AnalysisHistory;
import com.fenlelia.vip.baselib.api.entity.LeagueCup;
import com.fenlelia.vip.baselib.api.entity.LeagueCupStat;
import com.fenlelia.vip.baselib.api.entity.LeaguePoint;
import com.fenlelia.vip.baselib.api.entity.LeaguePointGroup;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.api.entity.RecentHistory;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.data.bean.FootballPlayerInfoDetail;
import com.fenlelia.vip.common.dialog.FootballPersonInfoDetailDialog;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.common.widget.SelectorView;
import com.fenlelia.vip.common.widget.TableList;
import com.fenlelia.vip.hxty.component.widget.IntegralProgress;
import com.fenlelia.vip.hxty.ui.detail.adapter.AnaFBCpaAdapter;
import com.fenlelia.vip.hxty.ui.detail.adapter.chat.AnaFBHalfFullAdapter;
import com.fenlelia.vip.hxty.ui.detail.vm.AnalysisFbVM;
import com.fenlelia.vip.hxty.ui.match.score.basketball.PlayerDetailActivity;

import analysis.ui.AnalysisMatchAdapter;
import analysis.ui.FbHistoryAdapter;
import analysis.ui.LeaguePointAdapter;
import analysis.ui.LineupAdapter;
import analysis.ui.RecentMatchAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.util.DebouncedClickListener;
import app.util.ImageLoader;
import app.util.NetworkUtils;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.match.score.ScoreEventHub;

import text.SpanUtils;

import app.dramelix.nav.DrameLixNavigator;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

import app.link.MatchNavigator;

/**
 * Uses fields inherited from BaseAnaSubFragment, namely placeholderView, refreshLayout,
 * actionImage and context, alongside its own per-section views, adapters and selectors.
 */
public class FBBasicAnaFragment extends BaseAnaSubFragment {

    /**
     * Holds the flattened cup group rows built from leaguePointGroup. It is hidden when the result
     * has no groups or when that load fails.
     */
    RecyclerView cupStatRecycler;
    /**
     * Created in initViews with an empty list and the two team names. It receives rows whose item
     * type is 0 for a group header, 1 for a blank row after it, 2 for a team stat and 3 for a
     * group footer.
     */
    AnaFBCpaAdapter cupStatAdapter;

    /**
     * Horizontal list inside the lrp container. showHalfFullList attaches its adapter when the
     * first result arrives.
     */
    private RecyclerView halfFullRecycler;

    /**
     * Every load goes through this view model, and results come back only through the LiveData
     * fields observed in initViewModel.
     */
    private AnalysisFbVM analysisViewModel;

    /**
     * Read from the "data" argument in onPrepareData and replaced by an empty instance when
     * absent. It supplies team ids, names, logos and league and season ids to both the views and
     * the view model.
     */
    private MatchTeamInfo matchTeamInfo;

    /**
     * Toggle in the standings header, found inside tabHeaderLayout. Its state is the flag passed
     * to loadLeaguePoints, and pull-to-refresh and the reset retry both set it back to unselected.
     */
    private SelectorView headSelector;
    //联赛积分
    private LeaguePointAdapter leaguePointAdapter;

    //近期交锋
    private TableList hostHistoryTable;
    /**
     * Built with the host team id and fed the whole AnalysisFbHistory through setHistory. Row
     * clicks read its getData entries as MatchTeamInfo to open that match.
     */
    private FbHistoryAdapter hostHistoryAdapter;
    /**
     * Index 0 is the "6场" item and maps to a count of "6". Any other index maps to "10".
     */
    private Selector hostHistoryMatchCount;
    /**
     * Its selected state is always the second boolean passed to loadFbHistory.
     */
    private SelectorView hostHistoryHomeFilter;
    /**
     * Its selected state is always the first boolean passed to loadFbHistory.
     */
    private SelectorView hostHistoryAwayFilter;
    /**
     * Looked up with findViewOrNull. bindFbHistory writes the goal counts, rates and win/draw/lose
     * numbers into it.
     */
    private IntegralProgress hostHistoryProgress;

    //主队近期战绩
    private TableList hostRecentTable;
    /**
     * Built with the host team id. setRecentHistory gives it the new RecentHistory on success and
     * a blank one on error.
     */
    private RecentMatchAdapter hostRecentAdapter;
    /**
     * Same mapping as the head-to-head count: index 0 gives "6", anything else gives "10".
     */
    private Selector hostRecentMatchCount;
    /**
     * Home filter of the host recent block. When it is selected the handlers call a HostSide load,
     * and otherwise an AllHost load.
     */
    private SelectorView hostRecentHomeFilter;
    /**
     * Away filter of the host recent block. When it is selected the handlers call the load without
     * the NoLeague suffix, and otherwise the NoLeague load.
     */
    private SelectorView hostRecentAwayFilter;
    /**
     * Made visible on a successful host recent load and hidden on error. It is looked up with
     * findViewOrNull.
     */
    private IntegralProgress hostRecentProgress;

    //客队近期战绩
    private TableList guestRecentTable;
    /**
     * Built with the guest team id. It mirrors hostRecentAdapter for the away side.
     */
    private RecentMatchAdapter guestRecentAdapter;
    /**
     * The three guest selectors follow the same rules as the host recent ones, but they drive the
     * Guest variants of the view model loads.
     */
    private Selector guestRecentMatchCount;
    private SelectorView guestRecentHomeFilter;
    private SelectorView guestRecentAwayFilter;
    /**
     * Made visible on a successful guest recent load and hidden on error.
     */
    private IntegralProgress guestRecentProgress;

    //主队胜负分析
    private AnalysisMatchAdapter hostAnalysisAdapter;

    //客队胜负分析
    private AnalysisMatchAdapter guestAnalysisAdapter;

    //上场阵容
    private LineupAdapter homeLineupAdapter;
    /**
     * Both lineup adapters are replaced on each showLineup call, together with the table click
     * listeners that read them.
     */
    private LineupAdapter awayLineupAdapter;

    /**
     * Stays null until the first non-null half-full list arrives. After that, results replace its
     * data through setNewData instead of creating a new adapter.
     */
    private AnaFBHalfFullAdapter halfFullAdapter;
    /**
     * Its selected state is the second boolean passed to loadHalfFullInfo.
     */
    private SelectorView halfFullHomeFilter;
    /**
     * Its selected state is the first boolean passed to loadHalfFullInfo.
     */
    private SelectorView halfFullAwayFilter;
    /**
     * Holds the items "10场" and "20场". Index 0 maps to "10" and any other index to "20", unlike
     * the 6/10 counts in the other sections.
     */
    private Selector halfFullMatchCount;

    /**
     * Header container of the standings section. headSelector is looked up inside it, not through
     * findView.
     */
    private RelativeLayout tabHeaderLayout;

    /**
     * Starts every section load from the current selector state. League points load with a literal
     * false whatever headSelector shows. Pull-to-refresh and the reset retry clear that toggle
     * before calling here, so the selector then matches the request.
     */
    private void requestData() {
        analysisViewModel.loadLeaguePoints(false);
        // loadFbHistory and loadHalfFullInfo both take the away (same-league) flag first and the
        // home (fixed venue) flag second. Swapping them silently applies the wrong venue filter.
        analysisViewModel.loadFbHistory(hostHistoryAwayFilter.isSelected(), hostHistoryHomeFilter.isSelected(), hostHistoryMatchCount.getCurrentSelected() == 0 ? "6" : "10");
        // Host and guest recent use the unfiltered NoLeague "all" loads and ignore their home and
        // away filters. Only the count index is read, where 0 gives "6" and 1 gives "10".
        analysisViewModel.loadAllHostRecentNoLeague(hostRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
        analysisViewModel.loadAllGuestRecentNoLeague(guestRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
        // Takes no arguments. Its result arrives through hostHistory and fills
        // hostAnalysisAdapter.
        analysisViewModel.loadHostHistory();
        // The lineup and half-full loads need a match id. Integer.parseInt requires decimal
        // digits, so "3921045" parses, while a non-numeric id throws NumberFormatException. A
        // blank id skips both loads and leaves those sections as initViews set them up.
        if (matchTeamInfo != null && !TextUtils.isEmpty(matchTeamInfo.getMatchId())) {
            analysisViewModel.loadLineup(Integer.parseInt(matchTeamInfo.getMatchId()));
            // Half-full requests "10" or "20" matches, chosen by halfFullMatchCount index 0 or any
            // other index.
            analysisViewModel.loadHalfFullInfo(halfFullAwayFilter.isSelected(), halfFullHomeFilter.isSelected(), halfFullMatchCount.getCurrentSelected() == 0 ? "10" : "20");
        }
    }


    /**
     * Stores the match as Serializable under "data", the key onPrepareData reads back. A fragment
     * created without arguments would have null from getArguments() there.
     */
    public static FBBasicAnaFragment newInstance(MatchTeamInfo data) {
        FBBasicAnaFragment fragment = new FBBasicAnaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null list returns early and leaves the previous rows and visibility untouched. The first
     * non-null list creates the adapter and attaches it, and later lists go through setNewData.
     */
    private void showHalfFullList(List<MatchHalfFullInfoBean> list) {

        if (list == null) {
            return;
        }

        if (halfFullAdapter != null) {
            halfFullAdapter.setNewData(list);
        } else {
            halfFullAdapter = new AnaFBHalfFullAdapter(list, true);
            halfFullRecycler.setAdapter(halfFullAdapter);
        }
        // The whole lrp block is hidden when the adapter holds no rows, which also hides its
        // selectors and headers. For example, an empty list hides it and the next list with rows
        // shows it again.
        if (halfFullAdapter.getData().size() == 0) {
            findView(IdRes2.lrp).setVisibility(View.GONE);
        } else {
            findView(IdRes2.lrp).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds fresh LineupAdapters for the host table lr5 and the guest table lr7 from the two
     * MatchLineup lists. It hides each table whose list is empty and wires row clicks to
     * PlayerDetailActivity.
     */
    private void showLineup(MatchLineup alienation) {
        TableList hostLineupTb = (TableList) findView(IdRes2.lr5);
        homeLineupAdapter = new LineupAdapter();
        hostLineupTb.setAdapter(homeLineupAdapter);
        homeLineupAdapter.setData(alienation.getHostTeamMatchLineupList());
        if (homeLineupAdapter.getData().size() == 0) {
            hostLineupTb.setVisibility(View.GONE);
        } else {
            hostLineupTb.setVisibility(View.VISIBLE);
        }

        TableList guestLineupTb = (TableList) findView(IdRes2.lr7);
        awayLineupAdapter = new LineupAdapter();
        guestLineupTb.setAdapter(awayLineupAdapter);
        awayLineupAdapter.setData(alienation.getGuestTeamMatchLineupList());
        if (awayLineupAdapter.getData().size() == 0) {
            guestLineupTb.setVisibility(View.GONE);
        } else {
            guestLineupTb.setVisibility(View.VISIBLE);
        }
        // With 11 host players and 0 guest players, only lr7 is hidden. With 0 and 0, the whole
        // lr9 section is hidden too. This method only ever hides lr9 and never makes it visible.
        if (homeLineupAdapter.getData().size() == 0  &&  awayLineupAdapter.getData().size() == 0) {
            findView(IdRes2.lr9).setVisibility(View.GONE);
        }
        // The row position indexes the adapter's data directly. The player id is converted to a
        // string and passed with false as the third argument.
        hostLineupTb.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                MatchLineupItemBean lineupItemBean = homeLineupAdapter.getData().get(position);
                PlayerDetailActivity.start(context, String.valueOf(lineupItemBean.getPlayerId()), false);
            }
        });
        guestLineupTb.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                MatchLineupItemBean lineupItemBean = awayLineupAdapter.getData().get(position);
                PlayerDetailActivity.start(context, String.valueOf(lineupItemBean.getPlayerId()), false);
            }
        });
    }

    /**
     * Fills the head-to-head IntegralProgress. When info is null, or all three rate strings equal
     * "-%", the bar is reset to 0/0/0 with no label. Otherwise it builds a label of lines
     * separated by "\r": goals scored (进…球), goals conceded (失…球), then the three rate strings
     * coloured 0xFFFF4343 and followed by 胜, 赢 and 大.
     */
    private void bindFbHistory(AnalysisFbHistory info, IntegralProgress progress, boolean isHost) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (info == null || (info.getWRateStr().equals("-%") && info.getAsiaRateStr().equals("-%") && info.getDxRateStr().equals("-%"))) {
            progress.setRecord(0, 0, 0, null);
            return;
        }
        builder.append("进")
               .append(info.getHostScore())
               .append("球")
               .append("\r失")
               .append(info.getGuestScore())
               .append("球")
               .append("\r")
               .append(SpanUtils.createColorSpan(info.getWRateStr(), 0xFFFF4343))
               .append("胜")
               .append("\r")
               .append(SpanUtils.createColorSpan(info.getAsiaRateStr(), 0xFFFF4343))
               .append("赢")
               .append("\r")
               .append(SpanUtils.createColorSpan(info.getDxRateStr(), 0xFFFF4343))
               .append("大")
               .append("\r");


        // Win, draw and lose counts come from string fields, where an empty string counts as 0.
        // For example, "3", "" and "2" give setRecord(3, 0, 2, label). A non-numeric count makes
        // Integer.parseInt throw.
        progress.setRecord(Integer.parseInt(TextUtils.isEmpty(info.getHostWinNum()) ? "0" : info.getHostWinNum()),
                Integer.parseInt(TextUtils.isEmpty(info.getHostDrawNum()) ? "0" : info.getHostDrawNum()),
                Integer.parseInt(TextUtils.isEmpty(info.getHostLoseNum()) ? "0" : info.getHostLoseNum()),
                builder);

    }

    /**
     * Builds the same label as bindFbHistory but from a RecentHistory, with counts taken from
     * getWinNum, getDrawNum and getLoseNum.
     */
    private void bindRecentHistory(RecentHistory info, IntegralProgress progress, boolean isHost) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (info == null || (info.getWRateStr().equals("-%") && info.getAsiaRateStr().equals("-%") && info.getDxRateStr().equals("-%"))) {
            // The empty case calls the two-count setTwoWayRecord(0, 0, null), while data goes
            // through the three-count setRecord. Which IntegralProgress call runs depends on
            // whether all three rates are "-%".
            progress.setTwoWayRecord(0, 0, null);
            return;
        }
        builder.append("进")
               .append(info.getHostScore())
               .append("球")
               .append("\r失")
               .append(info.getGuestScore())
               .append("球")
               .append("\r")
               .append(SpanUtils.createColorSpan(info.getWRateStr(), 0xFFFF4343))
               .append("胜")
               .append("\r")
               .append(SpanUtils.createColorSpan(info.getAsiaRateStr(), 0xFFFF4343))
               .append("赢")
               .append("\r")
               .append(SpanUtils.createColorSpan(info.getDxRateStr(), 0xFFFF4343))
               .append("大")
               .append("\r");


        progress.setRecord(Integer.parseInt(TextUtils.isEmpty(info.getWinNum()) ? "0" : info.getWinNum()),
                Integer.parseInt(TextUtils.isEmpty(info.getDrawNum()) ? "0" : info.getDrawNum()),
                Integer.parseInt(TextUtils.isEmpty(info.getLoseNum()) ? "0" : info.getLoseNum()),
                builder);
    }

    /**
     * Registers the interactive handlers: table row clicks, pull-to-refresh, page retry, the
     * league detail action, and the selectors that each re-run one section's load. Each selector
     * handler vibrates and shows the loading dialog first, and the callback for that section's
     * result hides it again.
     */
    @Override
    protected void initEvents() {
        hostHistoryTable.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                // Guards against a position beyond the adapter's rows and against a null row, then
                // opens that row's match on tab 1. Rows without a match id do nothing.
                if (hostHistoryAdapter.getData().size() > position && hostHistoryAdapter.getData().get(position) != null) {
                    MatchTeamInfo info = hostHistoryAdapter.getData().get(position);
                    if (!TextUtils.isEmpty(info.getMatchId())) {
                        MatchNavigator.openMatchTab(context, NumberUtils.parseInt(info.getMatchId()), 1);
                    }
                }
            }
        });

        hostRecentTable.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                // Same guarded row click as the head-to-head table, reading the host recent
                // adapter's rows.
                if (hostRecentAdapter.getData().size() > position && hostRecentAdapter.getData().get(position) != null) {
                    MatchTeamInfo info = hostRecentAdapter.getData().get(position);
                    if (!TextUtils.isEmpty(info.getMatchId())) {
                        MatchNavigator.openMatchTab(context, NumberUtils.parseInt(info.getMatchId()), 1);
                    }
                }
            }
        });

        guestRecentTable.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                // Same guarded row click, reading the guest recent adapter's rows.
                if (guestRecentAdapter.getData().size() > position && guestRecentAdapter.getData().get(position) != null) {
                    MatchTeamInfo info = guestRecentAdapter.getData().get(position);
                    if (!TextUtils.isEmpty(info.getMatchId())) {
                        MatchNavigator.openMatchTab(context, NumberUtils.parseInt(info.getMatchId()), 1);
                    }
                }
            }
        });

        // This retry handler reloads with the selectors as they stand. The same placeholder later
        // gets a second retry handler registered that resets the selectors first.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                initData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the standings toggle and the head-to-head, host recent and guest recent
                // selectors before requestData, so the unfiltered NoLeague loads it sends match
                // what they show. The half-full selectors keep their state, and requestData
                // re-sends it. The refresh indicator is finished only in the league point
                // callbacks.
                headSelector.setSelected(false);
                hostHistoryMatchCount.setSelectItemNoAction(0);
                hostHistoryAwayFilter.setSelected(false);
                hostHistoryHomeFilter.setSelected(false);
                hostRecentMatchCount.setSelectItemNoAction(0);
                hostRecentAwayFilter.setSelected(false);
                hostRecentHomeFilter.setSelected(false);
                guestRecentMatchCount.setSelectItemNoAction(0);
                guestRecentHomeFilter.setSelected(false);
                guestRecentAwayFilter.setSelected(false);
                requestData();
            }
        });

        actionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the league detail page with 1 as the first parameter and this match's
                // league and season ids. It then sets the ScoreEventHub timestamp to 0L.
                DrameLixNavigator.openDrameLixDetail(
                        getActivity(),
                        new DrameLixDetailParams(1, matchTeamInfo.getLeagueId(), matchTeamInfo.getSeasonId()));
                ScoreEventHub.getInstance().setTimestamp(0L);
            }
        });

        headSelector.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean flag) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // Reloads only the standings, passing the toggle's new state.
                analysisViewModel.loadLeaguePoints(flag);
            }
        });
        // 近期交锋
        hostHistoryHomeFilter.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean flag) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // Stores the new state before the load, so later loads triggered by the away
                // filter or the count read it back through isSelected.
                hostHistoryHomeFilter.setSelected(flag);
                analysisViewModel.loadFbHistory(hostHistoryAwayFilter.isSelected(), flag, hostHistoryMatchCount.getCurrentSelected() == 0 ? "6" : "10");
            }
        });

        hostHistoryAwayFilter.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean flag) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // The away state is stored the same way and passed in the first slot.
                hostHistoryAwayFilter.setSelected(flag);
                analysisViewModel.loadFbHistory(flag, hostHistoryHomeFilter.isSelected(), hostHistoryMatchCount.getCurrentSelected() == 0 ? "6" : "10");
            }
        });

        hostHistoryMatchCount.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // Records the chosen index, then builds the count straight from it: 0 gives "6"
                // and 1 gives "10".
                hostHistoryMatchCount.setLastSelected(index);
                analysisViewModel.loadFbHistory(hostHistoryAwayFilter.isSelected(), hostHistoryHomeFilter.isSelected(), index == 0 ? "6" : "10");
            }
        });

        //主队近期战绩
        hostRecentMatchCount.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();

                // Selection table used by all host recent handlers. Away and home selected calls
                // loadHostSideRecent. Away only calls loadAllHostRecent. Home only calls
                // loadHostSideRecentNoLeague. Neither calls loadAllHostRecentNoLeague. Here the
                // count comes from the clicked index, not from getCurrentSelected.
                boolean isHost = hostRecentHomeFilter.isSelected();
                boolean isAway = hostRecentAwayFilter.isSelected();

                if (isAway) {
                    if (isHost) {
                        analysisViewModel.loadHostSideRecent(index == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadAllHostRecent(index == 0 ? "6" : "10");
                    }
                } else {
                    if (isHost) {
                        analysisViewModel.loadHostSideRecentNoLeague(index == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadAllHostRecentNoLeague(index == 0 ? "6" : "10");
                    }

                }
            }
        });

        hostRecentAwayFilter.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean flag) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // Unlike the head-to-head filters, these handlers do not call setSelected. This
                // filter's state comes from flag and the home state from isSelected. For example,
                // flag true with home unselected runs loadAllHostRecent with the current count.
                boolean isHost = hostRecentHomeFilter.isSelected();
                if (flag) { //客场
                    if (isHost) {
                        analysisViewModel.loadHostSideRecent(hostRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadAllHostRecent(hostRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {   //全部
                    if (isHost) { //主场
                        analysisViewModel.loadHostSideRecentNoLeague(hostRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadAllHostRecentNoLeague(hostRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    }

                }
            }
        });

        hostRecentHomeFilter.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean flag) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // The same table seen from the home filter. Flag true with away selected runs
                // loadHostSideRecent, and flag false with away unselected runs
                // loadAllHostRecentNoLeague.
                boolean isAway = hostRecentAwayFilter.isSelected();
                if (flag) { //主场
                    if (isAway) {
                        analysisViewModel.loadHostSideRecent(hostRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadHostSideRecentNoLeague(hostRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {   //全部
                    if (isAway) { //客场
                        analysisViewModel.loadAllHostRecent(hostRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadAllHostRecentNoLeague(hostRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    }

                }
            }
        });

        // 客队近期战绩
        guestRecentMatchCount.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // Guest copy of the host recent table. Both filters selected runs
                // loadGuestSideRecent, and neither runs loadAllGuestRecentNoLeague. The count is
                // taken from the clicked index.
                boolean isHost = guestRecentHomeFilter.isSelected();
                boolean isAway = guestRecentAwayFilter.isSelected();

                if (isAway) {
                    if (isHost) {
                        analysisViewModel.loadGuestSideRecent(index == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadAllGuestRecent(index == 0 ? "6" : "10");
                    }
                } else {
                    if (isHost) {
                        analysisViewModel.loadGuestSideRecentNoLeague(index == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadAllGuestRecentNoLeague(index == 0 ? "6" : "10");
                    }

                }

            }
        });

        guestRecentAwayFilter.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean flag) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // This filter's state comes from flag and the home state from
                // guestRecentHomeFilter. For example, flag false with home selected runs
                // loadGuestSideRecentNoLeague.
                boolean isHost = guestRecentHomeFilter.isSelected();
                if (flag) { //客场
                    if (isHost) {
                        analysisViewModel.loadGuestSideRecent(guestRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadAllGuestRecent(guestRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {   //全部
                    if (isHost) { //主场
                        analysisViewModel.loadGuestSideRecentNoLeague(guestRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadAllGuestRecentNoLeague(guestRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    }

                }
            }
        });

        guestRecentHomeFilter.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean flag) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // The guest home filter reads the away state back. For example, flag true with
                // away unselected runs loadGuestSideRecentNoLeague.
                boolean isAway = guestRecentAwayFilter.isSelected();
                if (flag) { //主场
                    if (isAway) {
                        analysisViewModel.loadGuestSideRecent(guestRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadGuestSideRecentNoLeague(guestRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    }
                } else {   //全部
                    if (isAway) { //客场
                        analysisViewModel.loadAllGuestRecent(guestRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    } else {
                        analysisViewModel.loadAllGuestRecentNoLeague(guestRecentMatchCount.getCurrentSelected() == 0 ? "6" : "10");
                    }

                }
            }
        });

        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Resets the same selectors as pull-to-refresh. initData then shows the default
                // placeholder and re-runs requestData.
                headSelector.setSelected(false);
                hostHistoryMatchCount.setSelectItemNoAction(0);
                hostHistoryAwayFilter.setSelected(false);
                hostHistoryHomeFilter.setSelected(false);
                hostRecentMatchCount.setSelectItemNoAction(0);
                hostRecentAwayFilter.setSelected(false);
                hostRecentHomeFilter.setSelected(false);
                guestRecentMatchCount.setSelectItemNoAction(0);
                guestRecentHomeFilter.setSelected(false);
                guestRecentAwayFilter.setSelected(false);
                initData();
            }
        });

        halfFullMatchCount.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // Records the index, then reads the count back through getCurrentSelected instead
                // of using index as the other count handlers do.
                halfFullMatchCount.setLastSelected(index);
                analysisViewModel.loadHalfFullInfo(halfFullAwayFilter.isSelected(), halfFullHomeFilter.isSelected(), halfFullMatchCount.getCurrentSelected() == 0 ? "10" : "20");
            }
        });

        halfFullHomeFilter.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean flag) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // Stores the home state, then reads both filters back through isSelected for the
                // request.
                halfFullHomeFilter.setSelected(flag);
                analysisViewModel.loadHalfFullInfo(halfFullAwayFilter.isSelected(), halfFullHomeFilter.isSelected(), halfFullMatchCount.getCurrentSelected() == 0 ? "10" : "20");
            }
        });

        halfFullAwayFilter.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean flag) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // Stores the away state, which goes in the first slot of loadHalfFullInfo.
                halfFullAwayFilter.setSelected(flag);
                analysisViewModel.loadHalfFullInfo(halfFullAwayFilter.isSelected(), halfFullHomeFilter.isSelected(), halfFullMatchCount.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
    }

    @Override
    protected void onViewClicked(View v) {
    }

    @Override
    protected void initData() {
        // Shows the default placeholder before the loads start. The callbacks replace it with
        // content or, when offline, with a loading placeholder carrying the error message.
        showPlaceholderDefault();
        requestData();
    }

    @Override
    public void onPrepareData() {
        // Needs non-null arguments, as newInstance provides. A missing "data" entry is replaced by
        // an empty MatchTeamInfo, so later getter calls have an object to work on.
        matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        if (matchTeamInfo == null)
            matchTeamInfo = new MatchTeamInfo();
        analysisViewModel = getViewModel2(AnalysisFbVM.class);
        if (matchTeamInfo == null)
            matchTeamInfo = new MatchTeamInfo();
        // Gives the view model the same MatchTeamInfo the views use. The loads in requestData pass
        // no team ids of their own, apart from the lineup's match id.
        analysisViewModel.setTeamInfo(matchTeamInfo);


    }

    @Override
    protected void initViews() {
        super.initViews();
        actionImage.setVisibility(View.VISIBLE);
        TableList leagueTb = (TableList) findView(IdRes2.ler);
        tabHeaderLayout = (RelativeLayout)findView(IdRes2.lee);

        cupStatRecycler = (RecyclerView) findView(IdRes2.lrq);
        // The adapter starts with no rows and gets them from the leaguePointGroup observer. Its
        // team names are fixed at construction.
        cupStatAdapter = new AnaFBCpaAdapter(new ArrayList<>(),matchTeamInfo.getHostTeamName(),matchTeamInfo.getGuestTeamName());
        cupStatRecycler.setAdapter(cupStatAdapter);

        headSelector = (SelectorView) tabHeaderLayout.findViewById(IdRes2.lys);
        leaguePointAdapter = new LeaguePointAdapter();
        leagueTb.setAdapter(leaguePointAdapter);

        // The section containers le4, le8, lrn and lrp reuse the same child ids: mq0 for the
        // heading text, mgk for a text that is cleared, g5 for the team logo, lyk for the count,
        // lyr for the home filter and ly4 for the away filter. Each lookup therefore goes through
        // the container's findViewById.
        hostHistoryTable = (TableList) findView(IdRes2.le0);
        ((TextView) (findView(IdRes2.le4).findViewById(IdRes2.mq0))).setText(ResourceUtils.getString(StringRes2.n0));
        hostHistoryProgress = (IntegralProgress) findViewOrNull(IdRes2.lek);

        if (matchTeamInfo != null) {
            ((TextView) (findView(IdRes2.le4).findViewById(IdRes2.mgk))).setText("");
            ImageView hostHistoryLogo = (ImageView) findView(IdRes2.le4).findViewById(IdRes2.g5);
            // Loads the host logo into g5 with a team placeholder image.
            ImageLoader.displayPlaceholderTeam(context, matchTeamInfo.getHostTeamLogo(), hostHistoryLogo);
        }

        hostHistoryMatchCount = findView(IdRes2.le4).findViewById(IdRes2.lyk);
        hostHistoryHomeFilter = findView(IdRes2.le4).findViewById(IdRes2.lyr);
        hostHistoryAwayFilter = findView(IdRes2.le4).findViewById(IdRes2.ly4);
        hostHistoryAdapter = new FbHistoryAdapter(matchTeamInfo.getHostTeamId());
        hostHistoryTable.setAdapter(hostHistoryAdapter);
        // Adds the count items "6场" and "10场" with index 0 preselected, matching the "6" that
        // requestData sends by default.
        hostHistoryMatchCount.addItemsWithLayout(LayoutRes2.m0c, "6场", "10场");
        hostHistoryMatchCount.setSelectItem(0);

        ((TextView) (findView(IdRes2.le8).findViewById(IdRes2.mq0))).setText(ResourceUtils.getString(StringRes2.n8));
        if (matchTeamInfo != null) {
            ImageView hostRecentLogo = (ImageView) findView(IdRes2.le8).findViewById(IdRes2.g5);
            ImageLoader.displayPlaceholderTeam(context, matchTeamInfo.getHostTeamLogo(), hostRecentLogo);
            ((TextView) (findView(IdRes2.le8).findViewById(IdRes2.mgk))).setText("");
        }
        hostRecentHomeFilter = findView(IdRes2.le8).findViewById(IdRes2.lyr);
        hostRecentAwayFilter = findView(IdRes2.le8).findViewById(IdRes2.ly4);
        hostRecentMatchCount = findView(IdRes2.le8).findViewById(IdRes2.lyk);
        hostRecentProgress = (IntegralProgress) findViewOrNull(IdRes2.lei);
        hostRecentTable = (TableList) findView(IdRes2.lel);
        // The host recent table adapter is keyed by the host team id and filled by the hostRecent
        // callbacks.
        hostRecentAdapter = new RecentMatchAdapter(matchTeamInfo.getHostTeamId());
        hostRecentTable.setAdapter(hostRecentAdapter);
        hostRecentMatchCount.addItemsWithLayout(LayoutRes2.m0c, "6场", "10场");
        hostRecentMatchCount.setSelectItem(0);

        ((TextView) (findView(IdRes2.lrn).findViewById(IdRes2.mq0))).setText(ResourceUtils.getString(StringRes2.ni));
        if (matchTeamInfo != null) {
            ImageView guestRecentLogo = (ImageView) findView(IdRes2.lrn).findViewById(IdRes2.g5);
            // The guest recent block shows the guest logo, while the head-to-head and host recent
            // blocks show the host logo.
            ImageLoader.displayPlaceholderTeam(context, matchTeamInfo.getGuestTeamLogo(), guestRecentLogo);
            ((TextView) (findView(IdRes2.lrn).findViewById(IdRes2.mgk))).setText("");
        }

        guestRecentHomeFilter = findView(IdRes2.lrn).findViewById(IdRes2.lyr);
        guestRecentAwayFilter = findView(IdRes2.lrn).findViewById(IdRes2.ly4);
        guestRecentMatchCount = findView(IdRes2.lrn).findViewById(IdRes2.lyk);
        guestRecentProgress = (IntegralProgress) findViewOrNull(IdRes2.lr6);
        guestRecentTable = (TableList) findView(IdRes2.lrd);
        // The guest recent table adapter is keyed by the guest team id and filled by the
        // guestRecent callbacks.
        guestRecentAdapter = new RecentMatchAdapter(matchTeamInfo.getGuestTeamId());
        guestRecentTable.setAdapter(guestRecentAdapter);
        guestRecentMatchCount.addItemsWithLayout(LayoutRes2.m0c, "6场", "10场");
        guestRecentMatchCount.setSelectItem(0);

        ((TextView) (findView(IdRes2.lrg).findViewById(IdRes2.mq0))).setText(ResourceUtils.getString(StringRes2.nl));
        TableList hostAnalysis = (TableList) findView(IdRes2.lr3);
        // The win/loss analysis adapters are keyed by team id and filled through
        // setAnalysisHistory by the hostHistory and guestHistory callbacks.
        hostAnalysisAdapter = new AnalysisMatchAdapter(matchTeamInfo.getHostTeamId());
        hostAnalysis.setAdapter(hostAnalysisAdapter);

        ((TextView) (findView(IdRes2.lrj).findViewById(IdRes2.mq0))).setText(ResourceUtils.getString(StringRes2.xn));
        TableList guestAnalysis = (TableList) findView(IdRes2.lr1);
        guestAnalysisAdapter = new AnalysisMatchAdapter(matchTeamInfo.getGuestTeamId());
        guestAnalysis.setAdapter(guestAnalysisAdapter);

        ((TextView) (findView(IdRes2.lrm).findViewById(IdRes2.mq0))).setText("伤停信息");


        if (matchTeamInfo != null) {
            // The lineup headers lry and lr2 each take one team's logo in lyt and name in mqk.
            ImageView lineupHostLogo = (ImageView) findView(IdRes2.lry).findViewById(IdRes2.lyt);
            ImageLoader.displayPlaceholderTeam(context, matchTeamInfo.getHostTeamLogo(), lineupHostLogo);
            ((TextView) (findView(IdRes2.lry).findViewById(IdRes2.mqk))).setText(matchTeamInfo.getHostTeamName());
            ImageView lineupGuestLogo = (ImageView) findView(IdRes2.lr2).findViewById(IdRes2.lyt);
            ImageLoader.displayPlaceholderTeam(context, matchTeamInfo.getGuestTeamLogo(), lineupGuestLogo);
            ((TextView) (findView(IdRes2.lr2).findViewById(IdRes2.mqk))).setText(matchTeamInfo.getGuestTeamName());
        }


        halfFullRecycler = findView(IdRes2.lrp).findViewById(IdRes2.lyi);
        // The horizontal layout manager is set here, and showHalfFullList attaches the adapter
        // later.
        halfFullRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        halfFullHomeFilter = findView(IdRes2.lrp).findViewById(IdRes2.lyr);
        halfFullAwayFilter = findView(IdRes2.lrp).findViewById(IdRes2.ly4);
        halfFullMatchCount = findView(IdRes2.lrp).findViewById(IdRes2.lyk);


        if (matchTeamInfo != null) {
            // In lrp the host logo and name use lyt and mqk, while the guest ones use ly8 and ly0.
            ImageView halfFullHostLogo = (ImageView) findView(IdRes2.lrp).findViewById(IdRes2.lyt);
            ImageLoader.displayPlaceholderTeam(context, matchTeamInfo.getHostTeamLogo(), halfFullHostLogo);
            ((TextView) (findView(IdRes2.lrp).findViewById(IdRes2.mqk))).setText(matchTeamInfo.getHostTeamName());
            ImageView halfFullGuestLogo = (ImageView) findView(IdRes2.lrp).findViewById(IdRes2.ly8);
            ImageLoader.displayPlaceholderTeam(context, matchTeamInfo.getGuestTeamLogo(), halfFullGuestLogo);
            ((TextView) (findView(IdRes2.lrp).findViewById(IdRes2.ly0))).setText(matchTeamInfo.getGuestTeamName());
        }
        TextView tvTitle = findView(IdRes2.lrp).findViewById(IdRes2.mq0);
        // Adds the items "10场" and "20场" with index 0 preselected, matching the "10" that
        // requestData sends.
        halfFullMatchCount.addItemsWithLayout(LayoutRes2.m0c, "10场", "20场");
        halfFullMatchCount.setSelectItem(0);
        tvTitle.setText("半全场胜负");
    }

    @Override
    protected void initViewModel() {
        // Each observer is registered against this fragment as LifecycleOwner. Most callbacks
        // clear the loading dialog and placeholder before binding their section.
        super.initViewModel();
        // Head-to-head results drive both the progress bar and the table.
        analysisViewModel.fbHistory.observe(this, new LiveDataObserver<AnalysisFbHistory>() {
            @Override
            public void onError(int errorCode, String msg) {
                onFbHistoryError(errorCode, msg);
            }

            @Override
            public void onSuccess(AnalysisFbHistory info) {
                onFbHistorySuccess(info);
            }
        });

        // 阵容
        analysisViewModel.lineup.observe(this, new LiveDataObserver<MatchLineup>() {
            @Override
            public void onError(int errorCode, String msg) {
                // A lineup error clears loading and shows content, and when offline the loading
                // placeholder with msg replaces it. Lineup success only rebuilds the tables and
                // does not touch the loading dialog.
                hideLoadingDialog();
                showPlaceholderContent();
                if (!NetworkUtils.isConnected())
                    showPlaceholderLoading(msg);
            }

            @Override
            public void onSuccess(MatchLineup alienation) {
                showLineup(alienation);
            }
        });


        // 半全场
        analysisViewModel.halfFullInfo.observe(this, new LiveDataObserver<List<MatchHalfFullInfoBean>>() {
            @Override
            public void onError(int errorCode, String msg) {
                hideLoadingDialog();
                showPlaceholderContent();
                if (!NetworkUtils.isConnected())
                    showPlaceholderLoading(msg);
            }

            @Override
            public void onSuccess(List<MatchHalfFullInfoBean> halfFullInfoBeans) {
                // Clears the dialog shown by the half-full selector handlers before binding the
                // list.
                hideLoadingDialog();
                showHalfFullList(halfFullInfoBeans);
            }
        });
//主队
        analysisViewModel.hostRecent.observe(this, new LiveDataObserver<RecentHistory>() {
            @Override
            public void onError(int errorCode, String msg) {
                onHostRecentError(errorCode, msg);
            }

            @Override
            public void onSuccess(RecentHistory info) {
                onHostRecentSuccess(info);
            }
        });
//客队
        analysisViewModel.guestRecent.observe(this, new LiveDataObserver<RecentHistory>() {
            @Override
            public void onError(int errorCode, String msg) {
                onGuestRecentError(errorCode, msg);
            }

            @Override
            public void onSuccess(RecentHistory info) {
                onGuestRecentSuccess(info);
            }
        });
//主队
        analysisViewModel.hostHistory.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onError(int errorCode, String msg) {
                onHostAnalysisError(errorCode, msg);
            }

            @Override
            public void onSuccess(AnalysisHistory info) {
                onHostAnalysisSuccess(info);
            }
        });
//客队
        analysisViewModel.guestHistory.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onError(int errorCode, String msg) {
                onGuestAnalysisError(errorCode, msg);
            }

            @Override
            public void onSuccess(AnalysisHistory info) {
                onGuestAnalysisSuccess(info);
            }
        });

        // Both callbacks here only clear loading and placeholder state.
        analysisViewModel.guestHistoryList.observe(this, new LiveDataObserver<List<AnalysisHistory>>() {
            @Override
            public void onError(int errorCode, String msg) {
                onAnalysisListError(errorCode, msg);
            }

            @Override
            public void onSuccess(List<AnalysisHistory> history) {
                onAnalysisListSuccess(history);
            }
        });

        analysisViewModel.leaguePoints.observe(this, new LiveDataObserver<List<LeaguePoint>>() {
            @Override
            public void onError(int errorCode, String msg) {
                onLeaguePointError(errorCode, msg);
            }

            @Override
            public void onSuccess(List<LeaguePoint> leaguePoints) {
                onLeaguePointSuccess(leaguePoints);
            }
        });

        analysisViewModel.battleArrayVM.playerInfoDetail.observe(this, new LiveDataObserver<FootballPlayerInfoDetail>() {
            @Override public void onError(int errorCode, String msg) {
                // Calls super.onError first, then hides the dialog. Success opens a
                // FootballPersonInfoDetailDialog with the returned player detail.
                super.onError(errorCode, msg);
                hideLoadingDialog();
            }

            @Override public void onSuccess(FootballPlayerInfoDetail result) {
                hideLoadingDialog();
                FootballPersonInfoDetailDialog dialog = new FootballPersonInfoDetailDialog(getContext(), result);
                dialog.show();
            }
        });
        analysisViewModel.leaguePointGroup.observe(this, new LiveDataObserver<LeaguePointGroup>() {
            @Override
            public void onError(int errorCode, String msg) {
                // On error the cup list is hidden and its adapter is left unchanged.
                cupStatRecycler.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(LeaguePointGroup result) {
                // Flattens the groups into rows. Each group gets a type-0 header named by the
                // tournament name plus group name with the tournament logo, a blank type-1 row,
                // each stat as type 2 and a type-3 footer. For example, two groups of four teams
                // give 2 × (1 + 1 + 4 + 1) = 14 rows.
                List<LeagueCupStat> statsList = new LinkedList<>();
                List<LeagueCup> cupAll = result.getCupAll();
                // With no groups the list is hidden and the adapter keeps whatever rows it had.
                if (cupAll ==null || cupAll.size() ==0){
                    cupStatRecycler.setVisibility(View.GONE);
                }else {
                    cupStatRecycler.setVisibility(View.VISIBLE);
                    for (int i=0;i<cupAll.size();i++){
                        LeagueCupStat cupHeadStat = new LeagueCupStat();
                        cupHeadStat.setItemType(0);
                        cupHeadStat.setTeamName(result.getTournamentCnName() + cupAll.get(i).getGroupName());
                        cupHeadStat.setTeamLogo(result.getTournamentLogoUrl());
                        statsList.add(cupHeadStat);

                        LeagueCupStat cupStat = new LeagueCupStat();
                        cupStat.setItemType(1);
                        statsList.add(cupStat);

                        for (int j=0;j<cupAll.get(i).getStat().size();j++){
                            LeagueCupStat cpt = cupAll.get(i).getStat().get(j);
                            // The stat objects from the result are retyped in place rather than
                            // copied into new rows.
                            cpt.setItemType(2);
                            statsList.add(cpt);
                        }

                        LeagueCupStat cupEndStat = new LeagueCupStat();
                        cupEndStat.setItemType(3);
                        statsList.add(cupEndStat);
                    }

                    cupStatAdapter.setNewData(statsList);
                }

            }
        });
    }

    @Override protected int getContentLayoutId() {
        return LayoutRes2.med;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Sets a transparent background on every call before returning the inherited placeholder.
        placeholderView.setBackgroundResource(ColorRes2.transparent);
        return placeholderView;
    }

    /**
     * The league point callbacks are the only ones that finish pull-to-refresh, so the refresh
     * indicator stops when the standings arrive, whatever the other sections are doing.
     */
    public void onLeaguePointSuccess(List<LeaguePoint> leaguePoints) {
        refreshLayout.finishRefresh();
        hideLoadingDialog();
        showPlaceholderContent();
        // An empty list hides the les section without clearing the adapter. A list with rows shows
        // the section and updates them.
        if (leaguePoints.size() == 0) {
            findView(IdRes2.les).setVisibility(View.GONE);
        } else {
            findView(IdRes2.les).setVisibility(View.VISIBLE);
            leaguePointAdapter.update(leaguePoints);
        }

    }

    public void onLeaguePointError(int errorCode, String msg) {
        refreshLayout.finishRefresh();
        hideLoadingDialog();
        showPlaceholderContent();
        // Clears the standings rows. When offline, the loading placeholder with msg then covers
        // the content.
        leaguePointAdapter.update(new ArrayList<>());
        if (!NetworkUtils.isConnected())
            showPlaceholderLoading(msg);
    }

    public void onFbHistorySuccess(AnalysisFbHistory info) {
        hideLoadingDialog();
        showPlaceholderContent();
        // Fills the progress bar before the table, both from the same result.
        bindFbHistory(info, hostHistoryProgress, true);
        hostHistoryAdapter.setHistory(info);
    }

    public void onFbHistoryError(int errorCode, String msg) {
        hideLoadingDialog();
        showPlaceholderContent();
        // The table gets a blank AnalysisFbHistory, while the progress bar keeps its previous
        // values.
        hostHistoryAdapter.setHistory(new AnalysisFbHistory());
        if (!NetworkUtils.isConnected())
            showPlaceholderLoading(msg);
    }

    public void onHostAnalysisSuccess(AnalysisHistory info) {
        hideLoadingDialog();
        showPlaceholderContent();
        // The whole result goes to the host analysis adapter.
        hostAnalysisAdapter.setAnalysisHistory(info);
    }

    public void onHostAnalysisError(int errorCode, String msg) {
        hideLoadingDialog();
        showPlaceholderContent();
        // An empty list clears the host analysis rows.
        hostAnalysisAdapter.setData(new ArrayList<>());
        if (!NetworkUtils.isConnected())
            showPlaceholderLoading(msg);

    }

    public void onGuestAnalysisSuccess(AnalysisHistory info) {
        hideLoadingDialog();
        showPlaceholderContent();
        guestAnalysisAdapter.setAnalysisHistory(info);
    }

    public void onAnalysisListSuccess(List<AnalysisHistory> data) {
        // Clears the placeholder and the dialog without binding any rows.
        showPlaceholderContent();
        hideLoadingDialog();
    }

    public void onAnalysisListError(int errorCode, String msg) {
        hideLoadingDialog();
        showPlaceholderContent();
        if (!NetworkUtils.isConnected())
            showPlaceholderLoading(msg);
    }

    public void onHostRecentSuccess(RecentHistory info) {
        hideLoadingDialog();
        showPlaceholderContent();
        // The progress bar is made visible first because the error path hides it.
        hostRecentProgress.setVisibility(View.VISIBLE);
        bindRecentHistory(info, hostRecentProgress, true);
        hostRecentAdapter.setRecentHistory(info);
    }

    public void onHostRecentError(int errorCode, String msg) {
        hideLoadingDialog();
        showPlaceholderContent();
        // Hides the bar and gives the table a blank RecentHistory.
        hostRecentProgress.setVisibility(View.GONE);
        hostRecentAdapter.setRecentHistory(new RecentHistory());
        if (!NetworkUtils.isConnected())
            showPlaceholderLoading(msg);
    }

    public void onGuestRecentSuccess(RecentHistory info) {
        hideLoadingDialog();
        showPlaceholderContent();
        // Same as the host path, passing false as the isHost argument.
        guestRecentProgress.setVisibility(View.VISIBLE);
        bindRecentHistory(info, guestRecentProgress, false);
        guestRecentAdapter.setRecentHistory(info);
    }

    public void onGuestRecentError(int errorCode, String msg) {
        hideLoadingDialog();
        showPlaceholderContent();
        // Hides the guest bar and gives the table a blank RecentHistory.
        guestRecentProgress.setVisibility(View.GONE);
        guestRecentAdapter.setRecentHistory(new RecentHistory());
        if (!NetworkUtils.isConnected())
            showPlaceholderLoading(msg);
    }

    public void onGuestAnalysisError(int errorCode, String msg) {
        hideLoadingDialog();
        showPlaceholderContent();
        // An empty list clears the guest analysis rows.
        guestAnalysisAdapter.setData(new ArrayList<>());
        if (!NetworkUtils.isConnected())
            showPlaceholderLoading(msg);
    }
}
