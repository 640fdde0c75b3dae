/*
 * Shows one anchor ranking board: a three-slot podium above a RecyclerView for the rest, with the
 * board type read from the fragment arguments. AnchorRankRechargeVM fetches the list. Its rankList
 * observer clears the podium and list, then splits a successful result into topThree (indexes 0 to
 * 2) and otherRanks (the remainder, shown by rankAdapter). On empty or failed results it fills the
 * podium with placeholder entries instead. Podium and list taps open a user page or go through
 * onAttentionClick, which either enters a live room or asks the view model to follow.
 * Follow-change events update the matching bean's fansType and redraw only its slot or row.
 */
package com.fenlelia.vip.main.liveroom.fragment;

import router.Router;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.api.ResourceConfigApi;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.AnchorRankAttentionView;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.ui.adapter.AnchorBaseRankAdapter;
import com.fenlelia.vip.main.vm.AnchorRankRechargeVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res.DrawableIds;
import app.res.ViewIds;
import app.res.LayoutIds;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.FastClickGuard;
import app.util.StringUtils;
import app.util.DisplayUtils;
import app.util.ImageLoader;

import live.LiveRoomLauncher;

import app.util.LoginNavigator;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 点击头像跳转到对应主播资料卡里面
 *
 * 排行榜-主播
 */

public class LiveRankAnchorDataFragment extends BaseRefreshFragment {

    /**
     * Stays 0 when no arguments are set; it picks both the request sent by loadRankList and the
     * countdown text built in initData.
     */
    private int loadType;//0总榜，2周榜，3月榜

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    private LinearLayout headerLayout;
    private TextView refreshTipText;

    private TextView firstNickname;//第一名的昵称
    private TextView firstExperience;//第一名的人气
    private ImageView firstAvatar;//第一名的头像
    private ImageView firstLevelLogo;//第一名的等级
    private AnchorRankAttentionView firstAttention;//第一名的关注操作

    private TextView secondNickname;//第二名的昵称
    private TextView secondExperience;//第二名的人气
    private ImageView secondAvatar;//第二名的头像
    private ImageView secondLevelLogo;//第二名的等级
    private AnchorRankAttentionView secondAttention;//第二名的关注操作

    private TextView thirdNickname;//第三名的昵称
    private TextView thirdExperience;//第三名的人气
    private ImageView thirdAvatar;//第三名的头像
    private ImageView thirdLevelLogo;//第三名的等级
    private AnchorRankAttentionView thirdAttention;//第三名的关注操作

    /**
     * Mirrors the podium: index 0, 1 and 2 drive bindFirstRank, bindSecondRank and bindThirdRank,
     * and the click and follow handlers look entries up by the same index.
     */
    private List<AnchorRankBean> topThree = new ArrayList<>();//前三的信息
    /**
     * Holds ranks four onward in the same order as rankAdapter rows, so an adapter position is
     * used directly as an index here; a 10-entry result leaves 7 beans in it.
     */
    private List<AnchorRankBean> otherRanks = new ArrayList<>();//其他排行信息
    private AnchorBaseRankAdapter rankAdapter;

    private AnchorRankRechargeVM viewModel;

    /**
     * Packs the board type into the "loadType" argument, which onPreInit reads back;
     * LiveRankAnchorFragment passes 2, 3 and 0.
     */
    public static LiveRankAnchorDataFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("loadType", type);
        LiveRankAnchorDataFragment fragment = new LiveRankAnchorDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.dl_frag_live_rank_anchor_data;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (getArguments() != null) {
            loadType = getArguments().getInt("loadType", 0);
        }
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void initViews() {
        // Assigned before initRefresh, so getRefreshLayout returns a real layout from this point
        // on.
        refreshLayout = (SmartRefreshLayout) findView(ViewIds.refresh_layout);
        initRefresh();
        placeholderView = (PlaceholderView) findView(ViewIds.common_placeholder_view);

        headerLayout = (LinearLayout) findViewOrNull(ViewIds.ll_header);
        refreshTipText = (TextView) findViewOrNull(ViewIds.tv_refresh_tip);
        //第一名
        firstNickname = (TextView) findViewOrNull(ViewIds.tv_first_nickname);
        firstExperience = (TextView) findViewOrNull(ViewIds.tv_first_experience);
        firstAvatar = (ImageView) findViewOrNull(ViewIds.iv_first_avatar);
        firstLevelLogo = (ImageView) findViewOrNull(ViewIds.iv_first_level_logo);
        firstAttention = (AnchorRankAttentionView) findViewOrNull(ViewIds.av_first_attention);
        //第二名
        secondNickname = (TextView) findViewOrNull(ViewIds.tv_second_nickname);
        secondExperience = (TextView) findViewOrNull(ViewIds.tv_second_experience);
        secondAvatar = (ImageView) findViewOrNull(ViewIds.iv_second_avatar);
        secondLevelLogo = (ImageView) findViewOrNull(ViewIds.iv_second_level_logo);
        secondAttention = (AnchorRankAttentionView) findViewOrNull(ViewIds.av_second_attention);
        //第三名
        thirdNickname = (TextView) findViewOrNull(ViewIds.tv_third_nickname);
        thirdExperience = (TextView) findViewOrNull(ViewIds.tv_third_experience);
        thirdAvatar = (ImageView) findViewOrNull(ViewIds.iv_third_avatar);
        thirdLevelLogo = (ImageView) findViewOrNull(ViewIds.iv_third_level_logo);
        thirdAttention = (AnchorRankAttentionView) findViewOrNull(ViewIds.av_third_attention);

        RecyclerView rvRank = (RecyclerView) findView(ViewIds.rv_rank);
        // The adapter starts empty; rows arrive only through setNewData in the rankList observer.
        rankAdapter = new AnchorBaseRankAdapter(new ArrayList<>());
        rvRank.setAdapter(rankAdapter);
    }

    @Override
    protected void initEvents() {
        // Podium taps open the tapped user's page; the emptiness check covers a board that has not
        // loaded yet or was just cleared by the observer.
        findViewOrNull(ViewIds.view_first_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!topThree.isEmpty()) {
                    if (topThree.get(0) != null) {
                        navigateToUser(topThree.get(0));
                    }
                }
            }
        });
        findViewOrNull(ViewIds.view_second_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!topThree.isEmpty()) {
                    if (topThree.get(1) != null) {
                        navigateToUser(topThree.get(1));
                    }
                }
            }
        });
        findViewOrNull(ViewIds.view_third_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!topThree.isEmpty()) {
                    if (topThree.get(2) != null) {
                        navigateToUser(topThree.get(2));
                    }
                }
            }
        });
        // Adapter positions index otherRanks directly because the adapter is handed that list in
        // the observer.
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (otherRanks.get(position) != null) {
                    navigateToUser(otherRanks.get(position));
                }
            }
        });
        // Only taps on the row's attention area act; any other child click the adapter reports is
        // ignored.
        rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == ViewIds.rl_attention_root) {
                    if (!otherRanks.isEmpty()) {
                        if (otherRanks.get(position) != null) {
                            onAttentionClick(otherRanks.get(position));
                        }
                    }
                }
            }
        });

        // Registered with this fragment as owner; null events are dropped before
        // onFollowStateChanged.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {

            @Override
            public void onChanged(FollowState followState) {
                if (followState != null) {
                    onFollowStateChanged(followState);
                }
            }
        });

        // Retrying from the error placeholder reruns the whole initData path, including the header
        // and countdown text, not just the request.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        // Subscribes to viewModel.rankList, so viewModel must already have been set in
        // onPrepareData.
        observeRankList();

        // Each podium attention button drops repeat taps through FastClickGuard, keyed by the view
        // id. It then passes the slot's bean, or null when the board is empty, to
        // onAttentionClick.
        firstAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickGuard.isFastDoubleClick(v.getId())) {
                    return;
                }
                onAttentionClick(topThree.isEmpty() ? null : topThree.get(0));
            }
        });
        secondAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickGuard.isFastDoubleClick(v.getId())) {
                    return;
                }
                onAttentionClick(topThree.isEmpty() ? null : topThree.get(1));
            }
        });
        thirdAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickGuard.isFastDoubleClick(v.getId())) {
                    return;
                }
                onAttentionClick(topThree.isEmpty() ? null : topThree.get(2));
            }
        });
        // Pull-to-refresh only re-requests the list; the result comes back through the same
        // rankList observer.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.loadRankList(loadType);
            }
        });
    }

    /**
     * Searches the podium first and the list only if no podium entry matched, stopping at the
     * first bean whose userId matches. fansType becomes "1" when followed and "0" otherwise. A
     * podium hit is redrawn by rebinding its slot, which also resets the attention button state.
     * Example: a match at otherRanks index 4 with 7 adapter rows calls notifyItemChanged(4); if
     * the adapter held only 3 rows, the whole list is redrawn instead.
     */
    private void onFollowStateChanged(FollowState followState) {
        boolean isFindUser = false;
        findUser:
        for (int i = 0; i < topThree.size(); i++) {
            if (!topThree.get(i).getUserId().equals(followState.getUserId())) {
                continue;
            }
            isFindUser = true;
            topThree.get(i).setFansType(followState.isFollow() ? "1" : "0");
            if (i == 0) {
                bindFirstRank(topThree.get(i));
            } else if (i == 1) {
                bindSecondRank(topThree.get(i));
            } else if (i == 2) {
                bindThirdRank(topThree.get(i));
            }
            break findUser;
        }
        if(!isFindUser){
            updateAttentionStatus:
            for (int i = 0; i < otherRanks.size(); i++) {
                if (!otherRanks.get(i).getUserId().equals(followState.getUserId())) {
                    continue;
                }
                otherRanks.get(i).setFansType(followState.isFollow() ? "1" : "0");
                if (rankAdapter.getData().size() > i) {
                    rankAdapter.notifyItemChanged(i);
                } else {
                    rankAdapter.notifyDataSetChanged();
                }
                break updateAttentionStatus;
            }
        }
    }

    /**
     * Every emission resets the screen first: load-more is finished, content is shown, and the
     * adapter and both lists are emptied. A successful non-null result is split at index 3, so 10
     * beans give 3 podium entries and 7 list rows. A successful null result shows the empty state
     * and a failed one the error state; both put placeholder beans on the podium.
     */
    private void observeRankList(){
        viewModel.rankList.observe(this,result -> {

            refreshLayout.finishLoadMore();

            showPlaceholderContent();
            rankAdapter.setNewData(null);
            topThree.clear();
            otherRanks.clear();
            if (result.isSuccessed()) {
                if (result.getData() != null) {
                    List<AnchorRankBean> datas = result.getData();
                    topThree.clear();
                    topThree.addAll(datas.subList(0 , 3));
                    otherRanks.clear();
                    otherRanks.addAll(datas.subList(3 , datas.size()));

                    bindFirstRank(topThree.get(0));
                    bindSecondRank(topThree.get(1));
                    bindThirdRank(topThree.get(2));
                    rankAdapter.setNewData(otherRanks);
                } else {
                    //暂无数据
                    showEmptyState();
                }
            } else {
                //网络出问题 接口错误
                showErrorState();
            }
        });
    }

    /**
     * Checks run in this order. Not logged in opens login; a null bean or the current user's own
     * entry does nothing. A live anchor (isShow "1") opens the live room by anchorId. Otherwise a
     * non-fan is followed by userId and an existing fan is left alone. Nothing is redrawn here;
     * slots and rows change when a FollowState event reaches onFollowStateChanged.
     */
    protected void onAttentionClick(AnchorRankBean item) {
        if (UserSession.isLoggedIn()) {
            if (item == null){
                return;
            }
            if(viewModel.isCurrentUser(item.getUserId())){
                return;
            }
            if (item.getIsShow().equals("1")) {//开播跳转进入主播直播间
                LiveParams liveParams = new LiveParams();
                liveParams.setAnchorId(item.getAnchorId());
                LiveRoomLauncher.launch(getActivity() , liveParams );
            } else {
                if (item.getFansType().equals("1")) {//已是粉丝
                    return;
                }
                viewModel.followAnchor(item.getUserId());
            }
        } else {
            LoginNavigator.navigateToLogin(getActivity());
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // The request goes out first. The header row is made INVISIBLE rather than GONE for the
        // total board (loadType 0), so its space stays in the layout. Only types 2 and 3 get a
        // countdown; any other type leaves the tip empty.
        showPlaceholderDefault();
        viewModel.loadRankList(loadType);
        headerLayout.setVisibility(loadType == 0 ? View.INVISIBLE : View.VISIBLE);
        String tips = "";
        switch (loadType) {
            case 2:
                // Counts down from server time rather than the device clock.
                tips = "距榜单刷新还有" + formatTimeToWeekEnd(ResourceConfigApi.getServerTime()) + "！";
            break;
            case 3:
                tips = "距榜单刷新还有" + formatTimeToMonthEnd(ResourceConfigApi.getServerTime()) + "！";
            break;
        }
        refreshTipText.setText(tips);
    }

    @Override
    public void onPrepareData() {
        // Must run before initEvents and initData, which both use viewModel.
        viewModel = getViewModel2(AnchorRankRechargeVM.class);
    }

    /**
     * Formats, through DateUtils.formatDuration, the time from millisUtc to the start of the next
     * month in whole seconds. The millisecond gap is divided by 1000 with truncation, so 3,600,999
     * ms becomes 3,600 s. Any exception leaves the fallback "0天0小时".
     */
    public static String formatTimeToMonthEnd(long millisUtc) {
        String timeLeft = "0天0小时";
        try {
            Date date = new Date();
            date.setTime(millisUtc);
            long nextMonthStartMillis = DateUtils.getNextMonthStart(date).getTime();
            timeLeft = DateUtils.formatDuration((nextMonthStartMillis - millisUtc) / 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeLeft;
    }

    /**
     * Same as formatTimeToMonthEnd, but counting to the next week start given by
     * DateUtils.getNextWeekStart.
     */
    public static String formatTimeToWeekEnd(long millisUtc) {
        String timeLeft = "0天0小时";
        try {
            Date date = new Date();
            date.setTime(millisUtc);
            long nextWeekStartMillis = DateUtils.getNextWeekStart(date).getTime();
            timeLeft = DateUtils.formatDuration((nextWeekStartMillis - millisUtc) / 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeLeft;
    }

    /**
     * A null bean still navigates, with an empty userId.
     */
    private void navigateToUser(AnchorRankBean item) {
        String userId = item != null ? item.getUserId() : "";
        Router.getInstance().build("/USER/CK")
                .withString("userId", userId)
                .withInt("type", 4)
                .navigation();
    }

    /**
     * Fills all three podium slots with placeholder beans carrying the "-100" marker, which the
     * bind methods treat as not an anchor, then shows the no-data placeholder.
     */
    private void showEmptyState() {
        bindFirstRank(new AnchorRankBean("虚位以待" , "-100"));
        bindSecondRank(new AnchorRankBean("虚位以待" , "-100"));
        bindThirdRank(new AnchorRankBean("虚位以待" , "-100"));
        showPlaceholderError("暂无数据");
    }

    /**
     * Same podium placeholders as showEmptyState, followed by the network-failure message.
     */
    private void showErrorState() {
        bindFirstRank(new AnchorRankBean("虚位以待" , "-100"));
        bindSecondRank(new AnchorRankBean("虚位以待" , "-100"));
        bindThirdRank(new AnchorRankBean("虚位以待" , "-100"));
        showPlaceholderLoading("网络出了小差，连接失败~");
    }

    /**
     * Redraws slot one from a bean; null is ignored. isAnchor is false only for the "-100" anchor
     * id. In that case the attention button becomes INVISIBLE (space kept), the level logo GONE
     * and the popularity text empty, and margins switch to the non-anchor values. Otherwise the
     * popularity text is "人气" followed by StringUtils.formatWShort of the experience value.
     */
    private void bindFirstRank(AnchorRankBean item) {
        if(item == null){
            return;
        }
        firstNickname.setText(item.getNickname());

        boolean isAnchor = !item.getAnchorId().equals("-100");
        firstAttention.setVisibility(isAnchor ? View.VISIBLE : View.INVISIBLE);
        firstLevelLogo.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        firstExperience.setText(isAnchor ? "人气" + StringUtils.formatWShort(item.getExperience()) : "");
        setNicknameMargins(firstNickname , isAnchor);
        setAvatarMargins(firstAttention , isAnchor);

        ImageLoader.displayWithPlaceholder(context ,
                item.getHeadImageUrl() , firstAvatar , DrawableIds.ic_user_default);
        ImageLoader.displayNoPlaceholder(context , item.getLevelLogo() , firstLevelLogo);
        //是否开播
        if (item.getIsShow().equals("1")) {
            firstAttention.setAttentionIsTop(0);//开播
        } else {//没开播 判断是不是粉丝
            firstAttention.setAttentionIsTop(item.getFansType().equals("1") ? 1 : 2);
        }
    }

    /**
     * Top and bottom margins are converted from dp to pixels: 9 and 10 for an anchor, 3 and 5
     * otherwise, with left and right set to 0. The cast needs the view to sit in a LinearLayout.
     */
    private void setAvatarMargins(View view , boolean isAnchor) {
        //是主播的话  给个9dp  不是的给个3dp
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0 ,
                DisplayUtils.dpToPx(isAnchor ? 9.0F : 3.0F) ,
                0 ,
                DisplayUtils.dpToPx(isAnchor ? 10.0F : 5.0F));
        view.setLayoutParams(params);
    }

    /**
     * Only the top margin varies; the other three are set to 0, and the view's params must again
     * be LinearLayout params.
     */
    private void setNicknameMargins(TextView view , boolean isAnchor) {
        //是主播的话  给个2dp  不是的给个11dp
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0 , DisplayUtils.dpToPx(isAnchor ? 2.0F : 11.0F) , 0 , 0);
        view.setLayoutParams(params);
    }

    /**
     * Same binding as bindFirstRank, applied to the second slot's views.
     */
    private void bindSecondRank(AnchorRankBean item) {
        if(item == null){
            return;
        }
        secondNickname.setText(item.getNickname());

        boolean isAnchor = !item.getAnchorId().equals("-100");
        secondAttention.setVisibility(isAnchor ? View.VISIBLE : View.INVISIBLE);
        secondLevelLogo.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        secondExperience.setText(isAnchor ? "人气" + StringUtils.formatWShort(item.getExperience()) : "");
        setNicknameMargins(secondNickname , isAnchor);
        setAvatarMargins(secondAttention , isAnchor);

        ImageLoader.displayWithPlaceholder(context ,
                item.getHeadImageUrl() , secondAvatar , DrawableIds.ic_user_default);
        ImageLoader.displayNoPlaceholder(context , item.getLevelLogo() , secondLevelLogo);

        //是否开播
        if (item.getIsShow().equals("1")) {
            secondAttention.setAttentionIsTop(0);//开播
        } else {//没开播 判断是不是粉丝
            secondAttention.setAttentionIsTop(item.getFansType().equals("1") ? 1 : 2);
        }
    }

    /**
     * Same binding as bindFirstRank, applied to the third slot's views.
     */
    private void bindThirdRank(AnchorRankBean item) {
        if(item == null){
            return;
        }
        thirdNickname.setText(item.getNickname());

        boolean isAnchor = !item.getAnchorId().equals("-100");
        thirdAttention.setVisibility(isAnchor ? View.VISIBLE : View.INVISIBLE);
        thirdLevelLogo.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
        thirdExperience.setText(isAnchor ? "人气 " + StringUtils.formatWShort(item.getExperience()) : "");
        setNicknameMargins(thirdNickname , isAnchor);
        setAvatarMargins(thirdAttention , isAnchor);

        ImageLoader.displayWithPlaceholder(context ,
                item.getHeadImageUrl() , thirdAvatar , DrawableIds.ic_user_default);
        ImageLoader.displayNoPlaceholder(context , item.getLevelLogo() , thirdLevelLogo);

        //是否开播
        if (item.getIsShow().equals("1")) {
            thirdAttention.setAttentionIsTop(0);//开播
        } else {//没开播 判断是不是粉丝
            thirdAttention.setAttentionIsTop(item.getFansType().equals("1") ? 1 : 2);
        }
    }
}
