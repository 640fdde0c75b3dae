/*
 * Shows one CS sub-match of a match, the battle picked by index from the match's battle ID list,
 * as a header above a vertical list. The header holds the map, half and round, camp badges,
 * scores, achievement rows, a half-by-half list, four pie charts and two team stat tables.
 * newInstance packs the MatchInfo and the index into the arguments, and onPreInit resolves
 * battleId from them. onRefresh then asks CsMatchDetailVM to load that battle, and the two
 * observers registered in onPrepare pass the match result to bindMatch and the player list to
 * bindPieCharts and bindTeamResults. The hostCamp field is written by the match observer and read
 * when the achievements and the list adapter are bound, and a LiveEventBus event reloads the data
 * while the match is in progress and the page is resumed.
 */
package com.fenlelia.vip.hxty3.ui.fragment.cs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty3.model.MatchStatus;
import com.fenlelia.vip.hxty3.model.PieInfo;
import com.fenlelia.vip.hxty3.model.cs.BattleTotalVO;
import com.fenlelia.vip.hxty3.model.cs.CsOutsMatch;
import com.fenlelia.vip.hxty3.model.cs.CsOutsPlayerRes;
import com.fenlelia.vip.hxty3.ui.adapter.cs.CsAchieveRcvAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.cs.CsOutsHalfRcvAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.cs.CsOutsRcvAdapter;
import com.fenlelia.vip.hxty3.ui.adapter.dota.CsMatchResultTeamAdapterLeft;
import com.fenlelia.vip.hxty3.ui.adapter.dota.CsMatchResultTeamAdapterRight;
import com.fenlelia.vip.hxty3.ui.fragment.BaseMatchESportsFragment;
import com.fenlelia.vip.hxty3.vm.cs.CsMatchDetailVM;
import com.fenlelia.vip.hxty3.widget.DotaRoundPercentLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.res2.DrawableRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import app.util.ErrorMessages;
import app.util.ImageLoader;

import codec.StringDecoder;

import util.IdUtil;

/**
 * desc:  CS反突子赛事数据
 */
public class CsOutsSubESportsFragment extends BaseMatchESportsFragment {
    /**
     * Match passed in through the arguments; onPreInit replaces a missing one with an empty
     * MatchInfo, so bindings after that never see null here.
     */
    private MatchInfo matchInfo4;
    private CsMatchDetailVM viewModel; // CS技统ViewModel
    private CsOutsRcvAdapter outsAdapter; //反突子赛事列表适配器
    private CsAchieveRcvAdapter hostAchieveAdapter;//主队成就适配器 左侧
    private CsAchieveRcvAdapter awayAchieveAdapter;//客队成就适配器 右侧
    private CsOutsHalfRcvAdapter halfAdapter; //半场列表adapter
    private TextView leftTeamTitle; //第一支战队标题
    private RecyclerView leftTeamRecycler; //第一支战队数据 左栏
    private CsMatchResultTeamAdapterLeft leftTeamAdapter; //第一支战队数据 左栏适配器
    private RecyclerView rightTeamRecycler; //第一支战队数据 右栏
    private CsMatchResultTeamAdapterRight rightTeamAdapter; //第一支战队数据 右栏适配器
    private TextView rightTeamTitle; //第二支战队标题
    private RecyclerView secondLeftTeamRecycler; //第二支战队数据 左栏
    private CsMatchResultTeamAdapterLeft secondLeftTeamAdapter; //第二支战队数据 左栏适配器
    private RecyclerView secondRightTeamRecycler; //第二支战队数据 右栏
    private CsMatchResultTeamAdapterRight secondRightTeamAdapter; //第二支战队数据 右栏适配器


    private DotaRoundPercentLayout percentLayout; // 额外数据图表
    private TextView roundText; //回合数
    private TextView mapText; //地图名称
    private TextView hostCampBadge; //主队阵营标识
    private TextView hostScoreText; //主队回合数比分
    private TextView awayCampBadge; //客队阵营标识
    private TextView awayScoreText; //客队回合数比分
    /**
     * Keeps its initial value when the arguments are missing or the index is out of range, and is
     * still passed to loadOutsMatch in that case.
     */
    private String battleId = "";
    /**
     * Host camp code, 1 or 2 in bindMatch's branches; starts at 1 and is overwritten by each
     * successful match response.
     */
    private int hostCamp = 1;

    /**
     * @param n 全局回合数
     * @return 阵营内的回合数
     */
    private int roundInHalf(int n) {
        // Rounds 1–15 stay as they are, 16–30 lose 15 and rounds above 30 lose 30, so 20 gives 5
        // and 33 gives 3; bindMatch calls this only for positive rounds.
        return (n > 30) ? (n - 30) : ((n > 15) ? (n - 15) : n);
    }

    /**
     * Attaches the header to outsAdapter, so initOutsList must have run first. The views cached in
     * fields here are the ones the bind methods write to later, while team names and logos are
     * taken once from matchInfo4 and no response refreshes them.
     */
    private void initHeader() {
        View header = View.inflate(getContext(), LayoutIds.header_cs_main, null);
        outsAdapter.addHeaderView(header);

        roundText = header.findViewById(ViewIds.tv_round);
        mapText = header.findViewById(ViewIds.tv_map_name);
        percentLayout = header.findViewById(ViewIds.match_percent);
        hostCampBadge = header.findViewById(ViewIds.tv_host_camp);
        ImageView imgHost = header.findViewById(ViewIds.img_host);
        TextView tvHostTeamName = header.findViewById(ViewIds.tv_host_team_name);
        RecyclerView rcvHost = header.findViewById(ViewIds.rcv_host);
        hostScoreText = header.findViewById(ViewIds.tv_host_score);
        awayCampBadge = header.findViewById(ViewIds.tv_away_camp);
        ImageView imgAway = header.findViewById(ViewIds.img_away);
        TextView tvAwayTeamName = header.findViewById(ViewIds.tv_away_team_name);
        RecyclerView rcvAway = header.findViewById(ViewIds.rcv_away);
        awayScoreText = header.findViewById(ViewIds.tv_away_score);

        ImageLoader.displayPlaceholderTeam(getContext(), matchInfo4.getHostLogo(), imgHost);
        tvHostTeamName.setText(matchInfo4.getHostName());

        ImageLoader.displayPlaceholderTeam(getContext(), matchInfo4.getAwayLogo(), imgAway);
        tvAwayTeamName.setText(matchInfo4.getAwayName());

        hostAchieveAdapter = new CsAchieveRcvAdapter(); // 主队成就适配器
        rcvHost.setAdapter(hostAchieveAdapter);
        // The host row is laid out reversed, so it starts from the far end and mirrors the away
        // row below.
        rcvHost.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true)); //设置横向，方向反转
        awayAchieveAdapter = new CsAchieveRcvAdapter(); // 客队成就适配器
        rcvAway.setAdapter(awayAchieveAdapter);
        rcvAway.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));// 设置横向，方向不反转

        percentLayout.setTitles(matchInfo4.getHostName(), matchInfo4.getAwayName());//主客队名
        // The four titles belong to the four pie charts that bindPieCharts fills in this order.
        percentLayout.setTitle(new String[]{StringDecoder.decode("", ""),
                StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                StringDecoder.decode("", "")});

        RecyclerView rcvHalf = header.findViewById(ViewIds.rcv_half); //半场数据
        // The adapter receives matchInfo4 as it stands when the header is built.
        halfAdapter = new CsOutsHalfRcvAdapter(matchInfo4, getContext()); // 半场数据适配器
        rcvHalf.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvHalf.setAdapter(halfAdapter);

        leftTeamTitle = header.findViewById(ViewIds.tv_left_team_title);// 第一支战队标题
        leftTeamRecycler = header.findViewById(ViewIds.rv_left);// 第一支战队数据 左栏
        leftTeamRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        leftTeamAdapter = new CsMatchResultTeamAdapterLeft(getContext());// 第一支战队数据 左栏适配器
        leftTeamRecycler.setAdapter(leftTeamAdapter);

        rightTeamRecycler = header.findViewById(ViewIds.rv_right);// 第一支战队数据 右栏
        rightTeamRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        rightTeamAdapter = new CsMatchResultTeamAdapterRight(getContext());// 第一支战队数据 右栏适配器
        rightTeamRecycler.setAdapter(rightTeamAdapter);

        rightTeamTitle = header.findViewById(ViewIds.tv_right_team_title);// 第二支战队标题
        secondLeftTeamRecycler = header.findViewById(ViewIds.rv_second_left);// 第二支战队数据 左栏
        secondLeftTeamRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        secondLeftTeamAdapter = new CsMatchResultTeamAdapterLeft(getContext());// 第二支战队数据 左栏适配器
        secondLeftTeamRecycler.setAdapter(secondLeftTeamAdapter);

        secondRightTeamRecycler = header.findViewById(ViewIds.rv_second_right);// 第二支战队数据 右栏
        secondRightTeamRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        secondRightTeamAdapter = new CsMatchResultTeamAdapterRight(getContext());// 第二支战队数据 右栏适配器
        secondRightTeamRecycler.setAdapter(secondRightTeamAdapter);
    }

    /**
     * Must run before initHeader, which adds its header view to outsAdapter; recyclerView is
     * inherited from the base fragment.
     */
    private void initOutsList() {
        outsAdapter = new CsOutsRcvAdapter(getActivity2());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext())); // recyclerView设置垂直列表布局管理器
        recyclerView.setAdapter(outsAdapter); // 反突子赛事列表适配器
    }

    /**
     * The index chooses which entry of the match's battle IDs the page shows; onPreInit reads both
     * values back from the arguments.
     */
    public static CsOutsSubESportsFragment newInstance(MatchInfo earliestInfo, int index) {
        CsOutsSubESportsFragment fragment = new CsOutsSubESportsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecoder.decode("", ""), earliestInfo);
        bundle.putInt(StringDecoder.decode("", ""), index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null response changes nothing. Missing parts leave the previous display in place: the map
     * only changes when a name is present, a badge only for camp 1 or 2, and each list only when
     * it is non-null.
     */
    private void bindMatch(CsOutsMatch response) {
        if (response == null) {
            return;
        }
        if (!TextUtils.isEmpty(response.getMapName())) {
            mapText.setText(StringDecoder.decode("", "").concat(response.getMapName()));
        }
        // The label is the half text followed by the round text, and when both half and round are
        // zero or less the label is cleared.
        String round = "";
        //  01 --第一半场 02--第二半场 03--第三半场
        if (response.getCurrentHalf()>0){
            if (response.getCurrentHalf()==1){
                round = round.concat(StringDecoder.decode("", ""));
            }else if (response.getCurrentHalf()==2){
                round = round.concat(StringDecoder.decode("", ""));
            }else if (response.getCurrentHalf()==3){
                round = round.concat(StringDecoder.decode("", ""));
            }
        }
        if (response.getCurrentRound()>0){
            // The round is shown within its half, so global round 18 during half 2 is shown as
            // round 3.
            round = round.concat(StringDecoder.decode("", "")).concat(String.valueOf(roundInHalf(response.getCurrentRound()))).concat(StringDecoder.decode("", ""));
        }

        roundText.setText(round);

        if (percentLayout != null) { // 额外数据图表
            // The bar colours follow the camps of this response, so they track side switches.
            percentLayout.setBarColors(matchInfo4.getMatchType(), response.getHostCamp(), response.getAwayCamp());
        }

        if (response.getHostCamp() == 1) {
            hostCampBadge.setText(StringDecoder.decode("", ""));
            hostCampBadge.setBackgroundResource(DrawableRes2.bg_host_camp_1);
        } else if (response.getHostCamp() == 2) {
            hostCampBadge.setText(StringDecoder.decode("", ""));
            hostCampBadge.setBackgroundResource(DrawableRes2.bg_host_camp_2);
        }

        if (response.getAwayCamp() == 1) {
            awayCampBadge.setText(StringDecoder.decode("", ""));
            awayCampBadge.setBackgroundResource(DrawableRes2.bg_away_camp_1);
        } else if (response.getAwayCamp() == 2) {
            awayCampBadge.setText(StringDecoder.decode("", ""));
            awayCampBadge.setBackgroundResource(DrawableRes2.bg_away_camp_2);
        }
        hostScoreText.setText(response.getHostBattleScore());
        awayScoreText.setText(response.getAwayBattleScore());

        // The success observer sets hostCamp from this same response just before calling
        // bindMatch, so the host mode matches the badges.
        if (hostAchieveAdapter != null && response.getHostAchieveList() != null) {
            hostAchieveAdapter.setMode(hostCamp);
            hostAchieveAdapter.getData().clear();
            hostAchieveAdapter.addData(response.getHostAchieveList()); // 主队成就
        }
        if (awayAchieveAdapter != null && response.getAwayAchieveList() != null) {
            // The away mode is the other camp: host camp 1 gives 2, and any other host value gives
            // 1.
            if (hostCamp == 1) {
                awayAchieveAdapter.setMode(2);
            } else {
                awayAchieveAdapter.setMode(1);
            }
            awayAchieveAdapter.getData().clear();
            awayAchieveAdapter.addData(response.getAwayAchieveList());// 客队成就
        }
        if (halfAdapter != null && response.getHalfList() != null) {
            halfAdapter.getData().clear();
            halfAdapter.addData(response.getHalfList());// 半场数据
        }

    }

    /**
     * Needs at least one element, which onSuccess ensures by returning on an empty list. The first
     * element fills the first title and both columns of the first table, and a second element
     * fills the second table. Extra elements are ignored, and with a single element the second
     * table keeps its earlier contents.
     */
    private void bindTeamResults(List<CsOutsPlayerRes> list) {//动态绑定战队数据
        leftTeamTitle.setText(list.get(0).getTeamName()+ StringDecoder.decode("", ""));
        leftTeamAdapter.getData().clear();
        leftTeamAdapter.setNewData(list.get(0).getTotalList());
        rightTeamAdapter.getData().clear();
        rightTeamAdapter.setNewData(list.get(0).getTotalList());
        if (list.size()>1){
            rightTeamTitle.setText(list.get(1).getTeamName()+ StringDecoder.decode("", ""));
            secondLeftTeamAdapter.getData().clear();
            secondLeftTeamAdapter.setNewData(list.get(1).getTotalList());
            secondRightTeamAdapter.getData().clear();
            secondRightTeamAdapter.setNewData(list.get(1).getTotalList());
        }

    }

    /**
     * Each entry is paired by team ID: one that matches the host ID becomes host data, and any
     * other non-null entry becomes away data, a later entry overwriting an earlier one.
     */
    private void bindPieCharts(List<CsOutsPlayerRes> data) { //绑定图表数据
        if (percentLayout==null||data==null){
            return;
        }
        BattleTotalVO hostData = null;
        BattleTotalVO awayData = null;
        for (CsOutsPlayerRes item :data){
            if (item==null){
                continue;
            }
            if (IdUtil.isSameId(item.getTeamId(),matchInfo4.getHostId())){
                hostData = item.getBattleTotalVO();
            }else {
                awayData = item.getBattleTotalVO();
            }

        }
        // A missing side gets a freshly built BattleTotalVO, so all four charts are still set.
        if (hostData==null){
            hostData = new BattleTotalVO();
        }
        if (awayData==null){
            awayData = new BattleTotalVO();
        }
        // Each PieInfo takes the host value first and the away value second.
        percentLayout.setPieChart0(new PieInfo(hostData.getWipeOutCount(),awayData.getWipeOutCount())); //团灭
        percentLayout.setPieChart1(new PieInfo(hostData.getSuccessfulBombDisposalCount(), awayData.getSuccessfulBombDisposalCount()));//拆弹
        percentLayout.setPieChart2(new PieInfo(hostData.getBombExplosionCount(), awayData.getBombExplosionCount()));//爆炸
        percentLayout.setPieChart3(new PieInfo(hostData.getTargetRescuedCount(), awayData.getTargetRescuedCount()));//解救人质
    }

    @Override
    protected void onRefresh() { // 加载CS技统数据
        // Results come back through the observers registered in onPrepare, and viewModel must
        // already be set by onPrepareData.
        viewModel.loadOutsMatch(battleId, matchInfo4);
    }

    @Override
    protected void onPreInit() {
        // Without arguments, matchInfo4 stays null and battleId keeps its initial value.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        int index = bundle.getInt(StringDecoder.decode("", ""));
        matchInfo4 = bundle.getParcelable(StringDecoder.decode("", ""));
        if (matchInfo4 == null) {
            matchInfo4 = new MatchInfo();
        }
        List<String> battleIds = matchInfo4.getBattleIds();// 获得反突子赛事
        // An index at or beyond the list size leaves battleId unchanged.
        if (battleIds != null && !battleIds.isEmpty() && index < battleIds.size()) {
            battleId = battleIds.get(index);
        }
    }

    @Override
    protected void onPrepare() {
        //观察比赛数据

        viewModel.outsMatch.observe(this, new LiveDataObserver<CsOutsMatch>() {
            @Override
            public void onError(int code, @Nullable String strRes) {
                finishLoadMore();
                showPlaceholderContent();

                // Codes 200 and 0 show the default error placeholder; any other code shows the
                // message, passed through ErrorMessages.getOrDefaultError.
                if (code == 200 || code == 0) {
                    showPlaceholderErrorDefault();
                } else {
                    showPlaceholderLoading(ErrorMessages.getOrDefaultError(strRes));
                }
            }

            @Override
            public void onSuccess(CsOutsMatch response) {
                finishLoadMore();
                showPlaceholderContent();

                if (response == null) {
                    showPlaceholderErrorDefault();
                } else {
                    // Updated before bindMatch because the achievement modes there read hostCamp.
                    hostCamp = response.getHostCamp();
                    outsAdapter.setHostSide(hostCamp);
                    bindMatch(response);
                }
            }
        });

        //观察选手数据
        viewModel.outsPlayers.observe(this, new LiveDataObserver<List<CsOutsPlayerRes>>() {
            @Override
            public void onError(int code, String strRes) {
                finishLoadMore();
                showPlaceholderContent();

                // Unlike the match observer, this one shows the message unchanged.
                if (code == 200 || code == 0) {
                    showPlaceholderErrorDefault();
                } else {
                    showPlaceholderLoading(strRes);
                }
            }

            @Override
            public void onSuccess(List<CsOutsPlayerRes> response) {
                finishLoadMore();
                showPlaceholderContent();

                // A null or empty list leaves the charts and tables as they were, and the check
                // also keeps bindTeamResults' first-element read valid.
                if (response == null || outsAdapter == null || response.size() == 0) {
                    return;
                }
                bindPieCharts(response);//图表绑定
                bindTeamResults(response);//战队数据绑定
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_match_list_cs;
    }

    @Override
    protected void initContentView() { //加载失败时的回调
        // A retry re-runs initData, which shows the default placeholder and reloads.
        getPlaceholderView().setPageErrorRetryListener(this::onRetryClicked); //点击刷新
    }

    @Override
    protected void initData() {
        showPlaceholderDefault();
        onRefresh(); //加载CS技统数据
    }

    @Override
    protected void onPrepareData() {
        // Must be assigned before onRefresh or onPrepare touch the view model.
        viewModel = getViewModel(CsMatchDetailVM.class); // CS技统 ViewModel
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The order matters: initHeader adds its header view to the adapter created here.
        initOutsList();// 初始化列表
        initHeader(); //初始化头部视图
    }

    @Override
    protected void initViewModel() {
        // The observation is tied to the fragment's lifecycle, so events stop arriving once the
        // fragment is destroyed.
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class)
                .observe(this, this::onMatchStatusChanged);
    }

    private void onMatchStatusChanged(Boolean hasStarted) {
        // Reloads only while the match status is MATCHING, and a null matchInfo4 also passes.
        // Events that arrive while the page is not resumed are dropped and not replayed later.
        if (matchInfo4 != null && matchInfo4.getStatus() != MatchStatus.MATCHING.code) {
            return;
        }
        if (isResumed()) {
            onRefresh();
        }
    }

    private void onRetryClicked(View view) {
        initData();
    }
}
