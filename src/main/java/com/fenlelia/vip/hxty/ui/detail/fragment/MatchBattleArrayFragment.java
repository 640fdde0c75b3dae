/*
 * Loads one match's lineup through the view model and turns the host and guest player lists into
 * rows for a RecyclerView adapter. The rows run in a fixed order: a coach row (type 1), then
 * paired starter rows (type 3), then a header row (type 2), then paired substitute rows (type 3).
 * onPrepareData assigns viewModel, which initData, initEvents, onRefresh and the retry listener
 * all use, so it has to run before them. initData reads matchId and sportType from the arguments,
 * issues the first request and creates the adapter with sportType. Refresh and retry repeat the
 * request with the same matchId.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import android.os.BaseBundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.api.data.MatchBattleArrayItem;
import com.fenlelia.vip.baselib.api.data.MatchLineup;
import com.fenlelia.vip.baselib.api.data.MatchLineupItemBean;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty.ui.detail.adapter.MatchBattleArrayAdapter;
import com.fenlelia.vip.hxty.ui.detail.vm.MatchBattleArrayVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class MatchBattleArrayFragment extends BaseRefreshFragment {

    private MatchBattleArrayVM viewModel;
    /**
     * Stays 0 when the fragment has no arguments; in that case refresh and retry still request
     * with 0.
     */
    private int matchId;
    /**
     * Passed to the adapter once, at construction in initData; a value read later doesn't reach an
     * existing adapter.
     */
    private int sportType;
    private MatchBattleArrayAdapter adapter;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initEvents() {
        // Both callbacks call showPlaceholderContent and finishLoadMore first, so the refresh
        // indicator stops whatever the outcome.
        viewModel.getLineup().observe(this, new LiveDataObserver<MatchLineup>() {
            @Override
            public void onError(int code, String msg) {
                showPlaceholderContent();
                finishLoadMore();
                // On failure the placeholder is switched to its loading state with an empty
                // message, not to its error state.
                showPlaceholderLoading("");
            }

            @Override
            public void onSuccess(MatchLineup lineup) {
                showPlaceholderContent();
                finishLoadMore();
                if (lineup != null) {
                    List<MatchLineupItemBean> homeTeamList = lineup.getHostTeamMatchLineupList();
                    List<MatchLineupItemBean> guestTeamList = lineup.getGuestTeamMatchLineupList();
                    // A lineup is built only when both teams have at least one entry; for example,
                    // 11 host players with an empty or null guest list falls through to the error
                    // placeholder.
                    if (homeTeamList != null && guestTeamList != null
                            && homeTeamList.size() != 0 && guestTeamList.size() != 0) {
                        buildLineupItems(lineup);
                        return;
                    }
                }
                showPlaceholderError("");
            }
        });
    }

    /**
     * Rebuilds the whole row list from scratch on each success, and setNewData at the end replaces
     * whatever the adapter held before. The coach row is always added first, even when the coach
     * fields are null.
     */
    private void buildLineupItems(MatchLineup lineup) {
        List<MatchBattleArrayItem> itemList = new ArrayList<>();
        MatchBattleArrayItem coachItem = new MatchBattleArrayItem(1);
        String hostCoachPic = lineup.getHostCoachPic();
        String hostCoachName = lineup.getHostCoachName();
        String guestCoachPic = lineup.getGuestCoachPic();
        String guestCoachName = lineup.getGuestCoachName();
        coachItem.setHostPicUrl(hostCoachPic);
        coachItem.setHostName(hostCoachName);
        coachItem.setGuestPicUrl(guestCoachPic);
        coachItem.setGuestName(guestCoachName);
        itemList.add(coachItem);

        // Split each team into starters (substitute == 0) and substitutes
        List<MatchLineupItemBean> homeTeam = lineup.getHostTeamMatchLineupList();
        List<MatchLineupItemBean> homeStaffList = new ArrayList<>();
        List<MatchLineupItemBean> homeSubstituteList = new ArrayList<>();
        if (homeTeam != null && homeTeam.size() > 0) {
            for (int i = 0; i < homeTeam.size(); i++) {
                MatchLineupItemBean itemBean = homeTeam.get(i);
                // Only a substitute value of 0 counts as a starter; any other value, such as 1 or
                // -1, goes to the substitute list.
                if (itemBean.getSubstitute() == 0) {
                    homeStaffList.add(itemBean);
                } else {
                    homeSubstituteList.add(itemBean);
                }
            }
        }
        List<MatchLineupItemBean> guestTeam = lineup.getGuestTeamMatchLineupList();
        List<MatchLineupItemBean> guestStaffList = new ArrayList<>();
        List<MatchLineupItemBean> guestSubstituteList = new ArrayList<>();
        if (guestTeam != null && guestTeam.size() > 0) {
            for (int i = 0; i < guestTeam.size(); i++) {
                MatchLineupItemBean itemBean = guestTeam.get(i);
                if (itemBean.getSubstitute() == 0) {
                    guestStaffList.add(itemBean);
                } else {
                    guestSubstituteList.add(itemBean);
                }
            }
        }
        // One row per index, pairing the host and guest player side by side
        if (homeStaffList.size() > 0 || guestStaffList.size() > 0) {
            List<MatchBattleArrayItem> staffList = new ArrayList<>();
            // With 11 host starters and 9 guest starters, size is 11. Rows 9 and 10 get only host
            // fields, and their guest fields keep whatever MatchBattleArrayItem defaults to.
            int size = Math.max(homeStaffList.size(), guestStaffList.size());
            for (int i = 0; i < size; i++) {
                MatchBattleArrayItem staffItem = new MatchBattleArrayItem(3);
                if (i < homeStaffList.size()) {
                    MatchLineupItemBean itemBean = homeStaffList.get(i);
                    String name = itemBean.getPlayerName();
                    String picUrl = itemBean.getPicUrl();
                    String num = itemBean.getShirtNumber();
                    String positionOften = itemBean.getPositionOften();
                    staffItem.setHostName(name);
                    staffItem.setHostPicUrl(picUrl);
                    staffItem.setHostNum(num);
                    staffItem.setHostPositionOften(positionOften);
                }
                if (i < guestStaffList.size()) {
                    MatchLineupItemBean itemBean = guestStaffList.get(i);
                    String name = itemBean.getPlayerName();
                    String picUrl = itemBean.getPicUrl();
                    String num = itemBean.getShirtNumber();
                    String positionOften = itemBean.getPositionOften();
                    staffItem.setGuestName(name);
                    staffItem.setGuestPicUrl(picUrl);
                    staffItem.setGuestNum(num);
                    staffItem.setGuestPositionOften(positionOften);
                }
                staffList.add(staffItem);
            }
            itemList.addAll(staffList);
        }
        // The substitutes header row is added unconditionally, so it appears even when neither
        // team has substitutes.
        MatchBattleArrayItem subStitleHeader = new MatchBattleArrayItem(2);
        itemList.add(subStitleHeader);

        // Pairs host and guest substitutes the same way as starters: one row per index up to the
        // longer of the two lists.
        if (homeSubstituteList.size() > 0 || guestSubstituteList.size() > 0) {
            List<MatchBattleArrayItem> substituteList = new ArrayList<>();
            int size = Math.max(homeSubstituteList.size(), guestSubstituteList.size());
            for (int i = 0; i < size; i++) {
                MatchBattleArrayItem substituteItem = new MatchBattleArrayItem(3);
                if (i < homeSubstituteList.size()) {
                    MatchLineupItemBean itemBean = homeSubstituteList.get(i);
                    String name = itemBean.getPlayerName();
                    String picUrl = itemBean.getPicUrl();
                    String num = itemBean.getShirtNumber();
                    String positionOften = itemBean.getPositionOften();
                    substituteItem.setHostName(name);
                    substituteItem.setHostPicUrl(picUrl);
                    substituteItem.setHostNum(num);
                    substituteItem.setHostPositionOften(positionOften);
                }
                if (i < guestSubstituteList.size()) {
                    MatchLineupItemBean itemBean = guestSubstituteList.get(i);
                    String name = itemBean.getPlayerName();
                    String picUrl = itemBean.getPicUrl();
                    String num = itemBean.getShirtNumber();
                    String positionOften = itemBean.getPositionOften();
                    substituteItem.setGuestName(name);
                    substituteItem.setGuestPicUrl(picUrl);
                    substituteItem.setGuestNum(num);
                    substituteItem.setGuestPositionOften(positionOften);
                }
                substituteList.add(substituteItem);
            }
            itemList.addAll(substituteList);
        }
        adapter.setNewData(itemList);
    }

    @Override
    protected void onRefresh() {
        // Pull-to-refresh reissues the request; the observer in initEvents handles the result
        // exactly as it handles the first load.
        viewModel.loadLineup(matchId);
    }

    @Override
    protected void onViewClicked(View v) {
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_match_battle_array;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            // The keys "matchId" and "sportType" must match those used by whoever creates this
            // fragment's arguments; a missing key reads as 0.
            matchId = bundle.getInt("matchId");
            sportType = bundle.getInt("sportType");
            viewModel.loadLineup(matchId);
        }
        List<MatchBattleArrayItem> itemList = new ArrayList<>();
        // The adapter starts empty and gets its rows only from buildLineupItems.
        adapter = new MatchBattleArrayAdapter(getContext(), itemList, sportType);
        recyclerView.setAdapter(adapter);
        // Needs placeholderView, which initViews looks up, so it has to run after initViews.
        bindRetryListener();
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(MatchBattleArrayVM.class);
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findViewOrNull(IdRes2.battle_array_recycler);
        placeholderView = (PlaceholderView) findViewOrNull(IdRes2.placeholder_view);
        // refreshLayout is assigned before initRefresh(), so any use of getRefreshLayout during
        // that call sees the view rather than null.
        refreshLayout = (SmartRefreshLayout) findViewOrNull(IdRes2.refresh_layout);
        initRefresh();
        // Load-more is turned off because the lineup arrives in a single response.
        setLoadMoreEnabled(false);
        setNestedScrollingEnabled2(true);
    }

    private void bindRetryListener() {
        placeholderView.setPageErrorRetryListener(v -> retryLoad(v));
    }

    private void retryLoad(View view) {
        viewModel.loadLineup(matchId);
    }

}
