/*
 * Shows four basketball analysis tables for one match. Each table has a toggle and a 10/20-game
 * count selector, and both feed the load calls of BBProAnalysisVM. onPrepareData reads the
 * MatchTeamInfo argument and gives it to the view model. initViews builds each section and its
 * adapter, and initEvents wires the widget listeners and the LiveData observers. initData makes
 * the first load through resetFilters. A widget change triggers one section's load, and that
 * section's observer hides the loading dialog and pushes the list into its adapter.
 * Pull-to-refresh and error retry both go through resetFilters, so they drop the user's filter
 * choices.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.TouchFeedback;

import com.fenlelia.vip.base.utils.launcher.entity.DrameLixDetailParams;
import com.fenlelia.vip.baselib.api.data.HotScoreBottomData;
import com.fenlelia.vip.baselib.api.entity.BasketFenChaBean;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.api.entity.SingleScoreBean;
import com.fenlelia.vip.baselib.api.entity.Trend;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.common.widget.SelectorView;
import com.fenlelia.vip.common.widget.TableList;
import com.fenlelia.vip.hxty.ui.detail.vm.BBProAnalysisVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import analysis.ui.BasketFenChaAdapter;
import analysis.ui.HotScoreBottomAdapter2;
import analysis.ui.QuarterScoreAdapter;
import analysis.ui.TrendPieAdapter;

import app.match.score.BasketballDataManager;
import app.dramelix.nav.DrameLixNavigator;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import app.util.DebouncedClickListener;
import app.util.NetworkUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BBProAnaFragment extends BaseAnaSubFragment {

    /**
     * Set in onPrepareData. Every load call and every observed LiveData goes through it, so it
     * must exist before initEvents or initData runs.
     */
    private BBProAnalysisVM viewModel;
    /**
     * Never null after onPrepareData, because a missing "data" argument is replaced by an empty
     * MatchTeamInfo. initViews reads team names from it.
     */
    private MatchTeamInfo matchTeamInfo;
    /**
     * The toggles and count selectors work in pairs, one pair per section: points with single
     * score, handicap with hot score, overUnder with fen cha, and total with trend. Each pair's
     * state gives the two filter arguments of its section's load call.
     */
    private SelectorView pointsToggle;
    private SelectorView handicapToggle;
    private SelectorView overUnderToggle;
    private SelectorView totalToggle;
    private Selector pointsCountSelector;
    private Selector handicapCountSelector;
    private Selector overUnderCountSelector;
    private Selector totalCountSelector;
    /**
     * Created in initViews and attached to each section's TableList. Each adapter is updated only
     * by its section's LiveData observer.
     */
    private QuarterScoreAdapter singleScoreAdapter;
    private HotScoreBottomAdapter2 hotScoreAdapter;
    private BasketFenChaAdapter fenChaAdapter;
    private TrendPieAdapter trendAdapter;

    /**
     * Retry from the error placeholder reruns initData. That shows the default placeholder again
     * and reloads all four sections with reset filters.
     */
    private void onErrorRetry(View v) {
        initData();
    }

    /**
     * Pull-to-refresh reloads every section with filters reset, not with the user's current
     * choices.
     */
    private void onRefreshRequested(RefreshLayout layout) {
        resetFilters();
    }

    /**
     * Clears all four toggles and puts all four count selectors back at index 0 with
     * setSelectItemNoAction. It then reads the widget state back to build one load call per
     * section, in a fixed order: single score, hot score, fen cha, trend.
     */
    private void resetFilters() {
        pointsToggle.setSelected(false);
        pointsCountSelector.setSelectItemNoAction(0);
        handicapToggle.setSelected(false);
        handicapCountSelector.setSelectItemNoAction(0);
        overUnderToggle.setSelected(false);
        overUnderCountSelector.setSelectItemNoAction(0);
        totalToggle.setSelected(false);
        totalCountSelector.setSelectItemNoAction(0);
        // Index 0 maps to "10" and any other index maps to "20". This matches the two items "10场"
        // and "20场" added in initViews, so position 1 gives "20".
        String pointsCount = pointsCountSelector.getCurrentSelected() == 0 ? "10" : "20";
        viewModel.loadSingleScore(pointsCount, pointsToggle.isSelected());
        String handicapCount = handicapCountSelector.getCurrentSelected() == 0 ? "10" : "20";
        viewModel.loadHotScore(handicapToggle.isSelected(), handicapCount);
        String overUnderCount = overUnderCountSelector.getCurrentSelected() == 0 ? "10" : "20";
        viewModel.loadBasketFenCha(overUnderToggle.isSelected(), overUnderCount);
        String totalCount = totalCountSelector.getCurrentSelected() == 0 ? "10" : "20";
        // loadTrend takes the count first and the toggle second. Every call in this fragment
        // passes false as the third argument.
        viewModel.loadTrend(totalCount, totalToggle.isSelected(), false);
    }

    /**
     * Stores the team info as a Serializable under the "data" key, which onPrepareData reads back.
     */
    public static BBProAnaFragment newInstance(MatchTeamInfo info) {
        BBProAnaFragment fragment = new BBProAnaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        // Non-zero, so BaseAnaSubFragment.initViews inflates this layout into its scroll view.
        return LayoutRes2.fragment_bb_pro_ana;
    }

    @Override
    protected void initEvents() {
        // The header action opens the detail screen with 2 plus this match's league and season
        // ids, then sets BasketballDataManager's sync time to 0.
        this.actionImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                DrameLixNavigator.openDrameLixDetail(getActivity(), new DrameLixDetailParams(2, matchTeamInfo.getLeagueId(), matchTeamInfo.getSeasonId()));
                BasketballDataManager.getInstance().setSyncTime(0);
            }
        });
        PlaceholderView placeholder = this.placeholderView;
        BBProAnaFragment fragment = this;
        placeholder.setPageErrorRetryListener((View view) -> fragment.onErrorRetry(view));
        this.refreshLayout.setOnRefreshListener((RefreshLayout layout) -> fragment.onRefreshRequested(layout));
        // All four observers follow one pattern. They call hideLoadingDialog, which also shows
        // content, then show a non-null list. For a null list they show the network-unavailable
        // placeholder when offline, or clear the table with an empty list when online.
        viewModel.hotScoreLive.observe(this, new Observer<List<HotScoreBottomData>>() {
            @Override
            public void onChanged(List<HotScoreBottomData> list) {
                hideLoadingDialog();
                if(list != null) {
                    hotScoreAdapter.update(list);
                }
                else {
                    // Offline, the observer returns early, so the adapter keeps its previous rows
                    // behind the network placeholder.
                    if(!NetworkUtils.isNetworkAvailable()) {
                        showPlaceholderLoading(ResourceUtils.getString(StringRes2.network_unavailable));
                        return;
                    }

                    hotScoreAdapter.update(new ArrayList<>());
                }
            }
        });
        viewModel.basketFenChaLive.observe(this, new Observer<List<BasketFenChaBean>>() {
            @Override
            public void onChanged(List<BasketFenChaBean> list) {
                hideLoadingDialog();
                if(list != null) {
                    fenChaAdapter.update(list);
                }
                else {
                    if(!NetworkUtils.isNetworkAvailable()) {
                        showPlaceholderLoading(ResourceUtils.getString(StringRes2.network_unavailable));
                        return;
                    }

                    fenChaAdapter.update(new ArrayList<>());
                }
            }
        });
        viewModel.singleScoreLive.observe(this, new Observer<List<SingleScoreBean>>() {
            @Override
            public void onChanged(List<SingleScoreBean> list) {
                hideLoadingDialog();
                if(list != null) {
                    singleScoreAdapter.update(list);
                }
                else {
                    if(!NetworkUtils.isNetworkAvailable()) {
                        showPlaceholderLoading(ResourceUtils.getString(StringRes2.network_unavailable));
                        return;
                    }

                    singleScoreAdapter.update(new ArrayList<>());
                }
            }
        });
        viewModel.trendLive.observe(this, new Observer<List<Trend>>() {
            @Override
            public void onChanged(List<Trend> list) {
                hideLoadingDialog();
                trendAdapter.update(list);
                if(list != null) {
                    trendAdapter.update(list);
                }
                else {
                    if(!NetworkUtils.isNetworkAvailable()) {
                        showPlaceholderLoading(ResourceUtils.getString(StringRes2.network_unavailable));
                        return;
                    }

                    trendAdapter.update(new ArrayList<>());
                }
            }
        });
        // Toggle listeners vibrate, show the loading dialog and reload their own section. The
        // second filter comes from the partner count selector's current index.
        this.pointsToggle.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                String count = pointsCountSelector.getCurrentSelected() == 0 ? "10" : "20";
                viewModel.loadSingleScore(count, pointsToggle.isSelected());
            }
        });
        // Count-selector listeners map the clicked position directly to "10" or "20". They read
        // the partner toggle for the other filter.
        this.pointsCountSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                String count = position == 0 ? "10" : "20";
                viewModel.loadSingleScore(count, pointsToggle.isSelected());
            }
        });
        this.handicapToggle.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                String count = handicapCountSelector.getCurrentSelected() == 0 ? "10" : "20";
                viewModel.loadHotScore(selected, count);
            }
        });
        this.handicapCountSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                String count = position == 0 ? "10" : "20";
                viewModel.loadHotScore(handicapToggle.isSelected(), count);
            }
        });
        this.overUnderToggle.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                String count = overUnderCountSelector.getCurrentSelected() == 0 ? "10" : "20";
                viewModel.loadBasketFenCha(selected, count);
            }
        });
        this.overUnderCountSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                String count = position == 0 ? "10" : "20";
                viewModel.loadBasketFenCha(overUnderToggle.isSelected(), count);
            }
        });
        this.totalToggle.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                String count = totalCountSelector.getCurrentSelected() == 0 ? "10" : "20";
                viewModel.loadTrend(count, selected, false);
            }
        });
        this.totalCountSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                String count = position == 0 ? "10" : "20";
                viewModel.loadTrend(count, totalToggle.isSelected(), false);
            }
        });
    }

    /**
     * Replaces the base class's grey background with a transparent one each time the placeholder
     * is requested.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        this.placeholderView.setBackgroundResource(ColorRes2.transparent);
        return this.placeholderView;
    }

    /**
     * Besides hiding the dialog, this switches the placeholder to content and ends any load-more
     * state. refreshLayout is null-checked before use.
     */
    @Override
    protected void hideLoadingDialog() {
        super.hideLoadingDialog();
        this.showPlaceholderContent();
        SmartRefreshLayout layout = this.refreshLayout;
        if(layout != null) {
            layout.finishLoadMore();
        }
    }

    @Override
    protected void initData() {
        // The default placeholder shows until the first observer fires and its hideLoadingDialog
        // switches to content.
        this.showPlaceholderDefault();
        this.resetFilters();
    }

    @Override
    public void onPrepareData() {
        // Assumes getArguments() is non-null, as newInstance always sets it; only the "data" entry
        // may be missing.
        Object data = this.getArguments().get("data");
        this.matchTeamInfo = ((MatchTeamInfo)data);
        if(data == null) {
            this.matchTeamInfo = new MatchTeamInfo();
        }

        // The team info reaches the view model here, before initData makes any load call.
        this.viewModel = this.getViewModel2(BBProAnalysisVM.class);
        this.viewModel.setTeamInfo(this.matchTeamInfo);
    }

    @Override
    protected void initViews() {
        // super.initViews must run first. It binds refreshLayout, placeholderView and actionImage
        // and inflates the content layout that the findView calls below search.
        super.initViews();
        this.actionImage.setVisibility(View.VISIBLE);
        this.contentView = this.findView(IdRes2.layout_content);
        View singleScoreSection = this.findView(IdRes2.layout_single_score);
        // All four sections share one set of child ids, so tv_title, sv_toggle and selector_count
        // are looked up inside each section's root view.
        int titleId = IdRes2.tv_title;
        ((TextView)singleScoreSection.findViewById(titleId)).setText(ResourceUtils.getString(StringRes2.title_single_score));
        this.pointsToggle = ((SelectorView)this.findView(IdRes2.layout_single_score).findViewById(IdRes2.sv_toggle));
        this.pointsCountSelector = ((Selector)this.findView(IdRes2.layout_single_score).findViewById(IdRes2.selector_count));
        this.singleScoreAdapter = new QuarterScoreAdapter();
        ((TableList)this.findViewOrNull(IdRes2.table_single_score)).setAdapter(this.singleScoreAdapter);
        // The two items give indices 0 and 1, which the listeners map to "10" and "20".
        // setSelectItem(0) starts each section at the 10-game option.
        this.pointsCountSelector.addItemsWithLayout(LayoutRes2.item_selector_count, "10场", "20场");
        this.pointsCountSelector.setSelectItem(0);
        ((TextView)this.findView(IdRes2.layout_hot_score).findViewById(titleId)).setText(ResourceUtils.getString(StringRes2.title_hot_score));
        this.handicapCountSelector = ((Selector)this.findView(IdRes2.layout_hot_score).findViewById(IdRes2.selector_count));
        this.handicapToggle = ((SelectorView)this.findView(IdRes2.layout_hot_score).findViewById(IdRes2.sv_toggle));
        // The names above the hot-score table come from the Len4 getters, while the trend adapter
        // gets the full host and guest names.
        LinearLayout teamNames = ((LinearLayout)this.findViewOrNull(IdRes2.layout_team_names));
        ((TextView)teamNames.findViewById(IdRes2.tv_host_name)).setText(this.matchTeamInfo.getHostTeamNameLen4());
        ((TextView)teamNames.findViewById(IdRes2.tv_guest_name)).setText(this.matchTeamInfo.getGuestTeamNameLen4());
        this.hotScoreAdapter = new HotScoreBottomAdapter2();
        ((TableList)this.findViewOrNull(IdRes2.table_hot_score)).setAdapter(this.hotScoreAdapter);
        this.handicapCountSelector.addItemsWithLayout(LayoutRes2.item_selector_count, "10场", "20场");
        this.handicapCountSelector.setSelectItem(0);
        ((TextView)this.findView(IdRes2.layout_fen_cha).findViewById(titleId)).setText(ResourceUtils.getString(StringRes2.title_fen_cha));
        this.overUnderCountSelector = ((Selector)this.findView(IdRes2.layout_fen_cha).findViewById(IdRes2.selector_count));
        this.overUnderToggle = ((SelectorView)this.findView(IdRes2.layout_fen_cha).findViewById(IdRes2.sv_toggle));
        this.fenChaAdapter = new BasketFenChaAdapter();
        ((TableList)this.findView(IdRes2.table_fen_cha)).setAdapter(this.fenChaAdapter);
        this.overUnderCountSelector.addItemsWithLayout(LayoutRes2.item_selector_count, "10场", "20场");
        this.overUnderCountSelector.setSelectItem(0);
        ((TextView)this.findView(IdRes2.layout_trend).findViewById(titleId)).setText(ResourceUtils.getString(StringRes2.title_trend));
        this.totalCountSelector = ((Selector)this.findView(IdRes2.layout_trend).findViewById(IdRes2.selector_count));
        this.totalToggle = ((SelectorView)this.findView(IdRes2.layout_trend).findViewById(IdRes2.sv_toggle));
        this.trendAdapter = new TrendPieAdapter(this.matchTeamInfo.getHostTeamName(), this.matchTeamInfo.getGuestTeamName());
        ((TableList)this.findView(IdRes2.table_trend)).setAdapter(this.trendAdapter);
        this.totalCountSelector.addItemsWithLayout(LayoutRes2.item_selector_count, "10场", "20场");
        this.totalCountSelector.setSelectItem(0);
    }

    /**
     * Empty, because all interaction is wired in initEvents.
     */
    @Override
    protected void onViewClicked(View view) {
    }
}
