/*
 * Shows a side-by-side comparison of the two teams' DOTA players for one match, with one tab per
 * entry of the loaded response. The match arrives through the fragment arguments and fills the
 * list header with team logos and names. onRefresh asks DotaDetailVM for players, and the observer
 * registered in onPrepare stores the result in playerResList and rebuilds the tabs. It then
 * renders the entry at selectedPosition into the header avatars and the stat rows. Switching tabs
 * re-renders from that cached list without a new request, and viewModel must be assigned in
 * onPrepareData before onPrepare or onRefresh use it.
 */
package com.fenlelia.vip.hxty3.ui.fragment.dota;

import android.os.Bundle;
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
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.base.BaseRefreshESportsFragment;
import com.fenlelia.vip.hxty3.model.OptionPercent;
import com.fenlelia.vip.hxty3.model.dota.DotaPlayer;
import com.fenlelia.vip.hxty3.model.dota.DotaPlayerRes;
import com.fenlelia.vip.hxty3.ui.adapter.OutsPercentListRcvAdapter;
import com.fenlelia.vip.hxty3.vm.dota.DotaDetailVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common2.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.res2.ViewIds;
import app.res2.LayoutIds;
import app.res2.ColorRes2;

import app.util.ErrorMessages;
import app.util.ImageLoader;

import codec.StringDecoder;

import com.flyco.tablayout.listener.OnTabSelectListener;

import skin.ColorUtils;

/**
 * DOTA2 电竞选手页面
 */
@Route(path = "/E_MATCH/DOTA_PLAYER_FRAGMENT")
public class DotaPlayerESportsFragment extends BaseRefreshESportsFragment {

    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private SlidingTabLayout tabLayout;
    private PlaceholderView playerPlaceholderView;
    /**
     * The four player views live in the list header, not the fragment layout, so they stay null
     * until addMatchHeader runs.
     */
    private ImageView ivHostAvatar;
    private TextView tvHostPlayerName;
    private ImageView ivAwayAvatar;
    private TextView tvAwayPlayerName;

    /**
     * Created in initRecyclerView and needed by addMatchHeader, which is why initViews calls them
     * in that order.
     */
    private OutsPercentListRcvAdapter adapter;
    private DotaDetailVM viewModel;

    private MatchInfo matchInfo;
    /**
     * Handed to the adapter once; updatePercentList refills this same instance so the adapter
     * keeps seeing the current rows.
     */
    private final List<OptionPercent> percentList = new ArrayList<>();
    private final List<String> tabTitles = new ArrayList<>();
    /**
     * Last non-empty player response; tab positions index straight into it.
     */
    private final List<DotaPlayerRes> playerResList = new ArrayList<>();
    /**
     * Index of the chosen tab, kept across refreshes so a reload re-renders the same tab.
     */
    private int selectedPosition = 0;


    /**
     * The match is stored under the same decoded key that onPreInit reads back.
     */
    public static DotaPlayerESportsFragment newInstance(MatchInfo matchInfo) {

        DotaPlayerESportsFragment fragment = new DotaPlayerESportsFragment();
        Bundle args = new Bundle();
        args.putParcelable(StringDecoder.decode("", ""), matchInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_dota_player;
    }

    @Override
    protected void onPreInit() {
        Bundle bundle = getArguments();
        if (null == bundle) return;
        matchInfo = bundle.getParcelable(StringDecoder.decode("", ""));
        // A missing parcelable falls back to an empty MatchInfo so the header and onRefresh still
        // have an object to read from.
        if (null == matchInfo) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void onPrepare() {
        // 选手信息
        viewModel.players.observe(this, new LiveDataObserver<List<DotaPlayerRes>>() {
            @Override
            public void onError(int code, @Nullable final String msg) {
                // The refresh layout's loading state is ended on both the error and success paths.
                finishLoadMore();
                showPlaceholderLoading(ErrorMessages.getOrDefaultError(msg));
            }


            @Override
            public void onSuccess(List<DotaPlayerRes> result) {

                finishLoadMore();
                showPlaceholderContent();
                // A null or empty result hides the tabs and shows the empty state but leaves the
                // cached playerResList untouched.
                if (result != null && !result.isEmpty()) {
                    tabLayout.setVisibility(View.VISIBLE);
                    playerResList.clear();
                    playerResList.addAll(result);
                    // Tabs are rebuilt before rendering so the strip matches the freshly copied
                    // list.
                    updateTabs(playerResList);
                    //数据显示
                    showPlayerInfo(playerResList.get(selectedPosition));
                    updatePercentList(playerResList.get(selectedPosition));
                } else { //设置无数据
                    showEmptyState();
                    tabLayout.setVisibility(View.GONE);

                }
            }
        });

    }

    /**
     * Sends the match id and both team ids; the answer comes back through the players observer,
     * not as a return value.
     */
    @Override
    protected void onRefresh() {
        //  获取选手信息
        viewModel.loadPlayers(matchInfo.getMatchId(), matchInfo.getHostId(), matchInfo.getAwayId());
    }

    @Override
    protected void initViews() {

        recyclerView = findView(ViewIds.rcv_list);
        refreshLayout = findView(ViewIds.refresh_layout);
        placeholderView = findView(ViewIds.placeholder);
        tabLayout = findView(ViewIds.tab_layout);
        playerPlaceholderView = findView(ViewIds.placeholder_player);
        // Order matters: the adapter must exist before addMatchHeader attaches the header and
        // captures the avatar and name views.
        bindRefreshListeners();
        initRecyclerView();
        addMatchHeader();
        setLoadMoreEnabled(false);
        refreshLayout.setBackgroundColor(ColorUtils.getColor(refreshLayout.getContext(), ColorRes2.skin_white_transparent));


    }

    @Override
    protected void initData() {
        // Also the retry path, so the placeholder is reset before every manual reload.
        showPlaceholderDefault();
        onRefresh();
    }

    @Override
    protected void onResumeReload() {
        // Each resume triggers a fresh network load.
        onRefresh();

    }

    @Override
    public void onPrepareData() {
        // Must run before onPrepare registers the observer, or viewModel is null there.
        viewModel = getViewModel2(DotaDetailVM.class);
    }

    private void initRecyclerView() {
        adapter = new OutsPercentListRcvAdapter(percentList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Splits one entry's players into host and away and fills the header avatars and names. An
     * empty player list shows the inner placeholder and hides the RecyclerView, which also hides
     * the header because the header belongs to the adapter.
     */
    private void showPlayerInfo(DotaPlayerRes dotaPlayerRes) {
        if (null == dotaPlayerRes) {
            return;
        }
        //选手数据
        List<DotaPlayer> dotaPlayers = dotaPlayerRes.getPlayers();
        if (dotaPlayers == null || dotaPlayers.isEmpty()) {
            // 无数据
            playerPlaceholderView.showEmpty(StringDecoder.decode("", ""));
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            playerPlaceholderView.hide();
            //按 side 区分双方选手
            DotaPlayer hostPlayer = null;
            DotaPlayer awayPlayer = null;
            for (DotaPlayer player : dotaPlayers) {
                // Side 1 means host and any other value means away, and a later player on the same
                // side replaces an earlier one. For sides [1, 2, 1], the host is the third player
                // and the away player is the second.
                if (player.getSide() == 1) {
                    hostPlayer = player;
                } else {
                    awayPlayer = player;
                }
            }
            //选手信息
            if (null == hostPlayer) {
                // A side with no player gets a blank DotaPlayer, so the image loader and setText
                // below receive that object's default values instead of failing on null.
                hostPlayer = new DotaPlayer();
            }
            if (null == awayPlayer) {
                awayPlayer = new DotaPlayer();
            }
            ImageLoader.displayPlaceholderAvatar(getContext(), hostPlayer.getPlayerPicUrl(), ivHostAvatar);
            tvHostPlayerName.setText(hostPlayer.getPlayerName());
            ImageLoader.displayPlaceholderAvatar(getContext(), awayPlayer.getPlayerPicUrl(), ivAwayAvatar);
            tvAwayPlayerName.setText(awayPlayer.getPlayerName());
        }
    }


    /**
     * tab
     */
    private void updateTabs(List<DotaPlayerRes> list) {
        // One title per entry: the entry's position is turned into a Chinese numeral and the
        // decoded suffix is appended.
        tabTitles.clear();
        for (DotaPlayerRes dotaPlayerRes : list) {
            String tabTitle = TextFormatUtils.toChineseNumber(dotaPlayerRes.getPosition()) + StringDecoder.decode("", "");
            tabTitles.add(tabTitle);
        }
        // Five or fewer tabs share the width equally; with six or more, each tab takes its own
        // text width.
        tabLayout.setTabSpaceEqual(tabTitles.size() <= 5);
        TitleTabs.setTitles(tabLayout, tabTitles);
    }


    @Override
    protected void initContentView() {
        // Binds the page-error retry and tab selection here, after the views exist.
        placeholderView.setPageErrorRetryListener(this::onRetryClicked);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                TouchFeedback.INSTANCE.vibrate();
                // Stores the choice before rendering, because both render calls read playerResList
                // at selectedPosition.
                selectedPosition = position;
                showPlayerInfo(playerResList.get(selectedPosition));
                updatePercentList(playerResList.get(selectedPosition));
            }
        });
    }

    /**
     * Left empty because the view model is obtained in onPrepareData.
     */
    @Override
    protected void initViewModel() {

    }


    // ==========================================================================
    // 视图触摸点击事件
    // ==========================================================================

    /**
     * 重新加载
     */
    private void onRetryClicked(View v) {
        // Reuses initData so a retry behaves like the first load.
        initData();
    }
    // ==========================================================================

    @Override
    protected SmartRefreshLayout getRefreshLayout2() {
        // Lets the base class drive the pull-to-refresh state of this layout.
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    /**
     * 数据页面头
     */
    private void addMatchHeader() {
        // The header is inflated without a parent and added to the adapter so it scrolls with the
        // stat rows. Team logos and names are set once from matchInfo, and a reload does not
        // change them.
        View view = View.inflate(getContext(), LayoutIds.layout_dota_player_header, null);
        adapter.addHeaderView(view);
        ImageView siv_left_logo = view.findViewById(ViewIds.iv_host_logo);
        TextView tv_left_name = view.findViewById(ViewIds.tv_host_name);
        ImageView siv_right_logo = view.findViewById(ViewIds.iv_away_logo);
        TextView tv_right_name = view.findViewById(ViewIds.tv_away_name);
        ivHostAvatar = view.findViewById(ViewIds.iv_host_player);
        tvHostPlayerName = view.findViewById(ViewIds.tv_host_player);
        ivAwayAvatar = view.findViewById(ViewIds.iv_away_player);
        tvAwayPlayerName = view.findViewById(ViewIds.tv_away_player);
        // The extra header text is not used on this page.
        view.findViewById(ViewIds.tv_header_extra).setVisibility(View.GONE);

        ImageLoader.displayPlaceholderTeam(getActivity2(), matchInfo.getHostLogo(), siv_left_logo);
        tv_left_name.setText(matchInfo.getHostName());
        ImageLoader.displayPlaceholderTeam(getActivity2(), matchInfo.getAwayLogo(), siv_right_logo);
        tv_right_name.setText(matchInfo.getAwayName());


    }

    private void updatePercentList(DotaPlayerRes dotaPlayerRes) {
        // Does nothing before initRecyclerView has created the adapter; otherwise it swaps the
        // rows in place and redraws the whole list.
        if (null == adapter) return;
        percentList.clear();
        percentList.addAll(buildPercentList(dotaPlayerRes));
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds 22 label rows, each holding the host and away value of one stat as strings. It uses
     * the same side split as showPlayerInfo and then drops rows where both sides are zero. It
     * returns an empty list for a null entry or an entry without players.
     */
    private List<OptionPercent> buildPercentList(DotaPlayerRes dotaPlayerRes) {
        List<OptionPercent> list = new ArrayList<>();
        if (null == dotaPlayerRes) return list;
        //选手数据
        List<DotaPlayer> dotaPlayers = dotaPlayerRes.getPlayers();
        if (dotaPlayers == null || dotaPlayers.isEmpty()) {
            return list;
        }
        //按 side 区分双方选手
        DotaPlayer hostPlayer = null;
        DotaPlayer awayPlayer = null;
        for (DotaPlayer player : dotaPlayers) {
            if (player.getSide() == 1) {
                hostPlayer = player;
            } else {
                awayPlayer = player;
            }
        }
        if (null == hostPlayer) {
            hostPlayer = new DotaPlayer();
        }
        if (null == awayPlayer) {
            awayPlayer = new DotaPlayer();
        }

        if (null != adapter) {
            // The bar colours are set on every build, just before the rows are created.
            adapter.setBarColors(MatchEnum.DOTA.code, 1, 2);
        }
        // String.valueOf keeps each value's printed form, and NumberUtils.parseFloat later reads
        // it back for the zero check.
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getKpr()), String.valueOf(awayPlayer.getKpr())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getDpr()), String.valueOf(awayPlayer.getDpr())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getXpm()), String.valueOf(awayPlayer.getXpm())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getGpm()), String.valueOf(awayPlayer.getGpm())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getSoldier()), String.valueOf(awayPlayer.getSoldier())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getSelfSoldier()), String.valueOf(awayPlayer.getSelfSoldier())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getKda()), String.valueOf(awayPlayer.getKda())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getGoldPer()), String.valueOf(awayPlayer.getGoldPer())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getGoldDamageRate()), String.valueOf(awayPlayer.getGoldDamageRate())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getSoldierGoldPer()), String.valueOf(awayPlayer.getSoldierGoldPer())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getGrowthScore()), String.valueOf(awayPlayer.getGrowthScore())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getWarScore()), String.valueOf(awayPlayer.getWarScore())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getPushOnsScore()), String.valueOf(awayPlayer.getPushOnsScore())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getAliveScore()), String.valueOf(awayPlayer.getAliveScore())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getDamageScore()), String.valueOf(awayPlayer.getDamageScore())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getWarRate()), String.valueOf(awayPlayer.getWarRate())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getActiveNum()), String.valueOf(awayPlayer.getActiveNum())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getTeamBearDamageRate()), String.valueOf(awayPlayer.getTeamBearDamageRate())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getBattleDamage()), String.valueOf(awayPlayer.getBattleDamage())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getJungleNum()), String.valueOf(awayPlayer.getJungleNum())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getProp()), String.valueOf(awayPlayer.getProp())));
        list.add(new OptionPercent(StringDecoder.decode("", ""), String.valueOf(hostPlayer.getClearEyes()), String.valueOf(awayPlayer.getClearEyes())));
        float percentA, percentB;
        // The loop walks backwards so that removing index i never shifts a row that has not yet
        // been checked. If rows 3 and 4 were both zero, a forward pass would skip row 4 after
        // removing row 3.
        for (int i = list.size() - 1; i >= 0; i--) {
            //去除无数据
            OptionPercent optionPercent = list.get(i);
            percentA = NumberUtils.parseFloat(optionPercent.getPercentA());
            percentB = NumberUtils.parseFloat(optionPercent.getPercentB());
            // A row is removed only when both sides parse to 0. Host "0" and away "1.5" keeps the
            // row, while "0.0" against "0.0" drops it.
            if (percentA == 0 && percentB == 0) {
                list.remove(i);
            }
        }
        return list;
    }

}
