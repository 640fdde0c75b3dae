/*
 * Shows a match's odds as one tab per round, with a change-log panel for a single odds company.
 * initData shows the default placeholder and asks MatchDetailVM for odds. The battleOdds observer
 * reposts refreshTask 15 seconds after every result, success or error, so odds are fetched again
 * and again until onDestroy. A new result rebuilds the tabs and the list only when its JSON
 * differs from the cached oddsGroups. Tapping a company row swaps the odds panel for the log panel
 * and requests that company's logs; selecting a tab or pressing the close button swaps back.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.hxty3.widget.TitleTabs;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.base.BaseRefreshESportsFragment;
import com.fenlelia.vip.hxty3.model.MatchOdsItem;
import com.fenlelia.vip.hxty3.model.MatchOdsLogData;
import com.fenlelia.vip.hxty3.ui.adapter.MatchOdsLogAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.MatchOdsRcvAdapter;
import com.fenlelia.vip.hxty3.vm.MatchDetailVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res2.ColorRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import toast.ToastUtils;

import app.common2.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.util.ColorSpanUtils;
import app.util.ErrorMessages;
import app.util.JsonUtil;

import codec.StringDecoder;

import app.strings.StringConstants;

import skin.ColorUtils;

@Route(path = "/E_MATCH/EMATCH_ODS_FRAGMENT")
public class MatchOdsESportsFragment extends BaseRefreshESportsFragment {

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private MatchDetailVM matchDetailVM;
    private PlaceholderView oddsPlaceholderView;
    private MatchOdsRcvAdapter oddsAdapter;
    private MatchInfo matchInfo;
    private SlidingTabLayout tabLayout;     //赔率轮次的tab
    private FrameLayout tabContainer;
    private RecyclerView oddsRecycler;
    private final List<String> tabTitles = new ArrayList<>();
    private LinearLayout logPanel;
    private ConstraintLayout oddsPanel;
    private RecyclerView logRecycler;
    private MatchOdsLogAdapter logAdapter;
    private TextView hostNameView;
    private TextView awayNameView;
    private TextView companyNameView;
    private TextView hostNameSubView;
    private TextView awayNameSubView;
    private ImageView closeLogButton;
    /**
     * One inner list per round, indexed like the tabs. It is filled from battleOdds results and
     * read by showOddsForTab.
     */
    private final List<List<MatchOdsItem>> oddsGroups = new ArrayList<>();
    private int selectedTabIndex = 0;   //默认选中第一个tab
    /**
     * Bound to this fragment. It holds at most one pending refreshTask, because every post is
     * preceded by removeCallbacks.
     */
    private Handler refreshHandler = new LifecycleHandler(this);
    //定时重新拉取赔率
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // This is the same request as onRefresh. The observer in onPrepare posts this task
            // again after each result, which keeps the polling loop going.
            matchDetailVM.requestOdds(matchInfo.getMatchId(), oddsGroups);
        }
    };


    /**
     * Page-error retry handler. The clicked view is ignored; it reruns initData, which shows the
     * default placeholder and requests odds again.
     */
    private void reload(View view) {
        initData();
    }

    /**
     * Uses the tapped row to open the log panel. A null item does nothing. Otherwise the odds
     * panel and list are hidden, the header shows the company name, old log rows are cleared, and
     * the logs for this match and company are requested; they arrive through the oddsLogs
     * observer.
     */
    private void onCompanyItemClick(BaseQuickAdapter adapter, View view, int position) {
        MatchOdsItem matchOdsItem = (MatchOdsItem) adapter.getItem(position);
        if (matchOdsItem == null) return;
        logPanel.setVisibility(View.VISIBLE);
        oddsPanel.setVisibility(View.GONE);
        oddsRecycler.setVisibility(View.GONE);
        String data = matchOdsItem.getCompanyName() + StringConstants.text32 + StringDecoder.decode("", "");
        // Only indexes 0 to the name's length are coloured. For a name of 3 characters, characters
        // 0 to 2 get the colour and the appended text keeps the default.
        companyNameView.setText(ColorSpanUtils.colorSpan(getActivity2(), data, ColorRes2.color_67B6FF, 0,
                matchOdsItem.getCompanyName().length()));
        // The list must be cleared here. showLogs returns early on an empty result, so without
        // this the previous company's rows would stay under the new header.
        logAdapter.getData().clear();
        logAdapter.notifyDataSetChanged();
        showPlaceholderDefault();
        matchDetailVM.requestOddsLogs(matchInfo.getMatchId(), matchOdsItem.getCompanyId());
    }

    /**
     * Null or empty data leaves the adapter untouched; in practice it stays cleared from
     * onCompanyItemClick. Otherwise the rows are replaced.
     */
    private void showLogs(List<MatchOdsLogData> data) {
        if (data == null || data.isEmpty()) return;
        logAdapter.getData().clear();
        logAdapter.addData(data);
    }

    /**
     * Replaces the odds list with the group at position. Nothing changes if the adapter is not
     * built yet, no groups are cached, the index is out of range, or the group is null. For
     * example, with 3 groups, position 3 returns early. An empty group shows the empty
     * placeholder; a non-empty one hides it.
     */
    private void showOddsForTab(int position) {
        if (oddsAdapter == null || oddsGroups.isEmpty()) return;
        if (position < 0 || position >= oddsGroups.size()) return;
        List<MatchOdsItem> data = oddsGroups.get(position);
        if (data == null) return;
        oddsAdapter.getData().clear();
        oddsAdapter.addData(data);
        if (oddsPlaceholderView == null) return;
        if (oddsAdapter.getData().isEmpty()) {
            oddsPlaceholderView.showEmpty(StringDecoder.decode("", ""));
        } else {
            oddsPlaceholderView.hide();
        }
    }

    /**
     * Makes one title per group, taken from its first item's battleId. Groups that are null or
     * empty, or whose first item is null, get no title. battleId 0 gets a fixed title; any other
     * value is written as a Chinese numeral between two fixed strings.
     */
    private void setupTabs(List<List<MatchOdsItem>> groups) {
        tabTitles.clear();
        for (List<MatchOdsItem> group : groups) {
            if (group == null || group.isEmpty()) continue;
            MatchOdsItem first = group.get(0);
            if (first == null) continue;
            int battleId = first.getBattleId();
            if (battleId == 0) {
                tabTitles.add(StringDecoder.decode("", ""));
            } else {
                tabTitles.add(StringDecoder.decode("", "")
                        + TextFormatUtils.toChineseNumber(battleId)
                        + StringDecoder.decode("", ""));
            }
        }
        // With up to 4 titles the tabs share the width equally; with 5 or more they keep their own
        // widths.
        if (tabTitles.size() <= 4) {
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
        }
        TitleTabs.setTitles(tabLayout, tabTitles);
    }

    /**
     * Called once from initViews, so these names come from the MatchInfo that onPreInit set and
     * are not updated later.
     */
    private void fillTeamNames() {
        hostNameView.setText("" + matchInfo.getHostName());
        awayNameView.setText("" + matchInfo.getAwayName());
        hostNameSubView.setText("" + matchInfo.getHostName());
        awayNameSubView.setText("" + matchInfo.getAwayName());
    }

    /**
     * Both lists scroll vertically. oddsAdapter must exist before initContentView attaches its
     * click listener.
     */
    private void initAdapters() {
        oddsAdapter = new MatchOdsRcvAdapter();
        oddsRecycler.setAdapter(oddsAdapter);
        oddsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        logAdapter = new MatchOdsLogAdapter();
        logRecycler.setAdapter(logAdapter);
        logRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh, initData and refreshTask all end up in this request; the result is
        // handled by the battleOdds observer.
        matchDetailVM.requestOdds(matchInfo.getMatchId(), oddsGroups);
    }

    @Override
    protected void onPreInit() {
        // With no arguments, matchInfo stays as it was. If the arguments hold no MatchInfo, an
        // empty one is used so later getMatchId calls have an object.
        Bundle bundle = getArguments();
        if (bundle == null) return;
        matchInfo = bundle.getParcelable(StringDecoder.decode("", ""));
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void onPrepare() {
        // Both observers use this fragment as their lifecycle owner, so they stop with it.
        matchDetailVM.battleOdds.observe(this, new LiveDataObserver<List<List<MatchOdsItem>>>() {
            @Override
            public void onError(int code, @Nullable String error) {
                // Removing the task before posting keeps a single timer. A pull-to-refresh result
                // and a timer result cannot stack two polls. The delay of 15000 ms is 15 seconds.
                refreshHandler.removeCallbacks(refreshTask);
                refreshHandler.postDelayed(refreshTask, 15000);
                finishLoadMore();
                showPlaceholderLoading(ErrorMessages.getOrDefaultError(error));
            }

            @Override
            public void onSuccess(List<List<MatchOdsItem>> list) {
                refreshHandler.removeCallbacks(refreshTask);
                refreshHandler.postDelayed(refreshTask, 15000);
                finishLoadMore();
                showPlaceholderContent();
                // A null or empty result hides the tab bar and its container and shows the empty
                // state. oddsGroups keeps its last contents.
                if (list == null || list.isEmpty()) {
                    tabLayout.setVisibility(View.GONE);
                    tabContainer.setVisibility(View.GONE);
                    showEmptyState();
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                    tabContainer.setVisibility(View.VISIBLE);
                    // Compares the cached and new data by their JSON. On the first result the
                    // cache is empty, so a non-empty list always differs. An identical later poll
                    // skips the rebuild.
                    boolean isEquelsJson = TextUtils.equals(JsonUtil.toJson(oddsGroups), JsonUtil.toJson(list));
                    if (!isEquelsJson) {
                        oddsGroups.clear();
                        oddsGroups.addAll(list);
                    }
                    if (!isEquelsJson) {
                        setupTabs(oddsGroups);
                        // selectedTabIndex survives updates, so the same tab is shown again. If
                        // the new data has fewer groups, the range check in showOddsForTab leaves
                        // the list as it was.
                        showOddsForTab(selectedTabIndex);
                    }
                }
            }
        });
        // An error toasts the message. Either outcome replaces the default placeholder shown by
        // onCompanyItemClick with the content.
        matchDetailVM.oddsLogs.observe(this, new LiveDataObserver<List<MatchOdsLogData>>() {
            @Override
            public void onError(int code, String error) {
                ToastUtils.show(error);
                showPlaceholderContent();
            }

            @Override
            public void onSuccess(List<MatchOdsLogData> data) {
                showLogs(data);
                showPlaceholderContent();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.mt5;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initContentView() {
        placeholderView.setPageErrorRetryListener(this::reload);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any tab selection also closes the log panel. The index is stored so later polls
                // redraw this tab.
                TouchFeedback.INSTANCE.vibrate();
                logPanel.setVisibility(View.GONE);
                oddsPanel.setVisibility(View.VISIBLE);
                oddsRecycler.setVisibility(View.VISIBLE);
                selectedTabIndex = position;
                showOddsForTab(selectedTabIndex);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Needs oddsAdapter, which initAdapters creates during initViews.
        oddsAdapter.setOnItemClickListener(this::onCompanyItemClick);
        // Only swaps the panels back. The log rows stay until the next company tap clears them.
        closeLogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logPanel.setVisibility(View.GONE);
                oddsPanel.setVisibility(View.VISIBLE);
                oddsRecycler.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout2() {
        return refreshLayout;
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        onRefresh();
    }

    @Override
    public void onPrepareData() {
        // matchDetailVM must be set before onPrepare registers the observers and before any
        // refresh runs.
        matchDetailVM = getViewModel2(MatchDetailVM.class);
    }

    @Override
    protected void initViews() {
        tabContainer = (FrameLayout) findView(ViewIds.y7);
        oddsRecycler = (RecyclerView) findView(ViewIds.mfa);
        logRecycler = (RecyclerView) findView(ViewIds.mmm);
        refreshLayout = (SmartRefreshLayout) findView(ViewIds.mfv);
        placeholderView = (PlaceholderView) findView(ViewIds.mfw);
        tabLayout = (SlidingTabLayout) findView(ViewIds.mqs);
        oddsPlaceholderView = (PlaceholderView) findView(ViewIds.m7p);
        logPanel = (LinearLayout) findView(ViewIds.eb);
        oddsPanel = (ConstraintLayout) findView(ViewIds.mrd);
        hostNameView = (TextView) findView(ViewIds.mrc);
        awayNameView = (TextView) findView(ViewIds.mrj);
        companyNameView = (TextView) findView(ViewIds.mmx);
        hostNameSubView = (TextView) findView(ViewIds.mmq);
        awayNameSubView = (TextView) findView(ViewIds.mm3);
        closeLogButton = (ImageView) findView(ViewIds.mmf);
        // Used only here to set a fixed label, so it is not kept as a field.
        TextView dateOddsTimeView = (TextView) findView(ViewIds.mm1);
        dateOddsTimeView.setText(StringConstants.text138);
        bindRefreshListeners();
        initAdapters();
        fillTeamNames();

        // Pull-to-refresh stays on, but load-more and nested scrolling are turned off. The refresh
        // layout gets a skin-dependent background.
        setNestedScrollingEnabled2(false);
        setLoadMoreEnabled(false);
        View view = refreshLayout;
        view.setBackgroundColor(ColorUtils.getColor(view.getContext(), ColorRes2.skin_white_transparent));
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending poll so refreshTask does not run after the fragment is destroyed.
        refreshHandler.removeCallbacks(refreshTask);
    }
}
