/*
 * Shows the live tab of a basketball match: a header with a per-period score table, fouls,
 * remaining timeouts, scoring comparison bars and an optional web trend animation, above one list
 * that shows either the selected period's text commentary or statistics rows. initData reads the
 * match from the arguments and asks BasketballMatchOutsVM for the score, the first phrase page and
 * the match statistics. The LiveData observers in initEvents bind each result and call
 * refreshAdapterData, which picks the adapter list from the checked tab. A 10-second LiveEventBus
 * event and status, dispatch and score pushes trigger further loads, and new phrases are merged to
 * the front of phraseList before selectPeriod rebuilds the visible period list. onPrepareData must
 * create the view model and handler, and initViews must inflate the header and footer, before
 * initEvents and initData run, because both use those fields.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment.basketball;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.api.data.BasketballMatchStatistics;
import com.fenlelia.vip.baselib.api.data.MatchPhraseBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.im.entity.BasketballScore;
import com.fenlelia.vip.common.im.entity.BasketballStatic;
import com.fenlelia.vip.common.im.entity.EventPhraseBean;
import com.fenlelia.vip.common.im.entity.PsScore;
import com.fenlelia.vip.common.im.entity.PsStatus;
import com.fenlelia.vip.common.im.RoomMessageParser;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty.data.DispatchMatchBean;
import com.fenlelia.vip.hxty.data.MatchItemBean;
import com.fenlelia.vip.hxty.ui.detail.activity.BasketballMatchDetailActivity;
import com.fenlelia.vip.hxty.ui.detail.adapter.BasketballMatchPhraseAdapter;
import com.fenlelia.vip.hxty.ui.detail.vm.BasketballMatchOutsVM;
import com.fenlelia.vip.hxty.ui.detail.widget.FootballMatchArcView;
import com.fenlelia.vip.hxty.ui.detail.widget.LeftRightProgressView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import skin.ColorUtils;

import app.log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import adapter.ListItem;

import app.widget.TextSpec;

import res.R;

import event.RefreshEvent;

import app.config3.SkinManager;

public class BasketballMatchOutsLiveFragment extends BaseRefreshFragment {

    /**
     * Address of the trend animation page loaded by initWebView; when it is empty the web view is
     * never set up and liveWebView stays null.
     */
    private String trendAnimUrl;
    /**
     * Match status copied from the arguments; a value of 1 keeps the trend web view hidden, both
     * at first load and on each page start.
     */
    private int matchStatus;
    private BasketballMatchOutsVM viewModel;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private View footerView;
    private View headerView;

    // Header 视图控件（初始化时一次赋值，避免重复 findViewById）
    private TextView hostNameView, guestNameView;
    /**
     * Score table rows in the header: the period labels and one row per team, each filled by
     * bindScoreTable with the same number of columns.
     */
    private MultTextView headerPeriodLabelsView, guestScoreRowView, hostScoreRowView;
    private BasketballMatchPhraseAdapter phraseAdapter;
    private FootballMatchArcView leftArcView, middleArcView, rightArcView;
    private RadioGroup tabGroup;
    private View dataHintView;
    private View emptyHintView;
    private WebView liveWebView;
    /**
     * Guards the one-time full load. initData sets it when the status code is non-zero, or
     * updateMatchState sets it on the first status push of 2 or 3, so later pushes do not repeat
     * loadAllData and loadLiveData.
     */
    private boolean dataLoaded4 = false;

    /**
     * Every loaded commentary entry across all periods; mergePhraseList prepends newer entries,
     * and loadLiveData reads the id of its first non-type-1 entry as the point to fetch from.
     */
    private List<MatchPhraseBean> phraseList = new ArrayList<>();
    /**
     * Entries of selectedPeriod only, rebuilt by selectPeriod with a type-1 period row at index 0;
     * this is the list handed to the adapter on the text-live tab.
     */
    private List<ListItem> periodPhraseList = new ArrayList<>();
    private int selectedPeriod = 0;
    private boolean liveStatus = false;
    /**
     * Statistics rows for the second tab; refreshAdapterData keeps a single type-4 team header at
     * its front.
     */
    private List<ListItem> statisticsList = new ArrayList<>();

    /**
     * Id of the checked tab radio button, compared in refreshAdapterData to choose which list the
     * adapter shows.
     */
    private int selectedTab = R.id.tab_text_live;
    /**
     * Number of delayed reloads of the trend page after load or SSL errors; no reload is scheduled
     * once it reaches 2.
     */
    private int retryCount = 0;
    /**
     * Set when the trend page finishes loading, after which errors no longer schedule reloads.
     */
    private boolean pageLoaded = false;
    /**
     * Created in onPrepareData; the web view retries post through it and are skipped while it is
     * null.
     */
    private LifecycleHandler lifecycleHandler = null;

    private int matchId;
    private int matchStatusCode;
    private String hostTeamName, guestTeamName;
    private String hostTeamLogo, guestTeamLogo;
    /**
     * Each is set once its first non-empty phrase page or statistics response arrives, and this
     * class never clears them; either one makes refreshAdapterData show the data area.
     */
    private boolean hasPhrases, hasStatistics;

    // ===== EventBus Observers =====
    private Observer scoreObserver = (Observer<PsScore>) this::onScoreEvent;
    /**
     * The observers are held in fields so the same instances are handed to LiveEventBus in
     * registerEventBus.
     */
    private Observer dispatchObserver = (Observer<DispatchMatchBean>) this::onDispatchEvent;
    private Observer<PsStatus> statusObserver = this::onStatusEvent;

    // 比分刷新节流控制
    long lastScoreRefreshTime = 0;
    /**
     * Throttle state for refreshScoreThrottled: with the last request at 10000 ms, a call at 11500
     * ms is skipped and one at 12000 ms goes through; the starting value 0 lets the first call
     * pass.
     */
    long scoreRefreshIntervalMs = 2000; // 2秒节流

    // 事件处理方法
    private void onScoreEvent(PsScore psScore) {
        // Score pushes for other matches are ignored; for this match the push only triggers a
        // throttled reload, and its payload is not used.
        if (psScore != null && psScore.getMatchId() == matchId) {
            refreshScoreThrottled();
        }
    }

    /**
     * Dispatch pushes are turned into a PsStatus so they pass through the same match id and status
     * checks in updateMatchState as direct status pushes.
     */
    private void onDispatchEvent(DispatchMatchBean data) {
        if (data != null) {
            PsStatus psStatus = new PsStatus();
            psStatus.setStatus(data.getMatchStatus());
            psStatus.setMatchId(data.getMatchId());
            updateMatchState(psStatus);
        }
    }

    /**
     * Unlike score pushes, status pushes are not filtered by match here; updateMatchState does
     * that check.
     */
    private void onStatusEvent(PsStatus psStatus) {
        if (psStatus != null) updateMatchState(psStatus);
    }

    /**
     * The argument key must match the one initData reads back.
     */
    public static BasketballMatchOutsLiveFragment newInstance(MatchItemBean matchItemBean) {
        BasketballMatchOutsLiveFragment fragment = new BasketballMatchOutsLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("matchItem", matchItemBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basketball_match_outs_live;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findViewOrNull(R.id.recycler_view);
        placeholderView = (PlaceholderView) findViewOrNull(R.id.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewOrNull(R.id.refresh_layout);
        initRefresh();

        setNestedScrollingEnabled2(true);
        setLoadMoreEnabled(false);

        // The adapter starts empty and is filled later through setNewData with either
        // periodPhraseList or statisticsList.
        phraseAdapter = new BasketballMatchPhraseAdapter(new LinkedList<>());
        recyclerView.setAdapter(phraseAdapter);
        // A click on the period row passes the chosen period; selectPeriod rebuilds
        // periodPhraseList, which then replaces the adapter data. The handler returns null because
        // it has no result to give.
        phraseAdapter.setItemClickHandler(index -> {
            selectPeriod(index);
            phraseAdapter.setNewData(periodPhraseList);
            return null;
        });

        // Header/Footer 初始化（findViewById 一次性缓存）
        initHeaderView(recyclerView);
        // The header must exist before initEvents, since tabGroup and dataHintView come from it.
        // The footer supplies emptyHintView, and without it refreshAdapterData returns at once.
        initFooterView(recyclerView);
    }

    @Override
    protected void initEvents() {
        // Every observer below uses viewModel or tabGroup, so onPrepareData and initViews must
        // have run before this method.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        // 比分数据监听（loadScore 接口返回）
        viewModel.getScoreData().observe(this, new LiveDataObserver<BasketballScore>() {
            @Override
            public void onError(int code, String message) {
                finishLoading();
                // On a score error the placeholder is first switched to content and then put back
                // into a loading state with an empty message.
                showPlaceholderLoading("");
            }

            @Override
            public void onSuccess(BasketballScore score) {
                finishLoading();
                if (score != null) bindScore(score);
                // The list is refreshed even when the score is null, so the current tab's data and
                // hints still update.
                refreshAdapterData();
            }
        });

        // 文字直播首次加载（第一次加载20条，默认显示首条数据所在节）
        viewModel.getPhrasesFirst().observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {
            @Override
            public void onError(int code, String message) {
                finishLoading();
            }

            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                finishLoading();
                phraseList = data;
                // The first entry's period becomes the selected one, so the list opens on that
                // entry's period. With no data the previous selection and periodPhraseList are
                // left as they were.
                if (data != null && data.size() > 0) {
                    hasPhrases = true;
                    selectedPeriod = data.get(0).getPeriod();
                    selectPeriod(selectedPeriod);
                }
                // The list is only updated while the host activity exists and is not finishing.
                if(getActivity() != null && !getActivity().isFinishing()){
                    refreshAdapterData();
                }
            }
        });

        // 文字直播增量数据（定时刷新时获取上次加载之后的新数据）
        viewModel.phrasesSecond.observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                // Empty increments and a missing base list are ignored, so a poll that brings no
                // new entries re-renders nothing.
                if (data != null && !data.isEmpty() && phraseList != null) {
                    mergePhraseList(data);
                    if(getActivity() != null && !getActivity().isFinishing()){
                        refreshAdapterData();
                    }
                }
            }
        });

        // 数据统计
        viewModel.statisticsData.observe(this, new LiveDataObserver<List<BasketballMatchStatistics>>() {
            @Override
            public void onError(int errCode, String errMessage) {
                finishLoading();
            }

            @Override
            public void onSuccess(List<BasketballMatchStatistics> data) {
                finishLoading();
                if (data != null && !data.isEmpty()) {
                    hasStatistics = true;
                    // The list is cleared and refilled instead of replaced, so the same list
                    // object is kept; an empty response leaves the previous statistics in place.
                    if (statisticsList != null && !statisticsList.isEmpty()) statisticsList.clear();
                    statisticsList.addAll(data);
                }
                refreshAdapterData();
            }
        });

        // 比赛统计
        viewModel.getStaticData().observe(this, new LiveDataObserver<BasketballStatic>() {
            @Override
            public void onError(int code, String message) {
                finishLoading();
            }

            @Override
            public void onSuccess(BasketballStatic data) {
                finishLoading();
                if (data != null) bindStaticStats(data);
                refreshAdapterData();
            }
        });

        // Tab 切换
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Switching tabs only swaps the adapter data; it requests no reload.
            selectedTab = checkedId;
            refreshAdapterData();
        });
    }

    @Override
    protected void initData() {
        // The placeholder stays in loading until one of the observers calls finishLoading.
        placeholderView.showLoading();
        Bundle bundle = getArguments();
        if (bundle != null) {
            MatchItemBean match = bundle.getParcelable("matchItem");
            if (match != null) {
                matchId = match.getMatchId();
                matchStatusCode = match.getMatchStatusCode();
                hostTeamName = match.getHostTeamName();
                guestTeamName = match.getGuestTeamName();
                hostTeamLogo = match.getHostTeamLogo();
                guestTeamLogo = match.getGuestTeamLogo();
                trendAnimUrl = match.getTrendAnim();
                matchStatus = match.getMatchStatus();
                Logger.debug("" + match.toString());
            }
        }
        // A status code of 0 loads only the score, the first phrase page and the match statistics.
        // Any other code also marks the full load as done and starts the live poll at once, so
        // later status pushes do not repeat it.
        if (matchStatusCode == 0) {
            loadAllData();
        } else {
            dataLoaded4 = true;
            loadAllData();
            loadLiveData();
            if (matchStatusCode != 100
                    && matchStatusCode != 40
                    && matchStatusCode != 41
                    && matchStatusCode != 42
                    && matchStatusCode != 43) {
                liveStatus = true;
            }
        }
        // Push observers and the trend web view are set up only after the match id and URL have
        // been read, because both use them.
        registerEventBus();
        initWebView();
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Both observers fire on each 10-second event. refreshScore calls loadScore directly
        // without the throttle, while refreshLiveData reloads statistics, a throttled score and
        // new phrases, so one tick can request the score twice.
        LiveEventBus.get("KEY_REFRESH_RATE_10S", RefreshEvent.class).observe(this, this::refreshScore);
        LiveEventBus.get("KEY_REFRESH_RATE_10S", RefreshEvent.class).observe(this, this::refreshLiveData);
    }

    /**
     * 定时刷新比分（loadScore 接口）
     */
    private void refreshScore(RefreshEvent m) {
        // Skipped while the view model has not been created.
        if (viewModel != null) viewModel.loadScore(matchId);
    }

    /**
     * 定时刷新比赛统计、比分与文字直播增量数据
     */
    private void refreshLiveData(RefreshEvent m) {
        loadLiveData();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * 加载所有必需数据：比分 + 文字直播第一页 + 比赛统计
     */
    private void loadAllData() {
        // Requests page 1 with 20 phrases; later entries arrive through loadPhrasesSecond instead
        // of further pages.
        viewModel.loadScore(matchId);
        viewModel.loadPhrasesFirst(matchId, 1, 20);
        viewModel.loadStatic(matchId);
    }

    /**
     * 含直播数据
     */
    private void loadLiveData() {
        // Returns while the view model is missing, since the timer and status handlers also call
        // this.
        if (viewModel == null) return;

        viewModel.loadStatic(matchId);

        // 节流刷新比分（10秒定时刷新也走节流）
        refreshScoreThrottled();

        // Without loaded phrases there is no id to continue from, so only statistics and the score
        // are requested.
        if (phraseList == null || phraseList.isEmpty()) return;

        // Walks from the front and stops at the first entry that is not of type 1, the type
        // selectPeriod gives its period row; because merges prepend new entries, this is the most
        // recently merged one.
        for (ListItem item : phraseList) {
            if (item instanceof MatchPhraseBean) {
                if (((MatchPhraseBean) item).getItemType() != 1) {
                    int lastPhraseId = ((MatchPhraseBean) item).getId();
                    // 文字直播详细数据：获取上一次加载id后的所有详细信息
                    viewModel.loadPhrasesSecond(matchId, lastPhraseId);
                    break;
                }
            }
        }
    }

    /**
     * 比赛状态更新
     */
    private void updateMatchState(PsStatus psStatus) {
        // Only pushes for this match change state. Status 4 clears liveStatus. Statuses 2 and 3
        // trigger the one-time full load if initData did not already run it, then leave liveStatus
        // true for 2 and false for 3. Any other status is ignored.
        if (matchId == psStatus.getMatchId() && psStatus.getStatus() == 4) {
            liveStatus = false;
            return;
        }

        if (matchId == psStatus.getMatchId() && (psStatus.getStatus() == 2 || psStatus.getStatus() == 3)) {
            liveStatus = false;
            if (!dataLoaded4) {
                dataLoaded4 = true;
                loadAllData();
                loadLiveData();
            }
            if (2 != psStatus.getStatus()) {
                return;
            }
            liveStatus = true;
        }
    }

    /**
     * 注册 EventBus 事件
     */
    private void registerEventBus() {
        // Each observer is bound to this fragment's lifecycle, so it stops with the fragment.
        RoomMessageParser.setCachedTypes(2, matchId);
        LiveEventBus.get("status_basketball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchObserver);
        LiveEventBus.get("score_basketball_single", PsScore.class).observe(this, scoreObserver);

    }

    /**
     * 初始化底部视图
     */
    private void initFooterView(RecyclerView recyclerView) {
        // Inflated with the list as parent for layout params but not attached; the adapter places
        // it after the rows. The empty hint lives in this footer.
        if (footerView != null) recyclerView.removeView(footerView);
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_basketball_live_footer, recyclerView, false);
        if (footerView != null) phraseAdapter.removeFooterView(footerView);
        phraseAdapter.setFooterView(footerView);
        emptyHintView = footerView.findViewById(R.id.footer_empty_view);
    }

    /**
     * 初始化头部比分数据
     */
    private void initHeaderView(RecyclerView recyclerView) {
        // Header views are looked up once and cached in fields, because bindScore, bindScoreTable
        // and refreshAdapterData update them on every response.
        if (headerView != null) recyclerView.removeView(headerView);
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_basketball_live_header, recyclerView, false);
        if (headerView != null) phraseAdapter.removeHeaderView(headerView);
        phraseAdapter.setHeaderView(headerView);

        guestNameView = headerView.findViewById(R.id.tv_guest_name);
        hostNameView = headerView.findViewById(R.id.tv_host_name);
        headerPeriodLabelsView = headerView.findViewById(R.id.mtv_period_labels);
        guestScoreRowView = headerView.findViewById(R.id.mtv_guest_scores);
        hostScoreRowView = headerView.findViewById(R.id.mtv_host_scores);
        tabGroup = headerView.findViewById(R.id.rg_tabs);
        leftArcView = headerView.findViewById(R.id.arc_left);
        middleArcView = headerView.findViewById(R.id.arc_middle);
        rightArcView = headerView.findViewById(R.id.arc_right);
        dataHintView = headerView.findViewById(R.id.data_container);
    }

    /**
     * 根据 Tab 状态刷新列表数据
     */
    private void refreshAdapterData() {
        // Does nothing until the footer has supplied emptyHintView.
        if (emptyHintView == null) return;
        if (R.id.tab_text_live == selectedTab) {
            // The empty hint follows phraseList, which covers all periods, not only the selected
            // period's list.
            emptyHintView.setVisibility(phraseList.isEmpty() ? View.VISIBLE : View.GONE);
            phraseAdapter.setNewData(periodPhraseList);
        } else if (R.id.tab_statistics == selectedTab) {
            emptyHintView.setVisibility(statisticsList.isEmpty() ? View.VISIBLE : View.GONE);
            // The old team header is taken off before a new one is inserted, so repeated refreshes
            // keep exactly one header at the front; an empty list gets no header.
            if (!statisticsList.isEmpty()) {
                removeLeadingHeaderItem(statisticsList);
                insertScoreHeader(statisticsList);
            }
            phraseAdapter.setNewData(statisticsList);
        }

        // Once either phrases or statistics have arrived the data area stays visible; while it is
        // hidden the empty hint is forced on whatever the tab.
        if (hasPhrases || hasStatistics) {
            dataHintView.setVisibility(View.VISIBLE);
        } else {
            dataHintView.setVisibility(View.GONE);
        }

        if (dataHintView.getVisibility() == View.GONE) emptyHintView.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定比赛统计数据（BasketballStatic）到 Header 的犯规、暂停文本和 LeftRightProgressView。
     * null 字段用 "-" 显示。
     */
    private void bindStaticStats(BasketballStatic s) {
        // Any exception, such as a missing view or a null count being unboxed, stops the remaining
        // fields from being filled and is dropped.
        try {
            ((TextView) findViewOrNull(R.id.tv_host_foul)).setText(s.getHostThisFoul() == null ? "-" : s.getHostThisFoul() + "");
            ((TextView) findViewOrNull(R.id.tv_guest_foul)).setText(s.getGuestThisFoul() == null ? "-" : s.getGuestThisFoul() + "");
            ((TextView) findViewOrNull(R.id.tv_host_pause)).setText(s.getHostRemainingPause() == null ? "-" : s.getHostRemainingPause() + "");
            ((TextView) findViewOrNull(R.id.tv_guest_pause)).setText(s.getGuestRemainingPause() == null ? "-" : s.getGuestRemainingPause() + "");

            // The three-point bar's current width is reused for every bar. Made counts are turned
            // into points: 8 threes give 24 and 10 twos give 20.
            int w = ((LeftRightProgressView) findViewOrNull(R.id.progress_three_point)).getWidth();
            ((LeftRightProgressView) findViewOrNull(R.id.progress_three_point)).setData(w, "", s.getHostThrPntMade() * 3, s.getGuestThrPntMade() * 3);
            ((LeftRightProgressView) findViewOrNull(R.id.progress_two_point)).setData(w, "", s.getHostTwoPointMade() * 2, s.getGuestTwoPointMade() * 2);
            ((LeftRightProgressView) findViewOrNull(R.id.progress_free_throw_points)).setData(w, "", s.getHostPnltyPoint(), s.getGuestPnltyPoint());

            // With no attempts on either side both bars are set to zero, which avoids dividing by
            // zero.
            if (s.getGuestPnlty() == 0 && s.getHostPnlty() == 0) {
                ((LeftRightProgressView) findViewOrNull(R.id.progress_free_throw_rate)).setData(w, "", 0, 0);
            } else {
                // Rates are kept in tenths of a percent by integer division: 7 points from 10
                // attempts gives 700, shown as 70.0; a side with no attempts shows 0.
                int hp = s.getHostPnlty() == 0 ? 0 : s.getHostPnltyPoint() * 1000 / s.getHostPnlty();
                int gp = s.getGuestPnlty() == 0 ? 0 : s.getGuestPnltyPoint() * 1000 / s.getGuestPnlty();
                ((LeftRightProgressView) findViewOrNull(R.id.progress_free_throw_rate)).addRow(w, "", hp, gp, String.valueOf(hp / 10f), String.valueOf(gp / 10f));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 绑定比分数据（BasketballScore）到 Header 的比分表格。
     * 按 period1/period2 填充基础列，periodType=4 时额外填充 period3/period4；
     * 有加时则追加加时列，最后一列为总比分。
     */
    private void bindScore(BasketballScore s) {
        // Both lists get exactly one value per column, with "-" for a missing period, so the two
        // rows stay the same length.
        List<String> hostScores = new ArrayList<>();
        List<String> guestScores = new ArrayList<>();

        MatchScheduleTodayPeriodItemBean p1 = s.getPeriod1();
        if (p1 != null) {
            String h = "" + p1.getTeam1();
            String g = "" + p1.getTeam2();
            hostScores.add(h);
            guestScores.add(g);
        } else {
            hostScores.add("-");
            guestScores.add("-");
        }

        MatchScheduleTodayPeriodItemBean p2 = s.getPeriod2();
        if (p2 != null) {
            String h = "" + p2.getTeam1();
            String g = "" + p2.getTeam2();
            hostScores.add(h);
            guestScores.add(g);
        } else {
            hostScores.add("-");
            guestScores.add("-");
        }

        // Only a periodType of 4 adds the third and fourth columns; any other type gives two
        // period columns.
        if (4 == s.getPeriodType()) {
            MatchScheduleTodayPeriodItemBean p3 = s.getPeriod3();
            if (p3 != null) {
                String h = "" + p3.getTeam1();
                String g = "" + p3.getTeam2();
                hostScores.add(h);
                guestScores.add(g);
            } else {
                hostScores.add("-");
                guestScores.add("-");
            }

            MatchScheduleTodayPeriodItemBean p4 = s.getPeriod4();
            if (p4 != null) {
                String h = "" + p4.getTeam1();
                String g = "" + p4.getTeam2();
                hostScores.add(h);
                guestScores.add(g);
            } else {
                hostScores.add("-");
                guestScores.add("-");
            }
        }

        // Overtime adds a column only when present and has no placeholder, so the column count
        // tells bindScoreTable which labels to use.
        MatchScheduleTodayPeriodItemScoreBean ot = s.getOvertime();
        if (ot != null) {
            String h = "" + ot.getTeam1();
            String g = "" + ot.getTeam2();
            hostScores.add(h);
            guestScores.add(g);
        }

        // Final 总比分
        MatchScheduleTodayPeriodItemScoreBean cur = s.getCurrent();
        // The current score is always the last column, which buildScoreCells colours apart from
        // the rest.
        if (cur != null) {
            String h = "" + cur.getTeam1();
            String g = "" + cur.getTeam2();
            hostScores.add(h);
            guestScores.add(g);
        } else {
            hostScores.add("-");
            guestScores.add("-");
        }

        if (hostScores.size() > 0 || guestScores.size() > 0) {
            bindScoreTable(hostScores, guestScores, hostTeamName, guestTeamName);
        }
    }

    /**
     * 填充比分表格 UI。
     * - header 行：四节 (+ OT) + 总比分，或上下半场 (+ OT) + 总比分
     * - 主队比分行（hostScoreRow）和客队比分行（guestScoreRow）
     * - 最右一列（总比分）高亮红色，其余列统一颜色
     */
    private void bindScoreTable(List<String> team1LabelList, List<String> team2LabelList,
                                String team1Name, String team2Name) {
        // 构建带样式的单元格列表
        List<TextSpec> r1GroupSpec = buildScoreCells(team1LabelList);
        List<TextSpec> r2GroupSpec = buildScoreCells(team2LabelList);

        // The column count picks the label set. 6 means four quarters, overtime and total; 5 means
        // four quarters and total; 4 means two halves, overtime and total; anything else means two
        // halves and total. The threshold is 2 for quarter layouts and 1 for half layouts.
        if (team1LabelList.size() == 6) {
            headerPeriodLabelsView.setTexts(
                    ResourceUtils.getString(R.string.quarter_1), ResourceUtils.getString(R.string.quarter_2),
                    ResourceUtils.getString(R.string.quarter_3), ResourceUtils.getString(R.string.quarter_4),
                    ResourceUtils.getString(R.string.overtime), ResourceUtils.getString(R.string.total));
            updateTabBarVisibility(team1LabelList, 2);
        } else if (team1LabelList.size() == 5) {
            headerPeriodLabelsView.setTexts(
                    ResourceUtils.getString(R.string.quarter_1), ResourceUtils.getString(R.string.quarter_2),
                    ResourceUtils.getString(R.string.quarter_3), ResourceUtils.getString(R.string.quarter_4),
                    ResourceUtils.getString(R.string.total));
            updateTabBarVisibility(team1LabelList, 2);
        } else if (team1LabelList.size() == 4) {
            headerPeriodLabelsView.setTexts(
                    ResourceUtils.getString(R.string.first_half), ResourceUtils.getString(R.string.second_half),
                    ResourceUtils.getString(R.string.overtime), ResourceUtils.getString(R.string.total));
            updateTabBarVisibility(team1LabelList, 1);
        } else {
            headerPeriodLabelsView.setTexts(
                    ResourceUtils.getString(R.string.first_half), ResourceUtils.getString(R.string.second_half),
                    ResourceUtils.getString(R.string.total));
            updateTabBarVisibility(team1LabelList, 1);
        }

        guestScoreRowView.setTexts(r2GroupSpec);
        hostScoreRowView.setTexts(r1GroupSpec);
        guestNameView.setText(team2Name);
        hostNameView.setText(team1Name + "");
    }

    /**
     * 构建比分单元格列表，最后一列红色，其余列统一颜色。
     */
    private List<TextSpec> buildScoreCells(List<String> scores) {
        // Index size - 1 is the total column and gets color_ff4343 from the fragment resources;
        // the other cells get color_956A6A through ColorUtils.
        List<TextSpec> cells = new ArrayList<>();
        int size = scores.size();
        for (int i = 0; i < size; i++) {
            String val = scores.get(i);
            cells.add(i == size - 1 ? new TextSpec(val, getResources().getColor(R.color.color_ff4343))
                    : "-".equals(val) ? new TextSpec(val, ColorUtils.getColor(ResourceUtils.getContext(), R.color.color_956A6A))
                    : new TextSpec(val, ColorUtils.getColor(ResourceUtils.getContext(), R.color.color_956A6A)));
        }
        return cells;
    }

    /**
     * 根据已有比分的列数（遇到 "-" 为止）决定是否显示详情页的半场比分。
     */
    void updateTabBarVisibility(List<String> scores, int threshold) {
        // Counts the leading columns up to the first "-", starting from 1. For 25, 20, -, -, 45
        // the count is 3, which beats a threshold of 2 and shows the half score text. For -, -, 0
        // it stays 1 and the text is made invisible.
        int visibleCount = 1;
        for (int i = 0; i < scores.size(); i++) {
            if (scores.get(i).equals("-")){
                break;
            }
            visibleCount++;
        }

        boolean shouldShow = visibleCount > threshold;
        // Only applies when the host is BasketballMatchDetailActivity; INVISIBLE keeps the text's
        // space in the layout.
        if (getActivity() instanceof BasketballMatchDetailActivity) {
            ((BasketballMatchDetailActivity) getActivity()).halfScoreText.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onViewClicked(View view) {
    }


    @Override
    public void onPrepareData() {
        // Creates the view model and retry handler that the init methods and web view callbacks
        // rely on.
        lifecycleHandler = new LifecycleHandler(this);
        viewModel = getViewModel2(BasketballMatchOutsVM.class);
    }

    private void finishLoading() {
        // Called by the load observers to leave the loading placeholder and end any pending
        // load-more on the refresh layout.
        showPlaceholderContent();
        finishLoadMore();
    }

    /**
     * 点击重试：重置占位视图并重新加载全部数据
     */
    private void onRetryClick(View view) {
        // Only the full set is reloaded here; the live poll carries on from the 10-second event.
        showPlaceholderDefault();
        loadAllData();
    }

    /**
     * 移除状态头部数据。
     */
    private void removeLeadingHeaderItem(List<ListItem> list) {
        // Only a leading EventPhraseBean of type 4, the kind insertScoreHeader adds, is removed;
        // any other first item is kept.
        if (list.isEmpty()) return;
        ListItem first = list.get(0);
        if (first instanceof EventPhraseBean && 4 == ((EventPhraseBean) first).getItemType())
            list.remove(0);
    }


    /**
     * 将新获取的文字直播合并到已有列表前部
     */
    private void mergePhraseList(List<MatchPhraseBean> match) {
        // Scans from the end, dropping type-1 rows and collecting the rest in reverse, and the
        // reverse below restores their order. The new entries go in front, so old entries A, B, C
        // and new X, Y give X, Y, A, B, C.
        List<MatchPhraseBean> res = new ArrayList<>();
        for (int i = phraseList.size() - 1; i >= 0; i--) {
            ListItem listItem = phraseList.get(i);
            if (listItem instanceof MatchPhraseBean) {
                if (((MatchPhraseBean) listItem).getItemType() == 1) {
                    phraseList.remove(i);
                } else {
                    res.add(((MatchPhraseBean) listItem));
                }
            }
        }


        Collections.reverse(res);
        res.addAll(0, match);
        phraseList = res;
        // The selected period is kept and its list rebuilt, so new entries in that period appear.
        selectPeriod(selectedPeriod);
        refreshAdapterData();
    }


    /**
     * 插入主客队信息头部。
     */
    private void insertScoreHeader(List<ListItem> list) {
        // Type 4 marks this row so removeLeadingHeaderItem can find and drop it on the next
        // refresh.
        EventPhraseBean scoreHeader = new EventPhraseBean();
        scoreHeader.setItemType(4);
        scoreHeader.setHostTeamName(hostTeamName);
        scoreHeader.setHostTeamLogo(hostTeamLogo);
        scoreHeader.setGuestTeamName(guestTeamName);
        scoreHeader.setGuestTeamLogo(guestTeamLogo);
        list.add(0, scoreHeader);
    }

    /**
     * 节流刷新比分（默认 2 秒间隔）。
     */
    private void refreshScoreThrottled() {
        long now = System.currentTimeMillis();
        // The timestamp changes only when a request is sent, so skipped calls do not extend the
        // wait.
        if (now - lastScoreRefreshTime >= scoreRefreshIntervalMs) {
            lastScoreRefreshTime = now;
            viewModel.loadScore(matchId);
        }
    }


    /**
     * Filters phraseList to the given period and gathers each distinct period in first-seen order,
     * then reverses them: periods 4, 4, 3, 2, 1 give picker items 1, 2, 3, 4. A type-1 row holding
     * the selection and those items goes first. If the period has no entries the list stays empty
     * with no row. Returns null for the click handler.
     */
    Integer selectPeriod(Integer period) {
        selectedPeriod = period;
        periodPhraseList = new LinkedList<>();
        List<Integer> allPeriod = new LinkedList<>();

        for (int i = 0; i < phraseList.size(); i++) {
            if (phraseList.get(i).getPeriod() == period)
                periodPhraseList.add(phraseList.get(i));
            if (!allPeriod.contains(phraseList.get(i).getPeriod()))
                allPeriod.add(phraseList.get(i).getPeriod());
        }

        Collections.reverse(allPeriod);
        if (periodPhraseList.size() > 0) {
            MatchPhraseBean c = new MatchPhraseBean();
            c.setSelectIndex(period);
            c.setSelectItems(allPeriod);
            c.setItemType(1);
            periodPhraseList.add(0, c);
        }

        return null;
    }

    /**
     * Does nothing without a URL. JavaScript and DOM storage are enabled for the page, and the
     * transparent background lets the header show through.
     */
    void initWebView() {
        if (TextUtils.isEmpty(trendAnimUrl)) return;
        liveWebView = headerView.findViewById(R.id.web_trend_anim);
        WebSettings webSettings = liveWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true); // 设置适应Html5的一些方法
        webSettings.setBlockNetworkImage(false);
        liveWebView.setBackgroundColor(Color.TRANSPARENT);
        webSettings.setUseWideViewPort(true);// 支持 viewport
        if (SkinManager.getInstance().isNightMode() && liveWebView != null) {
            // 夜间模式
            liveWebView.setBackgroundColor(Color.parseColor(""));
        }
        liveWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoaded = true;
                // In night mode, script injected after each load recolours the page body and every
                // element of class box; the script's result is not used.
                if (SkinManager.getInstance().isNightMode() && view != null) {
                    // 注入JavaScript修改HTML的背景和文字颜色
                    view.evaluateJavascript("javascript:" +
                            "document.body.style.background='#2D2E30';" +
                            "document.body.style.color='#FFFFFF';" +
                            "var boxs = document.getElementsByClassName('box');" +
                            "for(var i=0;i<boxs.length;i++){ " +
                            "boxs[i].style.background='#2D2E30';" +
                            "boxs[i].style.color='#FFFFFF';" +
                            "}", // 将所有 class 为 box 的元素设置为深色背景、白色文字
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                }
            }

            @Override
            public void onPageStarted(WebView view, String urlStr, Bitmap bitmap) {
                super.onPageStarted(view, urlStr, bitmap);
                // Each page start reapplies the hide rule for matchStatus 1, but only while the
                // activity is alive.
                if (liveWebView != null && getActivity() != null && !getActivity().isFinishing()) {
                    liveWebView.setVisibility(matchStatus == 1 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // A load error hides the page. If the page has never finished loading, a reload of
                // the same URL is scheduled after 500 ms, up to two times as counted by
                // retryCount.
                if (liveWebView != null && getActivity() != null && !getActivity().isFinishing()) {
                    liveWebView.setVisibility(View.GONE);

                    if (lifecycleHandler != null && !pageLoaded && retryCount < 2) {
                        lifecycleHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                retryCount++;
                                liveWebView.loadUrl(trendAnimUrl);
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // The SSL error is cancelled and then handled like a load error, with the same
                // hiding and limited retry.
                handler.cancel(); // 证书校验失败时取消加载
                if (liveWebView != null && getActivity() != null && !getActivity().isFinishing()) {
                    liveWebView.setVisibility(View.GONE);

                    if (lifecycleHandler != null && !pageLoaded && retryCount < 2) {
                        lifecycleHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                retryCount++;
                                liveWebView.loadUrl(trendAnimUrl);
                            }
                        }, 500);
                    }
                }
            }
        });

        // The first load; later reloads come only from the error handlers.
        liveWebView.setVisibility(matchStatus == 1 ? View.GONE : View.VISIBLE);
        liveWebView.loadUrl(trendAnimUrl);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    @Override
    protected void onRefresh() {
        // Pull to refresh reloads the score, the first phrase page and the match statistics, the
        // same set as the retry button.
        loadAllData();
    }

}
