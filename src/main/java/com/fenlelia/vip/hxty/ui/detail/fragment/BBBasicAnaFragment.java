/*
 * Shows the basketball analysis page for one match: league standings, head-to-head history, each
 * team's side history with a win/lose bar, each team's recent games, and half/full-game results.
 * newInstance stores a MatchTeamInfo in the arguments, and onPrepareData hands it to BBBasicAnaVM.
 * initViews binds the tables, selectors and adapters. initViewModel observes the view model's
 * LiveData fields and routes each success to an on*Loaded method and each error to an on*Error
 * method. The selector widgets hold the filter state: the count chips and the toggles are read
 * back every time a request is built in initEvents or reloadAll.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.fenlelia.vip.base.utils.launcher.entity.DrameLixDetailParams;
import com.fenlelia.vip.baselib.api.data.MatchHalfFullInfoBean;
import com.fenlelia.vip.baselib.api.entity.AnalysisHistory;
import com.fenlelia.vip.baselib.api.entity.LeaguePoint;
import com.fenlelia.vip.baselib.api.entity.MatchTeamInfo;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.common.widget.SelectorView;
import com.fenlelia.vip.common.widget.TableList;
import com.fenlelia.vip.hxty.component.widget.IntegralProgress;
import com.fenlelia.vip.hxty.ui.detail.adapter.chat.AnaBBHalfFullAdapter;
import com.fenlelia.vip.hxty.ui.detail.vm.BBBasicAnaVM;

import analysis.ui.AnalysisHistoryAdapter;
import analysis.ui.LeaguePointsAdapter;
import analysis.ui.MatchHistoryAdapter;

import app.link.MatchNavigator;
import app.match.score.BasketballDataManager;
import app.dramelix.nav.DrameLixNavigator;
import app.resources4.R;
import app.util.DebouncedClickListener;
import app.util.ImageLoader;
import app.util.NetworkUtils;

import skin.ColorUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import text.SpanUtils;

public class BBBasicAnaFragment extends BaseAnaSubFragment {

    /**
     * Runs every load; results come back through the LiveData fields observed in initViewModel,
     * not as return values.
     */
    private BBBasicAnaVM viewModel;
    /**
     * Feeds leaguePointsTable; onLeaguePointsLoaded and onLeaguePointsError replace its rows
     * wholesale.
     */
    private LeaguePointsAdapter leaguePointsAdapter;
    /**
     * Head-to-head rows; the row click listener on fixedTable reads its data by position to find
     * the match id.
     */
    private MatchHistoryAdapter fixedAdapter;
    private MatchHistoryAdapter hostSideAdapter;
    private MatchHistoryAdapter guestSideAdapter;
    /**
     * Built in initViews with the host team id, so it needs matchTeamInfo to be set first.
     */
    private AnalysisHistoryAdapter hostRecentAdapter;
    private AnalysisHistoryAdapter guestRecentAdapter;

    /**
     * Match taken from the arguments; onPrepareData swaps a missing one for an empty
     * MatchTeamInfo, so later getters have an object to call.
     */
    private MatchTeamInfo matchTeamInfo;


    /**
     * Toggle whose selected state is passed to loadLeaguePoints; reloadAll clears it.
     */
    private SelectorView leaguePointsSelectorView;
    private TableList leaguePointsTable;
    private TableList fixedTable;
    private TableList hostSideTable;
    private TableList guestSideTable;
    private TableList hostRecentTable;
    private TableList guestRecentTable;

    /**
     * Toggle passed as the first flag of loadFixedHistory, both from its own listener and from the
     * fixedSelector click.
     */
    private SelectorView fixedSelectorView;
    /**
     * Win/lose bar filled by fillProgress; onFixedError hides it.
     */
    private IntegralProgress fixedProgress;

    private SelectorView hostSideSelectorView;
    private IntegralProgress hostSideProgress;
    private SelectorView guestSideSelectorView;
    private IntegralProgress guestSideProgress;

    private TextView hostRecentTitle;
    private TextView guestRecentTitle;

    private RecyclerView halfFullRecycler;
    /**
     * Count chips for half/full results: index 0 requests "10" games, any other index requests
     * "20".
     */
    private Selector halfFullSelector;
    private AnaBBHalfFullAdapter halfFullAdapter;
    /**
     * Count chips for head-to-head: index 0 requests "6", any other index requests "10"; the host
     * and guest side selectors use the same mapping.
     */
    private Selector fixedSelector;
    private Selector hostSideSelector;
    private Selector guestSideSelector;
    /**
     * The two half/full toggles are sent together as the first two arguments of loadHalfFullInfos.
     */
    private SelectorView halfFullHostSelectorView;
    private SelectorView halfFullGuestSelectorView;


    @Override
    protected int getContentLayoutId() {
        return R.layout.msl;
    }

    /**
     * Called with the league points result; ends the pull-to-refresh spinner as well as the
     * loading dialog. The list is reversed in place before display, so [A, B, C] shows as C, B, A,
     * and the view model's own list is changed too. The section R.id.les is hidden on null or
     * empty data, and the adapter still receives that value.
     */
    public void onLeaguePointsLoaded(List<LeaguePoint> data) {
        hideLoadingDialog();
        refreshLayout.finishRefresh();
        if(null != data && !data.isEmpty()){
            Collections.reverse(data);
        }
        if (data == null ||  data.size() == 0) {
            findViewOrNull(R.id.les).setVisibility(View.GONE);
        } else {
            findViewOrNull(R.id.les).setVisibility(View.VISIBLE);
        }
        leaguePointsAdapter.update(data);
    }

    /**
     * Null data changes nothing on screen. The adapter is created on the first non-null result and
     * reused afterwards, so halfFullRecycler gets its adapter only once. The section R.id.lrp is
     * hidden whenever the adapter ends up holding no rows, which is what the error path relies on
     * by passing an empty list.
     */
    private void onHalfFullLoaded(List<MatchHalfFullInfoBean> data) {
        if (data != null) {
            if(null != halfFullAdapter){
                halfFullAdapter.setNewData(data);
            }else{
                halfFullAdapter = new AnaBBHalfFullAdapter(data,false);
                halfFullRecycler.setAdapter(halfFullAdapter);
            }

            if(halfFullAdapter.getData().size() == 0){
                findView(R.id.lrp).setVisibility(View.GONE);
            }else{
                findView(R.id.lrp).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Head-to-head uses isFill true, so its bar counts the host win/lose numbers rather than the
     * overall ones.
     */
    public void onFixedLoaded(AnalysisHistory data) {
        hideLoadingDialog();
        fillProgress(data, fixedProgress, true, true);
        fixedAdapter.setHistory(data);
    }
    public void onHostSideLoaded(AnalysisHistory data) {
        hideLoadingDialog();
        fillProgress(data, hostSideProgress, true, false);
        hostSideAdapter.setHistory(data);
    }

    /**
     * Guest side uses isFill false, so its bar shows the overall win and lose counts.
     */
    public void onGuestSideLoaded(AnalysisHistory data) {
        hideLoadingDialog();
        fillProgress(data, guestSideProgress, false, false);
        guestSideAdapter.setHistory(data);
    }

    /**
     * Builds the caption for the bar. It joins points scored per game, points lost per game, then
     * three percentages (win, Asia, dx), each rate drawn with SpanUtils.colorText in one fixed
     * colour and each part ending in "\r". With null data the points read "xxx", the rates "0%",
     * and the counts stay 0/0, so the bar still appears.
     */
    private void fillProgress(AnalysisHistory data, IntegralProgress progress, boolean isWin, boolean isFill) {
        progress.setVisibility(View.VISIBLE);
        SpannableStringBuilder str = new SpannableStringBuilder();
        SpannableStringBuilder strBuilder = str.append("场均得").append(null == data ? "xxx" : data.getPointsGetPerGame()).append("分\r").append("失")
                .append(null == data ? "xxx" : data.getPointsLostPerGame()).append("分\r").append(null == data ? SpanUtils.colorText("0%", 15884641) : SpanUtils.colorText(data.getWRateStr(), 15884641)).append("胜\r").append(null == data ? SpanUtils.colorText("0%", 15884641) : SpanUtils.colorText(data.getAsiaRateStr(), 15884641)).append("赢\r").append(null == data ? SpanUtils.colorText("0%", 15884641) : SpanUtils.colorText(data.getDxRateStr(), 15884641)).append("大\r");
        // Both counts stay 0 when data is null.
        int win = 0;
        int lose = 0;
        if (data != null) {
            // isFill picks the host win/lose counts instead of the overall ones
            if(isFill){
                // An empty count string is read as 0; any other text goes straight to
                // Integer.parseInt. Example: hostWinNum "4" and hostLoseNum "" give win 4 and lose
                // 0.
                win = Integer.parseInt(TextUtils.isEmpty(data.getHostWinNum()) ? "0" : data.getHostWinNum());
                lose = Integer.parseInt(TextUtils.isEmpty(data.getHostLoseNum()) ? "0" : data.getHostLoseNum());
            }else{
                win = Integer.parseInt(TextUtils.isEmpty(data.getWinNum()) ? "0" : data.getWinNum());
                lose = Integer.parseInt(TextUtils.isEmpty(data.getLoseNum()) ? "0" : data.getLoseNum());
            }
        }
        // The bar gets the two counts and the caption in a single call.
        progress.setTwoWayRecord(win, lose, strBuilder);
    }

    public void onHostRecentLoaded(AnalysisHistory data) {
        hideLoadingDialog();
        hostRecentAdapter.setHistory(data);
    }

    public void onGuestRecentLoaded(AnalysisHistory data) {
        hideLoadingDialog();
        guestRecentAdapter.setHistory(data);
    }

    /**
     * Stores the match under the key "data", which is the key onPrepareData reads back;
     * putSerializable requires MatchTeamInfo to be Serializable.
     */
    public static BBBasicAnaFragment newInstance(MatchTeamInfo data) {
        BBBasicAnaFragment fragment = new BBBasicAnaFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEvents() {
        // A row opens the match only if the position is inside the adapter's data, the item is
        // non-null and its matchId is non-empty; the id string is converted with
        // NumberUtils.parseInt and sent with tab value 2.
        fixedTable.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                if(fixedAdapter.getData().size() > position)
                {
                    if(null != fixedAdapter.getData().get(position)){
                        MatchTeamInfo infoItem = fixedAdapter.getData().get(position);
                        if(!TextUtils.isEmpty(infoItem.getMatchId())){
                            MatchNavigator.openMatchTab(context, NumberUtils.parseInt(infoItem.getMatchId()), 2);
                        }
                    }

                }
            }
        });
        hostSideTable.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                if(hostSideAdapter.getData().size() > position)
                {
                    if(null != hostSideAdapter.getData().get(position)){
                        MatchTeamInfo infoItem = hostSideAdapter.getData().get(position);
                        if(!TextUtils.isEmpty(infoItem.getMatchId())){
                            MatchNavigator.openMatchTab(context, NumberUtils.parseInt(infoItem.getMatchId()), 2);
                        }
                    }

                }
            }
        });
        // Same checks as the other two tables, but this one passes tab value 1 where the
        // head-to-head and host side tables pass 2.
        guestSideTable.setOnItemClickListener(new TableList.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long id) {
                if(guestSideAdapter.getData().size() > position)
                {
                    if(null != guestSideAdapter.getData().get(position)){
                        MatchTeamInfo infoItem = guestSideAdapter.getData().get(position);
                        if(!TextUtils.isEmpty(infoItem.getMatchId())){
                            MatchNavigator.openMatchTab(context, NumberUtils.parseInt(infoItem.getMatchId()), 1);
                        }
                    }

                }
            }
        });

        // Debounced, so rapid taps open the detail screen once. It passes 2 with the match's
        // league and season ids, then resets the basketball data manager's sync time to 0L.
        actionImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                DrameLixNavigator.openDrameLixDetail(getActivity(),new DrameLixDetailParams(2,matchTeamInfo.getLeagueId(),matchTeamInfo.getSeasonId()));
                BasketballDataManager.getInstance().setSyncTime(0L);
            }
        });
        /*背景Placeholder page retry列表重载*/
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry goes through initData, so the default placeholder is shown again before
                // every section reloads.
                initData();
            }
        });

        // Pull-to-refresh resets the filters and reloads everything; the spinner is stopped only
        // by the league points callbacks (success or error), not by the other sections.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadAll();
            }
        });

        // Each toggle change reloads league points with the new state behind a loading dialog,
        // which the matching result callback hides.
        leaguePointsSelectorView.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                viewModel.loadLeaguePoints(selected);
            }
        });
        fixedSelectorView.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // The second argument is always false here; the count comes from the chip
                // currently selected.
                viewModel.loadFixedHistory(selected, false, fixedSelector.getCurrentSelected() == 0 ? "6" : "10");
            }
        });
        fixedSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // The chip click takes its count from the clicked position and its flag from the
                // toggle, so both filters apply together.
                viewModel.loadFixedHistory(fixedSelectorView.isSelected(), false, position == 0 ? "6" : "10");
            }
        });
        hostSideSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // A selected toggle picks loadHostHistory and an unselected one picks
                // loadHostHistoryAll, with the same 6/10 count mapping either way.
                if(hostSideSelectorView.isSelected()){
                    viewModel.loadHostHistory(position == 0 ? "6" : "10");
                }else{
                    viewModel.loadHostHistoryAll(position == 0 ? "6" : "10");
                }
            }
        });
        hostSideSelectorView.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchFeedback.INSTANCE.vibrate();
                // Reads the current chip so that changing the toggle keeps the chosen game count;
                // no loading dialog is opened on this path.
                if (selected) {
                    viewModel.loadHostHistory(hostSideSelector.getCurrentSelected() == 0 ? "6" : "10");
                } else {
                    viewModel.loadHostHistoryAll(hostSideSelector.getCurrentSelected() == 0 ? "6" : "10");
                }
            }
        });
        guestSideSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // Same choice as on the host side: the toggled state picks loadGuestHistory,
                // otherwise loadGuestHistoryAll.
                if(guestSideSelectorView.isSelected()){
                    viewModel.loadGuestHistory(position == 0 ? "6" : "10");
                }else{
                    viewModel.loadGuestHistoryAll(position == 0 ? "6" : "10");
                }

            }
        });
        guestSideSelectorView.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchFeedback.INSTANCE.vibrate();
                if (selected) {
                    viewModel.loadGuestHistory(guestSideSelector.getCurrentSelected() == 0 ? "6" : "10");
                } else {
                    viewModel.loadGuestHistoryAll(guestSideSelector.getCurrentSelected() == 0 ? "6" : "10");
                }

            }
        });
        halfFullSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // Records the clicked position on the selector before the request reads
                // getCurrentSelected to pick "10" or "20".
                halfFullSelector.setLastSelected(position);
                viewModel.loadHalfFullInfos(halfFullHostSelectorView.isSelected(),halfFullGuestSelectorView.isSelected(), halfFullSelector.getCurrentSelected() == 0 ? "10" : "20");

            }
        });
        halfFullHostSelectorView.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                // Sets the new state on the view before isSelected is read, so the request below
                // carries the value just chosen and not the old one.
                halfFullHostSelectorView.setSelected(selected);
                viewModel.loadHalfFullInfos(halfFullHostSelectorView.isSelected(),halfFullGuestSelectorView.isSelected(), halfFullSelector.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
        halfFullGuestSelectorView.addSelectedListener(new SelectorView.OnSelectListener() {
            @Override
            public void onSelected(boolean selected) {
                TouchFeedback.INSTANCE.vibrate();
                showLoadingDialog();
                halfFullGuestSelectorView.setSelected(selected);
                viewModel.loadHalfFullInfos(halfFullHostSelectorView.isSelected(),halfFullGuestSelectorView.isSelected(), halfFullSelector.getCurrentSelected() == 0 ? "10" : "20");
            }
        });
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    public void onPrepareData() {
        // Reads the match stored by newInstance; a missing entry is replaced with an empty
        // MatchTeamInfo.
        matchTeamInfo = (MatchTeamInfo) getArguments().get("data");
        if(null == matchTeamInfo){
            matchTeamInfo = new MatchTeamInfo();
        }
        viewModel = getViewModel2(BBBasicAnaVM.class);
        if (matchTeamInfo == null) {
                matchTeamInfo = new MatchTeamInfo();
        }
        // The view model gets the same instance the fragment uses for logos, names and team ids.
        viewModel.setMatchInfo(matchTeamInfo);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // actionImage is hidden by default and shown here, since its click opens the league
        // detail.
        actionImage.setVisibility(View.VISIBLE);

        // Section headers reuse the same child ids (mq0 title, lye chips, lys toggle, g5 logo, mgk
        // text), so each lookup goes through its header view first to reach the right copy.
        leaguePointsSelectorView=findView(R.id.lee).findViewById(R.id.lys);
        leaguePointsTable = (TableList) findView(R.id.ler);
        leaguePointsTable.setBackgroundColor(ColorUtils.getColor(getContext(), R.color.skin_ffffff_00ffffff));
        leaguePointsAdapter = new LeaguePointsAdapter();
        leaguePointsTable.setAdapter(leaguePointsAdapter);

        fixedTable = (TableList) findView(R.id.le0);
        fixedTable.setBackgroundColor(ColorUtils.getColor(getContext(), R.color.skin_ffffff_00ffffff));
        ((TextView) findView(R.id.le4).findViewById(R.id.mq0)).setText(ResourceUtils.getString(R.string.n0));
        // findViewOrNull may return null if the layout lacks the bar, but fillProgress and the
        // error handlers call it without checking.
        fixedProgress = findViewOrNull(R.id.lek);
        fixedSelector = findView(R.id.le4).findViewById(R.id.lye);
        fixedSelectorView = findView(R.id.le4).findViewById(R.id.lys);
        if (matchTeamInfo != null) {
            ImageView le4ig5 = findView(R.id.le4).findViewById(R.id.g5);
            ImageLoader.displayPlaceholderTeam(context, matchTeamInfo.getHostTeamLogo(), le4ig5);
            ((TextView) findView(R.id.le4).findViewById(R.id.mgk)).setText("");
        }
        fixedAdapter = new MatchHistoryAdapter();
        fixedTable.setAdapter(fixedAdapter);
        // Chip labels are "6场" and "10场"; the listeners in initEvents map index 0 to "6" and index
        // 1 to "10".
        fixedSelector.addItemsWithLayout(R.layout.m0g, "6场", "10场");
        // Chip 0 starts selected, which matches the "6" that reloadAll requests first.
        fixedSelector.setSelectItem(0);

        ((TextView) findView(R.id.le8).findViewById(R.id.mq0)).setText(ResourceUtils.getString(R.string.n8));
        hostSideSelector = findView(R.id.le8).findViewById(R.id.lye);
        hostSideSelectorView = findView(R.id.le8).findViewById(R.id.lys);
        hostSideProgress = findViewOrNull(R.id.lei);

        hostSideTable = (TableList) findView(R.id.lel);
        hostSideTable.setBackgroundColor(ColorUtils.getColor(getContext(), R.color.skin_ffffff_00ffffff));
        hostSideAdapter = new MatchHistoryAdapter();
        hostSideTable.setAdapter(hostSideAdapter);
        hostSideSelector.addItemsWithLayout(R.layout.m0g, "6场", "10场");
        hostSideSelector.setSelectItem(0);
        if (matchTeamInfo != null) {
            ImageView le8ig5 = findView(R.id.le8).findViewById(R.id.g5);
            ImageLoader.displayPlaceholderTeam(context, matchTeamInfo.getHostTeamLogo(), le8ig5);
            ((TextView) findView(R.id.le8).findViewById(R.id.mgk)).setText("");
        }

        ((TextView) findView(R.id.lrn).findViewById(R.id.mq0)).setText(ResourceUtils.getString(R.string.ni));
        guestSideSelector = findView(R.id.lrn).findViewById(R.id.lye);
        guestSideSelectorView = findView(R.id.lrn).findViewById(R.id.lys);
        guestSideProgress = findViewOrNull(R.id.lr6);
        guestSideTable = (TableList) findView(R.id.lrd);
        guestSideTable.setBackgroundColor(ColorUtils.getColor(getContext(), R.color.skin_ffffff_00ffffff));
        guestSideAdapter = new MatchHistoryAdapter();
        guestSideTable.setAdapter(guestSideAdapter);
        guestSideSelector.addItemsWithLayout(R.layout.m0g, "6场", "10场");
        guestSideSelector.setSelectItem(0);
        if (matchTeamInfo != null) {
            // The guest section shows the guest logo, while the head-to-head and host side headers
            // both show the host logo.
            ImageView le8ig5 = findView(R.id.lrn).findViewById(R.id.g5);
            ImageLoader.displayPlaceholderTeam(context, matchTeamInfo.getGuestTeamLogo(), le8ig5);
            ((TextView) findView(R.id.lrn).findViewById(R.id.mgk)).setText("");
        }


        hostRecentTable = (TableList) findView(R.id.lrc);
        hostRecentTable.setBackgroundColor(ColorUtils.getColor(getContext(), R.color.skin_ffffff_00ffffff));
        hostRecentTitle = (TextView) findView(R.id.lrg).findViewById(R.id.mq0);
        // Gives the recent-games adapter the host team id; this line calls matchTeamInfo without a
        // null check.
        hostRecentAdapter = new AnalysisHistoryAdapter(matchTeamInfo.getHostTeamId());
        hostRecentTable.setAdapter(hostRecentAdapter);
        hostRecentTitle.setText(ResourceUtils.getString(R.string.nl));
        guestRecentTable = (TableList) findView(R.id.lrh);
        guestRecentTable.setBackgroundColor(ColorUtils.getColor(getContext(), R.color.skin_ffffff_00ffffff));
        guestRecentTitle = (TextView) findView(R.id.lrj).findViewById(R.id.mq0);
        guestRecentAdapter = new AnalysisHistoryAdapter(matchTeamInfo.getGuestTeamId());
        guestRecentTable.setAdapter(guestRecentAdapter);
        guestRecentTitle.setText(ResourceUtils.getString(R.string.xn));

        /*半全场胜负*/
        halfFullRecycler = findView(R.id.lrp).findViewById(R.id.lyi);
        // Half/full cards scroll sideways in one row.
        halfFullRecycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        halfFullHostSelectorView = findView(R.id.lrp).findViewById(R.id.lyr);
        halfFullGuestSelectorView = findView(R.id.lrp).findViewById(R.id.ly4);
        halfFullSelector = findView(R.id.lrp).findViewById(R.id.lyk);
        if (matchTeamInfo != null) {
            ImageView leaguePointIg5 = findView(R.id.lrp).findViewById(R.id.lyt);
            ImageLoader.displayPlaceholderTeam(context, matchTeamInfo.getHostTeamLogo(), leaguePointIg5);
            ((TextView) findView(R.id.lrp).findViewById(R.id.mqk)).setText(matchTeamInfo.getHostTeamName());
            ImageView leaguePointGuestIg5 = findView(R.id.lrp).findViewById(R.id.ly8);
            ImageLoader.displayPlaceholderTeam(context, matchTeamInfo.getGuestTeamLogo(), leaguePointGuestIg5);
            ((TextView) findView(R.id.lrp).findViewById(R.id.ly0)).setText(matchTeamInfo.getGuestTeamName());
        }
        TextView halfFullTitleTxt = findView(R.id.lrp).findViewById(R.id.mq0);
        // This selector uses the m0c item layout with "10场" and "20场", unlike the 6/10 selectors
        // that use m0g.
        halfFullSelector.addItemsWithLayout(R.layout.m0c, "10场", "20场");
        halfFullSelector.setSelectItem(0);
        halfFullTitleTxt.setText("半全场胜负");
    }


    /**
     * Returns the list sections to their default filters and fires every load.
     * setSelectItemNoAction moves the chips back to index 0 without firing their click listeners,
     * so only the loads listed below go out. The half/full filters are not reset, so that request
     * keeps whatever the user last chose.
     */
    private void reloadAll() {
        leaguePointsSelectorView.setSelected(false);
        fixedSelector.setSelectItemNoAction(0);
        fixedSelectorView.setSelected(false);
        hostSideSelector.setSelectItemNoAction(0);
        hostSideSelectorView.setSelected(false);
        guestSideSelector.setSelectItemNoAction(0);
        guestSideSelectorView.setSelected(false);
        // This passes the state that was just cleared, so league points always load unfiltered
        // here.
        viewModel.loadLeaguePoints(leaguePointsSelectorView.isSelected());
        viewModel.loadFixedHistory(fixedSelectorView.isSelected(), fixedSelector.isSelected(), "6");
        // Uses the All variants with "6" because the side toggles and chips were just reset,
        // matching what their listeners would pick in that state.
        viewModel.loadHostHistoryAll("6");
        viewModel.loadGuestHistoryAll("6");
        viewModel.loadHostRecent();
        viewModel.loadGuestRecent();
        viewModel.loadHalfFullInfos(halfFullHostSelectorView.isSelected(),halfFullGuestSelectorView.isSelected(), halfFullSelector.getCurrentSelected() == 0 ? "10" : "20");
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Makes the placeholder transparent before the base class uses it.
        placeholderView.setBackgroundResource(R.color.transparent);
        return placeholderView;
    }

    @Override
    protected void initViewModel() {
        // Each observer below follows one pattern: onSuccess goes to the matching on*Loaded method
        // and onError to the matching on*Error method.
        viewModel.fixedHistory.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onError(int code, String message) {
                onFixedError(code, message);
            }

            @Override
            public void onSuccess(AnalysisHistory response) {
                onFixedLoaded(response);
            }
        });
        viewModel.hostSideHistory.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onError(int code, String message) {
                onHostSideError(code, message);
            }

            @Override
            public void onSuccess(AnalysisHistory response) {
                onHostSideLoaded(response);
            }
        });
        viewModel.guestSideHistory.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onError(int code, String message) {
                onGuestSideError(code, message);
            }

            @Override
            public void onSuccess(AnalysisHistory response) {
                onGuestSideLoaded(response);
            }
        });
        viewModel.hostRecentHistory.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onError(int code, String message) {
                onHostRecentError(code, message);
            }

            @Override
            public void onSuccess(AnalysisHistory response) {
                onHostRecentLoaded(response);
            }
        });
        viewModel.guestRecentHistory.observe(this, new LiveDataObserver<AnalysisHistory>() {
            @Override
            public void onError(int code, String message) {
                onGuestRecentError(code, message);
            }

            @Override
            public void onSuccess(AnalysisHistory response) {
                onGuestRecentLoaded(response);
            }
        });
        viewModel.leaguePoints.observe(this, new LiveDataObserver<List<LeaguePoint>>() {
            @Override
            public void onError(int code, String message) {
                onLeaguePointsError(code, message);
            }

            @Override
            public void onSuccess(List<LeaguePoint> response) {
                onLeaguePointsLoaded(response);
            }
        });
        viewModel.halfFullInfos.observe(this, new LiveDataObserver<List<MatchHalfFullInfoBean>>() {
            @Override
            public void onError(int code, String message) {
                hideLoadingDialog();
                // An empty list on error leads onHalfFullLoaded to hide the half/full section.
                onHalfFullLoaded(new ArrayList<MatchHalfFullInfoBean>());
                // The placeholder message is shown only when there is no network; other errors
                // leave the section empty.
                if(!NetworkUtils.isConnected()){
                    showPlaceholderLoading(message);
                }
            }

            @Override
            public void onSuccess(List<MatchHalfFullInfoBean> response) {
                hideLoadingDialog();
                onHalfFullLoaded(response);
            }
        });
    }

    @Override
    protected void hideLoadingDialog() {
        super.hideLoadingDialog();
        showPlaceholderContent();
    }

    @Override
    protected void initData() {
        // Shows the default placeholder first; the page stays behind it until a callback calls
        // hideLoadingDialog.
        showPlaceholderDefault();
        reloadAll();
    }

    /**
     * On error the table gets an empty list, and the spinner stops here as well so a failed
     * refresh does not hang.
     */
    public void onLeaguePointsError(int code, String msg) {
        hideLoadingDialog();
        refreshLayout.finishRefresh();
        leaguePointsAdapter.update(new ArrayList<LeaguePoint>());
        if(!NetworkUtils.isConnected()){
            showPlaceholderLoading(msg);
        }
    }

    public void onFixedError(int code, String msg) {
        hideLoadingDialog();
        // Hides the bar and shows an empty AnalysisHistory so old rows do not remain after a
        // failed reload.
        fixedProgress.setVisibility(View.GONE);
        fixedAdapter.setHistory(new AnalysisHistory());
        if(!NetworkUtils.isConnected()){
            showPlaceholderLoading(msg);
        }
    }

    public void onHostSideError(int code, String msg) {
        hideLoadingDialog();
        hostSideProgress.setVisibility(View.GONE);
        hostSideAdapter.setHistory(new AnalysisHistory());
        if(!NetworkUtils.isConnected()){
            showPlaceholderLoading(msg);
        }
    }

    public void onGuestSideError(int code, String msg) {
        hideLoadingDialog();
        guestSideProgress.setVisibility(View.GONE);
        guestSideAdapter.setHistory(new AnalysisHistory());
        if(!NetworkUtils.isConnected()){
            showPlaceholderLoading(msg);
        }
    }

    public void onHostRecentError(int code, String msg) {
        hideLoadingDialog();
        hostRecentAdapter.setHistory(new AnalysisHistory());
        if(!NetworkUtils.isConnected()){
            showPlaceholderLoading(msg);
        }
    }

    public void onGuestRecentError(int code, String msg) {
        // Clears the guest recent table with an empty history; as in the other handlers, the
        // offline placeholder appears only without a network connection.
        guestRecentAdapter.setHistory(new AnalysisHistory());
        if(!NetworkUtils.isConnected()){
            showPlaceholderLoading(msg);
        }
    }
}
