/*
 * Shows a season's match schedule one round at a time in a list with a header that depends on the
 * sport, and lets the user step between rounds or pick one from a dialog. Loading runs in two
 * stages through the shared view model. loadRoundInfo fills groupRounds and settles groupId and
 * roundName, then loadScheduleMatches fetches the matches for that pair and the second observer
 * refills the adapter's list. groupIndex and roundIndex point into groupRounds;
 * restoreSelectionIndices keeps them in step with groupId and roundName before the next request
 * goes out. A season choice posted on the event bus clears the selection and starts the first
 * stage again.
 */
package com.fenlelia.vip.hxty.ui.match.score.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.api.data.DrameLixSeason;
import com.fenlelia.vip.baselib.api.data.RoundInfo;
import com.fenlelia.vip.baselib.api.data.RoundInfoResponse;
import com.fenlelia.vip.baselib.api.data.RoundItem;
import com.fenlelia.vip.baselib.api.data.ScheduleMatch;
import com.fenlelia.vip.baselib.api.data.ScheduleMatchResponse;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshIntervalFragment;
import com.fenlelia.vip.hxty.ui.match.dialog.RoundSelectDialog;
import com.fenlelia.vip.hxty.ui.match.score.activity.DrameLixDetailActivity;
import com.fenlelia.vip.hxty.ui.match.score.adapter.ScheduleMatchRcvAdapter;
import com.fenlelia.vip.hxty.ui.match.score.presenter.DrameLixDetailVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.state2.StringUtils;

import app.util.MmkvUtils;
import app.util.DateUtils;

import app.livedata.LiveDataResult;

import res.ViewIds;
import res.LayoutIds;

import app.strings.StringConstants;

import app.link.MatchNavigator;

/**
 * 比赛库赛程
 */
public class DrameLixScheduleFragment extends BaseRefreshIntervalFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private DrameLixDetailVM viewModel;

    /**
     * The adapter is built on this same list object, so it is cleared and refilled in place and
     * then notifyDataSetChanged is called, never replaced.
     */
    private List<ScheduleMatch> matches = new ArrayList<>();
    private ScheduleMatchRcvAdapter scheduleAdapter;
    private View headerView;
    private TextView tvRoundPre, tvRoundNext, tvRound;
    private FrameLayout fmLayout;

    /**
     * Groups, each with its own round list; only the round-info observer rewrites this list.
     */
    private List<RoundInfo> groupRounds = new ArrayList<>();
    /**
     * Depth of the current selection: 1 sends the group name as the round, 2 sends a round name,
     * above 2 also picks an entry from that round's boList; the response or the dialog overwrites
     * it.
     */
    private int selectLevel = 3;

    private String seasonId = "";
    /**
     * Empty until the dialog picks an entry at level above 2; when non-empty it also becomes
     * roundName.
     */
    private String boValue = "";
    //选择的联赛 轮次下标
    private int groupIndex = 0;
    private int roundIndex = 0;
    private int boIndex = 0;
    private int sportType = 1;

    /**
     * groupId and roundName are what every schedule request sends; both empty means no round has
     * been chosen yet.
     */
    private String groupId = "";
    private String roundName = "";
    private ScheduleMatchResponse scheduleResponse;
    private RoundInfoResponse roundInfoResponse;

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_match_lib_schedule;
    }

    /**
     * seasonId is taken from the host only when it is a DrameLixDetailActivity, otherwise it stays
     * empty; Bundle.getInt returns 0 for a missing key, and any value other than 1 takes the
     * non-football branches below.
     */
    @Override
    protected void onPreInit() {

        if (getActivity() instanceof DrameLixDetailActivity) {
            seasonId = ((DrameLixDetailActivity) getActivity()).getSeasonId();
        }

        if (getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return this.placeholderView;
    }

    @Override
    protected void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
        placeholderView = (PlaceholderView) findView(ViewIds.placeholder_view);
        recyclerView = (RecyclerView) findView(ViewIds.recycler_view);

        // Sport type 2 gets the basketball header and every other value the football one; the
        // round controls below come from the fragment layout, not from this header.
        headerView = View.inflate(getContext(), sportType == 2 ? LayoutIds.header_schedule_basketball : LayoutIds.header_schedule_football, null);
        tvRoundPre = (TextView) findView(ViewIds.tv_round_pre);
        tvRoundNext = (TextView) findView(ViewIds.tv_round_next);
        tvRound = (TextView) findView(ViewIds.tv_round);
        fmLayout = (FrameLayout) findView(ViewIds.fl_round_select);
        TextView tvFirstLabel = headerView.findViewById(ViewIds.tv_first_label);
        TextView tvConSource = headerView.findViewById(ViewIds.tv_con_source);
        TextView tvBkFirstLabel = headerView.findViewById(ViewIds.tv_bk_first_label);
        TextView tvBkSecondLabel = headerView.findViewById(ViewIds.tv_bk_second_label);
        TextView tvTeamLeft = headerView.findViewById(ViewIds.tv_team_left);
        TextView tvHomeTeamLabel =  headerView.findViewById(ViewIds.tv_home_team_label);

        initRefresh();
        setLoadMoreEnabled(false);

        initRecyclerView();

        // The cast requires the home-team label to sit inside a LinearLayout, since its weight is
        // changed below.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvHomeTeamLabel.getLayoutParams();

        if (sportType == 1) { // 足球和篮球的样式显示不同
            // With the stored flag false (the default is true) the two labels get their texts,
            // otherwise they are set to "--" and hidden.
            if (!MmkvUtils.getBoolOrDefault("riskFlag", true)) {
                tvFirstLabel.setText(StringConstants.footballFirstLabel);
                tvConSource.setText(StringConstants.footballSecondLabel);
            }else {
                tvFirstLabel.setText("--");
                tvConSource.setText("--");
                tvFirstLabel.setVisibility(View.GONE);
                tvConSource.setVisibility(View.GONE);
            }
            tvBkFirstLabel.setText("角球");
            tvBkFirstLabel.setVisibility(View.VISIBLE);

            tvBkSecondLabel.setText("主队");
            tvTeamLeft.setText("客队");
            layoutParams.weight = 1F;
        }else {
            if(!MmkvUtils.getBoolOrDefault("riskFlag", true)){
                tvFirstLabel.setText(StringConstants.basketballFirstLabel);
                tvConSource.setText("总分");
            }else {
                tvFirstLabel.setText("--");
                tvConSource.setText("--");
                tvConSource.setVisibility(View.GONE);
                tvFirstLabel.setVisibility(View.GONE);
            }
            tvBkFirstLabel.setVisibility(View.GONE);
            tvBkSecondLabel.setText("主队");
            tvTeamLeft.setText("客队");
            // A weight of 1.4 against 1 for football gives the home-team column more width in the
            // basketball header.
            layoutParams.weight = 1.4F;
        }

        tvHomeTeamLabel.setLayoutParams(layoutParams);
    }

    private void initRecyclerView() {
        scheduleAdapter = new ScheduleMatchRcvAdapter(matches);
        scheduleAdapter.setSportType(sportType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(scheduleAdapter);
        // The header is added as the adapter's header view, so it stays above the match rows.
        scheduleAdapter.addHeaderView(headerView);
        scheduleAdapter.setOnMatchItemClickListener(this::onMatchItemClick);
    }

    @Override
    protected void initEvents() {
        tvRoundPre.setOnClickListener(this::selectPreviousRound);
        tvRoundNext.setOnClickListener(this::selectNextRound);
        fmLayout.setOnClickListener(this::onRoundSwitchClick);

        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        viewModel.roundInfo.observe(this, new Observer<LiveDataResult<RoundInfoResponse>>() {
            @Override
            public void onChanged(LiveDataResult<RoundInfoResponse> result) {
                // Placeholder, loading dialog and load-more state are reset on every result,
                // success or failure, before the branches below.
                showPlaceholderContent();
                hideLoadingDialog();
                finishLoadMore();
                if (result.isSuccessed()) {
                    roundInfoResponse = result.getData();
                     // A null response or an empty group list hides the round selector and shows
                     // the default error page, and no schedule request follows.
                     if (roundInfoResponse == null || roundInfoResponse.getGroupRoundBo() == null || roundInfoResponse.getGroupRoundBo().size() == 0) {
                         fmLayout.setVisibility(View.GONE);
                         showPlaceholderErrorDefault();
                         return;
                     }
                    groupRounds.clear();
                    groupRounds.addAll(result.getData().getGroupRoundBo());
                    if (groupRounds.isEmpty()) {
                        showPlaceholderError("");
                        fmLayout.setVisibility(View.GONE);
                        return;
                    }


                    // An existing selection survives a reload such as pull-to-refresh; the
                    // server's current group, round and level are taken only when either value is
                    // empty, as after a season change.
                    if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(roundName)) {
                        groupId = roundInfoResponse.getGroupId();
                        roundName = roundInfoResponse.getRound();
                        selectLevel = roundInfoResponse.getSelectLevel();
                    }

                    // 没有当前轮次时默认选中最后一个分组的最后一轮
                    if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(roundName)) {
                        int position = groupRounds.size() - 1;
                        List<RoundItem> roundItems = groupRounds.get(position).getRoundList();
                        groupId = groupRounds.get(position).getGroupId();
                        roundName = roundItems.get(roundItems.size() - 1).round;


                    }

                    String name = roundInfoResponse.getGroupName();
                    String round = roundName;

                    // updateRoundLabel first clamps the old indices into the new list's bounds,
                    // then restoreSelectionIndices moves them to the chosen groupId and roundName.
                    updateRoundLabel();

                   restoreSelectionIndices();

                    // The selector is hidden for one group with at most one round; get(0) cannot
                    // fail here because an empty list returned above.
                    if (roundInfoResponse.getGroupRoundBo().size() <= 1 && roundInfoResponse.getGroupRoundBo().get(0).getRoundList().size() <= 1) {
                        fmLayout.setVisibility(View.GONE);
                    } else
                        fmLayout.setVisibility(View.VISIBLE);

                    // Second stage: fetch the matches for the pair settled above.
                    viewModel.loadScheduleMatches(seasonId, groupId, roundName, boValue, sportType);

                } else {
                    showPlaceholderError(result.getErrorMsg());
                    fmLayout.setVisibility(View.GONE);
                }

            }
        });

        viewModel.scheduleMatches.observe(this, new Observer<LiveDataResult<ScheduleMatchResponse>>() {
            @Override
            public void onChanged(LiveDataResult<ScheduleMatchResponse> result) {
                // Both arrows were disabled on click and are enabled again only here, so a second
                // click cannot fire while a request is running.
                tvRoundPre.setEnabled(true);
                tvRoundNext.setEnabled(true);

                finishLoadMore();
                showPlaceholderContent();
                hideLoadingDialog();

                if (result.isSuccessed()) {
                    // Cleared first, so a response that is null or has no matches leaves an empty
                    // list once refreshAdapter runs.
                    matches.clear();

                    scheduleResponse = result.getData();
                    if (scheduleResponse != null) {
                        updateRoundLabel();

                        // The server's current group and round replace the local ones, and the
                        // indices are then matched to them.
                        groupId = scheduleResponse.getCurrGroupId();
                        roundName = scheduleResponse.getCurrRound();

                        restoreSelectionIndices();

                        List<ScheduleMatch> scheduleMatches = scheduleResponse.getMatches();
                        if (scheduleMatches == null || scheduleMatches.isEmpty()) {
                            showPlaceholderError("");
                        } else {
                            for (ScheduleMatch scheduleMatch : scheduleMatches) {
                                // Each match time is formatted twice, into an "MM-dd" date and an
                                // "HH:mm" time, before the list is filled.
                                scheduleMatch.setStartDate(DateUtils.formatTimestamp(scheduleMatch.getMatchTime(), "MM-dd"));
                                scheduleMatch.setStartTime(DateUtils.formatTimestamp(scheduleMatch.getMatchTime(), "HH:mm"));
                            }

                            matches.addAll(scheduleResponse.getMatches());
                        }
                    }

                    refreshAdapter();
                } else {
                    showPlaceholderError(result.getErrorMsg());
                }
            }
        });

        // A season picked elsewhere restarts loading for that season; clearing groupId and
        // roundName makes the round-info observer take the server's current round.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", DrameLixSeason.class).observe(this, new Observer<DrameLixSeason>() {
            @Override
            public void onChanged(DrameLixSeason drameLixSeason) {
                if (drameLixSeason == null) return;
                seasonId = drameLixSeason.getSeasonId();
                groupId = "";
                roundName = "";

                // The loading dialog appears only when the event's tab name equals this literal,
                // but the round info is reloaded either way.
                if ("赛程".equals(drameLixSeason.getTabName())) {
                    showLoadingDialog();
                }

                viewModel.loadRoundInfo(seasonId, sportType);

            }
        });


    }

    /**
     * Linear scans by id and by name; when no entry matches, the index keeps its previous value.
     * groupIndex must already be in range of a non-empty groupRounds, which the callers ensure
     * through earlier checks or updateRoundLabel's clamping.
     */
    private void restoreSelectionIndices() {
        for (int i = 0; i < groupRounds.size(); i++) {
            if (TextUtils.equals(groupId, groupRounds.get(i).getGroupId())) {
                groupIndex = i;
                break;
            }
        }
        List<RoundItem> roundItems = groupRounds.get(groupIndex).getRoundList();
        for (int j = 0; j < roundItems.size(); j++) {
            if(TextUtils.equals(roundName, roundItems.get(j).round)){
                roundIndex = j;
                break;
            }
        }
    }

    private void onMatchItemClick(int position) {
        // The position is bounds-checked against the list, and the match id string is converted
        // with NumberUtils before opening the match.
        if (matches.size() > position) {
            int matchId = NumberUtils.parseInt(matches.get(position).getMatchId());
            MatchNavigator.openMatchTab(getActivity(), matchId, sportType);
        }
    }

    private void onRetryClick(View v) {
        showPlaceholderDefault();
        // With no groups loaded the retry starts again from the first stage, otherwise it only
        // repeats the schedule request for the current selection.
        if (groupRounds == null || groupRounds.isEmpty()) {
            viewModel.loadRoundInfo(seasonId, sportType);
        } else {
            viewModel.loadScheduleMatches(seasonId, groupId, roundName, boValue, sportType);
        }
    }

    private void onRoundSwitchClick(View v) {
        showRoundDialog();
    }

    /**
     * Moves forward one round, crossing into the first round of the next group at a group's end.
     * Example: group 0 has 3 rounds and roundIndex is 2, so groupIndex becomes 1 and roundIndex 0.
     * At the last round of the last group no request is sent.
     */
    private void selectNextRound(View v) {
        tvRoundNext.setEnabled(false);
        if (groupRounds == null || groupRounds.isEmpty()) {
            return;
        }
        RoundInfo roundInfo = groupRounds.get(groupIndex);
        if (roundInfo == null) {
            return;
        }

        List<RoundItem> roundItems = roundInfo.getRoundList();
        if (roundItems == null || roundItems.isEmpty() || roundIndex >= roundItems.size() - 1) {
            //当轮次列表最后一个，显示下个联赛第一个轮次
            if (groupIndex < groupRounds.size() - 1) {
                groupIndex++;
                roundInfo = groupRounds.get(groupIndex);
                if (roundInfo != null && roundInfo.getRoundList() != null && !roundInfo.getRoundList().isEmpty()) {
                    groupId = roundInfo.getGroupId();
                    roundIndex = 0;
                    List<RoundItem> roundList = roundInfo.getRoundList();
                    roundName = roundList.get(roundIndex).round;
                    showLoadingDialog();
                    viewModel.loadScheduleMatches(seasonId, groupId, roundName, boValue, sportType);
                }
            }
        } else {
            roundIndex++;
            roundName = roundItems.get(roundIndex).round;
            showLoadingDialog();
            viewModel.loadScheduleMatches(seasonId, groupId, roundName, boValue, sportType);
        }
        // The label is refreshed even on paths that sent no request.
        updateRoundLabel();
    }

    /**
     * Mirror of selectNextRound: at round 0 it moves to the last round of the previous group.
     * Example: groupIndex 1, roundIndex 0, group 0 has 4 rounds, so groupIndex becomes 0 and
     * roundIndex 3. At the first round of the first group nothing is requested.
     */
    private void selectPreviousRound(View v) {
        tvRoundPre.setEnabled(false);
        if (groupRounds == null || groupRounds.isEmpty()) {
            return;
        }
        RoundInfo roundInfo = groupRounds.get(groupIndex);
        if (roundInfo == null) {
            return;
        }

        List<RoundItem> roundItems = roundInfo.getRoundList();
        if (roundItems == null || roundItems.isEmpty() || roundIndex <= 0 || roundItems.size() <= roundIndex - 1) {
            //当轮次列表第一个，显示前一个联赛最后一个轮次
            if (groupIndex > 0) {
                groupIndex--;
                if (groupRounds.size() > groupIndex) {
                    roundInfo = groupRounds.get(groupIndex);
                    if (roundInfo != null && roundInfo.getRoundList() != null && !roundInfo.getRoundList().isEmpty()) {
                        groupId = roundInfo.getGroupId();
                        roundIndex = roundInfo.getRoundList().size() - 1;
                        roundName = roundInfo.getRoundList().get(roundIndex).round;
                        showLoadingDialog();
                        viewModel.loadScheduleMatches(seasonId, groupId, roundName, boValue, sportType);
                    }
                }
            }
        } else {
            roundIndex--;
            roundName = roundItems.get(roundIndex).round;
            showLoadingDialog();
            viewModel.loadScheduleMatches(seasonId, groupId, roundName, boValue, sportType);
        }
        updateRoundLabel();
    }

    /**
     * Indices come straight from the dialog, and the level read from it decides what roundName is
     * built from. Example: level 3, round 2 of group 1 with boList ["A","B"] and boIndex 1 sets
     * both boValue and roundName to "B".
     */
    private void onRoundSelected(RoundSelectDialog dialog, int groupIndex, int roundIndex, int boIndex) {
        this.groupIndex = groupIndex;
        this.roundIndex = roundIndex;
        this.boIndex = boIndex;
        // The dialog instance is passed in only so its data level can be read here.
        selectLevel = dialog.getDataLevel();

        groupId = groupRounds.get(groupIndex).getGroupId();
        if (selectLevel == 1) {
            roundName = groupRounds.get(this.groupIndex).getGroupName();
        }
        if (selectLevel >= 2) {
            if (groupRounds.get(this.groupIndex).getRoundList().size() > 0) {
                roundName = groupRounds.get(this.groupIndex).getRoundList().get(this.roundIndex).round;
            } else {
                roundName = "";
            }
        }
        if (selectLevel > 2) {
            if (groupRounds.get(this.groupIndex).getRoundList().size() > 0 && groupRounds.get(this.groupIndex).getRoundList().get(this.roundIndex).boList.size() > 0) {
                boValue = groupRounds.get(this.groupIndex).getRoundList().get(this.roundIndex).boList.get(this.boIndex);
            } else {
                boValue = "";
            }
        }
        if (!TextUtils.isEmpty(boValue)) {
            roundName = boValue;
        }

        updateRoundLabel();

        viewModel.loadScheduleMatches(seasonId, groupId, roundName, boValue, sportType);
    }

    /**
     * Sport type is read back in onPreInit; onPreInit takes seasonId from the host activity, not
     * from these arguments.
     */
    public static DrameLixScheduleFragment newInstance(String seasonId, int sportType) {
        Bundle bundle = new Bundle();
        bundle.putString("MATCH_LIB_LEAGUE_ID", seasonId);
        bundle.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        DrameLixScheduleFragment libScheduleFragment = new DrameLixScheduleFragment();
        libScheduleFragment.setArguments(bundle);
        return libScheduleFragment;
    }

    /**
     * The dialog opens on the current indices, so it shows the round already on screen as
     * selected.
     */
    private void showRoundDialog() {
        if (groupRounds == null || groupRounds.isEmpty()) return;

        RoundSelectDialog roundSelectDialog = new RoundSelectDialog();
        roundSelectDialog.setRoundInfos(groupRounds).
                setSelection(groupIndex, roundIndex, boIndex)
                .setOnSelectedListener((cate, index, subIndex) -> onRoundSelected(roundSelectDialog, cate, index, subIndex));
        roundSelectDialog.showDialog(getChildFragmentManager());
    }

    private void refreshAdapter() {
        if (scheduleAdapter != null) scheduleAdapter.notifyDataSetChanged();
    }

    /**
     * Once groups are loaded, a refresh only repeats the schedule request, and only when
     * roundIndex is still inside the group's round list; otherwise it returns without a request.
     * With no groups, or groupIndex out of range, it reloads the round info.
     */
    @Override
    protected void onRefresh() {
        if (groupRounds != null && groupRounds.size() > groupIndex) {
            List<RoundItem> roundItems = groupRounds.get(groupIndex).getRoundList();
            if (roundItems != null && roundItems.size() > roundIndex) {
                viewModel.loadScheduleMatches(seasonId, groupId, roundName, boValue, sportType);
            }
            return;
        }
        viewModel.loadRoundInfo(seasonId, sportType);
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    public void onPrepareData() {
        // viewModel is null until this runs, and both initEvents and initData call it.
        viewModel = getViewModel2(DrameLixDetailVM.class);
    }

    /**
     * Clamps both indices into range and builds "group-round" text; with group "A" and round "3"
     * the label is "A-3", and with only one group it is just "3". groupRounds must not be empty
     * here.
     */
    void updateRoundLabel() {
        if (groupIndex >= groupRounds.size()) {
            groupIndex = groupRounds.size() - 1;
        }
        // Shown first, then hidden again below when there is only one group with a single round.
        fmLayout.setVisibility(View.VISIBLE);
        String name = StringUtils.orEmpty(groupRounds.get(groupIndex).getGroupName());
        List<RoundItem> roundList = groupRounds.get(groupIndex).getRoundList();
        if (roundIndex >= roundList.size()) {
            roundIndex = roundList.size() - 1;
        }

        if (roundList.size() > 0) {
            name += "-" + roundList.get(roundIndex).round;
        }
        if (groupRounds.size() == 1 && name.contains("-")) {
            name = roundList.get(roundIndex).round;
        }

        if (groupRounds.size() == 1 && groupRounds.get(0).getRoundList().size() == 1) {
            fmLayout.setVisibility(View.GONE);
        }
        tvRound.setText(name);
    }

    @Override
    protected void initData() {
        // First stage of loading; the schedule request follows from the round-info observer.
        showPlaceholderDefault();
        viewModel.loadRoundInfo(seasonId, sportType);
    }
}
