/*
 * Fetches per-position player data for one match through LolDetailVM and shows a home-versus-away
 * comparison: one tab per returned result, a header with both teams and the two chosen players,
 * and a list of stat rows below it. The MatchInfo read from the arguments drives both the request
 * and the team header. onPrepare observes the view model's playerList, caches the results in
 * matchResults, rebuilds the tabs and calls refreshPlayerViews. That method is the single redraw
 * path: tab selection and the two switch buttons only change selectedMatchIndex, homePlayerIndex
 * or awayPlayerIndex and call it again, so they make no new request.
 */
package com.fenlelia.vip.hxty3.ui.fragment.lol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.hxty3.widget.TitleTabs;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.base.BaseRefreshESportsFragment;
import com.fenlelia.vip.hxty3.model.OptionPercent;
import com.fenlelia.vip.hxty3.model.lol.LolPlayer;
import com.fenlelia.vip.hxty3.model.lol.LolPlayerRes;
import com.fenlelia.vip.hxty3.ui.adapter.PercentListRcvAdapter;
import com.fenlelia.vip.hxty3.vm.lol.LolDetailVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.res2.ColorRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import position.PositionHelper;

import app.util.ErrorMessages;
import app.util.ImageLoader;

import codec.StringDecoder;

import com.flyco.tablayout.listener.OnTabSelectListener;

import skin.support.content.res.SkinCompatResources;

@Route(path = "/E_MATCH/LOL_PLAYER_FRAGMENT")
public class LolPlayerESportsFragment extends BaseRefreshESportsFragment {
    /**
     * Page-level placeholder for loading, error and empty states; it is returned to the base class
     * through getPlaceholderView.
     */
    private PlaceholderView placeholderView;
    private LolDetailVM viewModel;

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return LayoutIds.mtf;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout2() {
        return refreshLayout;
    }

    private SlidingTabLayout tabLayout;
    /**
     * Separate placeholder used only when the selected tab has no players on either side, so the
     * tabs stay usable while the list is hidden.
     */
    private PlaceholderView playerPlaceholderView;

    /**
     * The two setup calls must stay in this order: setupHeader adds its header to percentAdapter,
     * which is only created in setupRecycler. Load-more is turned off, so the list is refreshed
     * only by pull-to-refresh.
     */
    @Override
    protected void initViews() {
        recyclerView = findViewOrNull(ViewIds.mfa);
        refreshLayout = findViewOrNull(ViewIds.mfv);
        placeholderView = findViewOrNull(ViewIds.mfw);
        tabLayout = findViewOrNull(ViewIds.mqs);
        playerPlaceholderView = findViewOrNull(ViewIds.m7p);
        bindRefreshListeners();
        setupRecycler();
        setupHeader();
        setLoadMoreEnabled(false);
        refreshLayout.setBackgroundColor(SkinCompatResources.getColor(refreshLayout.getContext(), ColorRes2.skin_white_transparent));
    }

    @Override
    protected void initData() {
        // The default placeholder stays visible until the playerList observer swaps it for
        // content, an error or the empty state.
        showPlaceholderDefault();
        onRefresh();
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(LolDetailVM.class);
    }

    /**
     * Builds the header once. The team logos and names come from matchInfo, so onPreInit must have
     * set it before this runs. The player views are kept in fields because refreshPlayerViews
     * rewrites them on every tab or switch change. The four labels set here are fixed text that
     * never changes afterwards.
     */
    private void setupHeader() {
        View headerView = View.inflate(getContext(), LayoutIds.mtl, null);
        percentAdapter.addHeaderView(headerView);
        ImageView hostLogoImageView = headerView.findViewById(ViewIds.msw);
        TextView hostNameTextView = headerView.findViewById(ViewIds.me6);
        ImageView awayLogoImageView = headerView.findViewById(ViewIds.msx);
        TextView awayLogoTextView = headerView.findViewById(ViewIds.med);

        homePicView = headerView.findViewById(ViewIds.me1);
        homeNameText = headerView.findViewById(ViewIds.me9);
        awayPicView = headerView.findViewById(ViewIds.mem);
        awayNameText = headerView.findViewById(ViewIds.mey);
        homeSwitchView = headerView.findViewById(ViewIds.mrh);
        homeExtraPicView = headerView.findViewById(ViewIds.mrp);
        awaySwitchView = headerView.findViewById(ViewIds.mru);
        awayExtraPicView = headerView.findViewById(ViewIds.mro);
        TextView homeEnNameTextView = headerView.findViewById(ViewIds.me5);
        TextView homeZhNameTextView = headerView.findViewById(ViewIds.me2);
        TextView homeNationTextView = headerView.findViewById(ViewIds.me7);
        TextView homeSubords = headerView.findViewById(ViewIds.mes);
        homeAliasText = headerView.findViewById(ViewIds.mee);
        homeFullNameText = headerView.findViewById(ViewIds.mer);
        homeCountryText = headerView.findViewById(ViewIds.me4);
        homeDivisionText = headerView.findViewById(ViewIds.mek);
        awayAliasText = headerView.findViewById(ViewIds.me0);
        awayFullNameText = headerView.findViewById(ViewIds.me8);
        awayCountryText = headerView.findViewById(ViewIds.mei);
        awayDivisionText = headerView.findViewById(ViewIds.mel);

        homeEnNameTextView.setText(StringDecoder.decode("", ""));
        homeZhNameTextView.setText(StringDecoder.decode("", ""));
        homeNationTextView.setText(StringDecoder.decode("", ""));
        homeSubords.setText(StringDecoder.decode("", ""));
        ImageLoader.displayPlaceholderTeam(getActivity2(), matchInfo.getHostLogo(), hostLogoImageView);
        hostNameTextView.setText(matchInfo.getHostName());
        ImageLoader.displayPlaceholderTeam(getActivity2(), matchInfo.getAwayLogo(), awayLogoImageView);
        awayLogoTextView.setText(matchInfo.getAwayName());
    }

    private void setupRecycler() {
        // The adapter is given the percentList field itself, which is why refreshPlayerViews
        // refills that same list instead of assigning a new one.
        percentAdapter = new PercentListRcvAdapter(percentList);
        recyclerView.setAdapter(percentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initViewModel() {

    }

    private MatchInfo matchInfo;

    @Override
    protected void onResumeReload() {
        onRefresh();
    }

    /**
     * Reads the match that newInstance stored. A bundle with no parcel yields an empty MatchInfo,
     * so later calls to getMatchId, getHostLogo and the other getters have an object to work on.
     */
    @Override
    protected void onPreInit() {
        Bundle bundle = getArguments();
        if (null == bundle) return;
        matchInfo = bundle.getParcelable(StringDecoder.decode("", ""));
        if (null == matchInfo) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void initContentView() {

        // A retry goes back through initData, so the default placeholder is shown again before the
        // new request.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            // Switching tabs only changes which cached result is drawn. The home and away player
            // indices are kept, so a player toggled on one tab stays toggled on the next.
            @Override
            public void onTabSelect(int position) {
                TouchFeedback.INSTANCE.vibrate();
                selectedMatchIndex = position;
                refreshPlayerViews();
            }

        });

        // Each switch flips its side between the first and the second player of that side's list.
        homeSwitchView.setOnClickListener(this::onHomeSwitchClick);
        awaySwitchView.setOnClickListener(this::onAwaySwitchClick);
    }

    private void onRetryClick(View v) {
        initData();
    }

    @Override
    protected void onPrepare() {
        // Both branches call finishLoadMore first, so the refresh indicator stops whether the
        // request succeeds or fails.
        viewModel.playerList.observe(this, new LiveDataObserver<List<LolPlayerRes>>() {
            @Override
            public void onError(int code, @Nullable String msg) {
                finishLoadMore();
                showPlaceholderLoading(ErrorMessages.getOrDefaultError(msg));
            }

            @Override
            public void onSuccess(List<LolPlayerRes> data) {
                finishLoadMore();
                showPlaceholderContent();
                // An empty or null result shows the empty state and leaves the previous
                // matchResults and tabs untouched.
                if (null == data || data.isEmpty()) {
                    showEmptyState();
                    return;
                }
                matchResults.clear();
                matchResults.addAll(data);
                // selectedMatchIndex is not reset here. If the new list is shorter than the old
                // one, refreshPlayerViews returns without drawing until a valid tab is selected.
                setupTabs(matchResults);
                refreshPlayerViews();
            }
        });
    }

    @Override
    protected void onRefresh() {
        viewModel.loadPlayers(matchInfo.getMatchId(), matchInfo.getHostId(), matchInfo.getAwayId());
    }

    private PercentListRcvAdapter percentAdapter;
    private final List<OptionPercent> percentList = new ArrayList<>();

    /**
     * Stores the match under the same key expression that onPreInit uses to read it back. The two
     * must stay identical or the fragment falls back to an empty MatchInfo.
     */
    public static LolPlayerESportsFragment newInstance(MatchInfo matchInfo) {
        LolPlayerESportsFragment fragment = new LolPlayerESportsFragment();
        Bundle args = new Bundle();
        args.putParcelable(StringDecoder.decode("", ""), matchInfo);
        fragment.setArguments(args);
        return fragment;
    }

    private void onAwaySwitchClick(View v) {
        // Toggles between 0 and 1: 1 - 0 = 1 and 1 - 1 = 0.
        awayPlayerIndex = 1 - awayPlayerIndex;
        refreshPlayerViews();
    }

    private void onHomeSwitchClick(View v) {
        homePlayerIndex = 1 - homePlayerIndex;
        refreshPlayerViews();
    }

    private TextView homeNameText, awayNameText, homeAliasText, awayAliasText, homeFullNameText, awayFullNameText,
            homeCountryText, awayCountryText, homeDivisionText, awayDivisionText;
    /**
     * Null or empty player text is replaced with a fixed fallback string, so a missing field never
     * leaves a blank label.
     */
    private String textOrDefault(String str) {
        return TextUtils.isEmpty(str) ? StringDecoder.decode("", "") : str;
    }

    /**
     * Picks one result by selectedMatchIndex and fills the header and stat list. The main slot on
     * each side gets the player at the side's index and the extra slot gets the other of the first
     * two entries. For example, with two home players and homePlayerIndex 1, home is entry 1 and
     * homeEx is entry 0. Players beyond the second are never shown.
     */
    private void refreshPlayerViews( ) {
        if(selectedMatchIndex >= matchResults.size() || null == matchResults.get(selectedMatchIndex)) {
            return;
        }

        LolPlayerRes playerRes = matchResults.get(selectedMatchIndex);
        List<LolPlayer> homeList = playerRes.getHome();
        List<LolPlayer> awayList = playerRes.getAway();
        // Only when both sides are empty is the list hidden. If just one side has players, the
        // other side is drawn with a blank LolPlayer.
        if((null == homeList || homeList.isEmpty()) && (null == awayList || awayList.isEmpty())) {
            playerPlaceholderView.showEmpty(StringDecoder.decode("", ""));
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        playerPlaceholderView.hide();
        LolPlayer home = null,away = null,homeEx = null,awayEx = null;
        if(null != homeList && !homeList.isEmpty()) {
            // With a one-entry list and index 0, home is entry 0 and homeEx stays null, so the
            // switch is hidden below. With a one-entry list and index 1, left over from another
            // tab, the lone entry lands in the extra slot and home becomes a blank LolPlayer.
            if(homeList.size() > homePlayerIndex) {
                home = homeList.get(homePlayerIndex);
            }
            if(homeList.size() > (1 - homePlayerIndex)) {
                homeEx = homeList.get(1 - homePlayerIndex);
            }
        }
        if(null != awayList) {
            if(awayList.size() > awayPlayerIndex) {
                away = awayList.get(awayPlayerIndex);
            }
            if(awayList.size() > (1 - awayPlayerIndex)) {
                awayEx = awayList.get(1 - awayPlayerIndex);
            }
        }

        // Blank players let the getter calls below run without null checks when a side has no
        // entry at the chosen index.
        if(null == home) {
            home = new LolPlayer();
        }

        if(null == away) {
            away = new LolPlayer();
        }

        ImageLoader.displayPlaceholderAvatar(getContext(), home.getPlayerPicUrl(), homePicView);
        homeNameText.setText(home.getPlayerName());
        ImageLoader.displayPlaceholderAvatar(getContext(), away.getPlayerPicUrl(), awayPicView);
        awayNameText.setText(away.getPlayerName());

        // INVISIBLE rather than GONE keeps the header layout the same width whether or not a
        // second player exists.
        if(null == homeEx) {
            homeExtraPicView.setVisibility(View.INVISIBLE);
            homeSwitchView.setVisibility(View.INVISIBLE);
        }else {
            homeExtraPicView.setVisibility(View.VISIBLE);
            homeSwitchView.setVisibility(View.VISIBLE);
            ImageLoader.displayPlaceholderAvatar(getContext(), homeEx.getPlayerPicUrl(), homeExtraPicView);
        }

        if(null == awayEx) {
            awayExtraPicView.setVisibility(View.INVISIBLE);
            awaySwitchView.setVisibility(View.INVISIBLE);
        }else {
            awayExtraPicView.setVisibility(View.VISIBLE);
            awaySwitchView.setVisibility(View.VISIBLE);
            ImageLoader.displayPlaceholderAvatar(getContext(), awayEx.getPlayerPicUrl(), awayExtraPicView);
        }

        homeAliasText.setText(textOrDefault(home.getAlias()));
        homeFullNameText.setText(textOrDefault(home.getFullName()));
        homeCountryText.setText(textOrDefault(home.getCountry()));
        homeDivisionText.setText(textOrDefault(home.getDivision()));
        awayAliasText.setText(textOrDefault(away.getAlias()));
        awayFullNameText.setText(textOrDefault(away.getFullName()));
        awayCountryText.setText(textOrDefault(away.getCountry()));
        awayDivisionText.setText(textOrDefault(away.getDivision()));

        // One row per stat, each pairing the home value with the away value as strings. This local
        // list shadows the field until it is copied over below.
        List<OptionPercent> percentList = new ArrayList<>();
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getKpr()), String.valueOf(away.getKpr())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getDpr()), String.valueOf(away.getDpr())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getApr()), String.valueOf(away.getApr())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getKills()), String.valueOf(away.getKills())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getDeath()), String.valueOf(away.getDeath())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getAssists()), String.valueOf(away.getAssists())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getDamageRate()), String.valueOf(away.getDamageRate())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getDamage()), String.valueOf(away.getDamage())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getDamageAvg()), String.valueOf(away.getDamageAvg())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getDamageMin()), String.valueOf(away.getDamageMin())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getBearDamage()), String.valueOf(away.getBearDamage())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getBearDamageAvg()), String.valueOf(away.getBearDamageAvg())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getBearDamageMin()), String.valueOf(away.getBearDamageMin())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getSoldierAvg()), String.valueOf(away.getSoldierAvg())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getSoldierMin()), String.valueOf(away.getSoldierMin())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getGoldPer()), String.valueOf(away.getGoldPer())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getGoldPerAvg()), String.valueOf(away.getGoldPerAvg())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getGoldPerMin()), String.valueOf(away.getGoldPerMin())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getWarRate()), String.valueOf(away.getWarRate())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getWin()), String.valueOf(away.getWin())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getLose()), String.valueOf(away.getLose())));
        percentList.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(home.getGames()), String.valueOf(away.getGames())));
        // Drops each row where both players have 0. The loop walks backwards so that removing an
        // entry does not shift the rows still to be checked.
        for (int index = percentList.size() - 1; index >= 0 ; --index) {
            OptionPercent percent = percentList.get(index);
            if(NumberUtils.parseFloat(percent.getPercentA()) == 0 && NumberUtils.parseFloat(percent.getPercentB()) == 0) {
                percentList.remove(index);
            }
        }

        if (null == percentAdapter) {
            return;
        }
        // The field list is refilled in place so the adapter, built around it, sees the new rows
        // after notifyDataSetChanged.
        this.percentList.clear();
        this.percentList.addAll(percentList);
        percentAdapter.notifyDataSetChanged();
    }

    private ImageView homePicView, awayPicView, homeSwitchView, homeExtraPicView, awaySwitchView, awayExtraPicView;
    /**
     * Tab titles in the same order as matchResults, so a tab position is also an index into
     * matchResults.
     */
    private final List<String> tabTitles = new ArrayList<>();
    private void setupTabs(List<LolPlayerRes> data) {
        tabTitles.clear();
        for(LolPlayerRes res : data) {
            tabTitles.add(PositionHelper.typeOfValue(res.getPosition(), true));//角色
        }
        // Up to five tabs share the width equally. With six or more, each tab takes its natural
        // width, for example six positions get natural widths instead of each getting a sixth.
        if (tabTitles.size() <= 5) {
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
        }
        TitleTabs.setTitles(tabLayout, tabTitles);
    }

    /**
     * Results from the last successful non-empty load, one per tab, read by refreshPlayerViews.
     */
    private final List<LolPlayerRes> matchResults = new ArrayList<>();
    /**
     * selectedMatchIndex indexes matchResults. homePlayerIndex and awayPlayerIndex are only ever 0
     * or 1, flipped by the switch clicks.
     */
    private int selectedMatchIndex = 0, homePlayerIndex = 0, awayPlayerIndex = 0;
}
