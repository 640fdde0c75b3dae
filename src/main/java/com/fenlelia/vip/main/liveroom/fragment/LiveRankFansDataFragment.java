/*
 * Shows one fan ranking, chosen by the loadType argument, with the first three entries on a fixed
 * podium of views and the rest in a RecyclerView. initData and pull-to-refresh ask
 * AnchorRankFansVM for the list. Its fansRankList LiveData feeds handleRankResult, which splits
 * the data into topThreeRanks and otherRanks; every click handler and the follow-change observer
 * read these two lists. Tapping an entry opens the user page, and tapping its attention button
 * either enters the anchor's live room or follows the user. initEvents dereferences the view
 * model, the views and the adapter, so onPrepareData and initViews must have run before it.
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
import com.fenlelia.vip.main.liveroom.vm.AnchorRankFansVM;
import com.fenlelia.vip.main.ui.adapter.FansBaseRankAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import live.LiveRoomLauncher;

import app.res.DrawableIds;
import res.LayoutIds;
import app.res.ViewIds;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util.DisplayUtils;
import app.util.FastClickGuard;
import app.util.ImageLoader;
import app.util.StringUtils;

import app.util.LoginNavigator;

import app.livedata.LiveDataResult;

/**
 * @description：直播间排行榜-排行榜 数据
 */
public class LiveRankFansDataFragment extends BaseRefreshFragment {

    /**
     * Selects which list to load and is read from the arguments in onPreInit. The pager passes 2
     * for weekly, 3 for monthly and 0 for total, and 0 is also the value when no argument was
     * given.
     */
    private int loadType;

    private SmartRefreshLayout refreshLayout;

    private PlaceholderView placeholderView;

    private LinearLayout countdownLayout;
    private TextView refreshTipView;

    private TextView rank1Name;
    private TextView rank1Price;

    private ImageView rank1Avatar;
    private AnchorRankAttentionView rank1Attention;

    private TextView rank2Name;
    private TextView rank2Price;
    private ImageView rank2Avatar;
    private AnchorRankAttentionView rank2Attention;

    private TextView rank3Name;
    private TextView rank3Price;
    private ImageView rank3Avatar;
    private AnchorRankAttentionView rank3Attention;

    /**
     * Holds the first three entries of the last successful load, bound to the podium views. Index
     * 0, 1 and 2 are the rank slots used by the podium click handlers and by onFollowStateChanged.
     */
    private List<AnchorRankBean> topThreeRanks = new ArrayList<>();
    /**
     * Holds the entries from the fourth one on and is handed to rankAdapter, so an index in this
     * list equals the adapter position.
     */
    private List<AnchorRankBean> otherRanks = new ArrayList<>();
    private FansBaseRankAdapter rankAdapter;
    private AnchorRankFansVM fansViewModel;

    /**
     * Stores loadType under the "loadType" key that onPreInit reads back, so the two keys must
     * stay identical.
     */
    public static LiveRankFansDataFragment newInstance(int loadtype) {
        Bundle args = new Bundle();
        args.putInt("loadType", loadtype);
        LiveRankFansDataFragment fragment = new LiveRankFansDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEvents() {

        /** 事件点击 */
        findViewOrNull(ViewIds.rank1_layout).setOnClickListener(view -> {
            // The list is empty before any successful load and after a failed or empty result.
            // Placeholder beans are bound to the views but never added here, so a tap on an empty
            // podium slot does nothing.
            if (!topThreeRanks.isEmpty()) {
                if (topThreeRanks.get(0) != null) {
                    openUserProfile(topThreeRanks.get(0));
                }
            }
        });
        findViewOrNull(ViewIds.rank2_layout).setOnClickListener(view -> {
            if (!topThreeRanks.isEmpty()) {
                if (topThreeRanks.get(1) != null) {
                    openUserProfile(topThreeRanks.get(1));
                }
            }
        });
        findViewOrNull(ViewIds.rank3_layout).setOnClickListener(view -> {
            if (!topThreeRanks.isEmpty()) {
                if (topThreeRanks.get(2) != null) {
                    openUserProfile(topThreeRanks.get(2));
                }
            }
        });

        /** Item点击 */
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position, which indexes otherRanks directly because
                // handleRankResult gave the adapter that list.
                if (otherRanks != null) {
                    if (otherRanks.get(position) != null) {
                        openUserProfile(otherRanks.get(position));
                    }
                }
            }
        });

        /** Item children点击 */
        rankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Only a child click from the view with id item_attention is handled; any other
                // child id is ignored.
                if (view.getId() == ViewIds.item_attention) {
                    if (!otherRanks.isEmpty()) {
                        enterRoomOrFollow(otherRanks.get(position));
                    }
                }
            }
        });

        /** 关注状态改变 */
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState != null) {
                    onFollowStateChanged(followState);
                }
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying reruns the whole initData, which resets the placeholder and recomputes
                // the countdown text as well as reloading the list.
                initData();
            }
        });

        /** 排行榜数据回调 */
        fansViewModel.fansRankList.observe(this, listLiveDataResult -> handleRankResult(listLiveDataResult));

        /** 关注/进入直播间 */
        rank1Attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounces per view id, so a quick double tap cannot launch the room twice or
                // send two follow requests.
                if (FastClickGuard.isFastDoubleClick(view.getId())) {
                    return;
                }
                // Passes null when nothing is loaded; enterRoomOrFollow then does nothing for a
                // logged-in user but still sends a logged-out user to login.
                enterRoomOrFollow(topThreeRanks.isEmpty() ? null : topThreeRanks.get(0));
            }
        });
        rank2Attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickGuard.isFastDoubleClick(view.getId())) {
                    return;
                }
                enterRoomOrFollow(topThreeRanks.isEmpty() ? null : topThreeRanks.get(1));
            }
        });

        rank3Attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickGuard.isFastDoubleClick(view.getId())) {
                    return;
                }
                enterRoomOrFollow(topThreeRanks.isEmpty() ? null : topThreeRanks.get(2));
            }
        });

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the same list type. The result returns through fansRankList to
                // handleRankResult, which clears both lists before refilling them.
                fansViewModel.loadRank(loadType);
            }
        });

    }

    @Override
    protected void onViewClicked(View view) {
    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_live_rank_fans_data;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // With no arguments loadType keeps its field default of 0, which initData treats as the
        // total list with the countdown hidden.
        if (getArguments() != null) {
            loadType = getArguments().getInt("loadType", 0);//传不同的参进来，判断是周，月，总排行榜
        }
    }

    @Override
    public void onPrepareData() {
        // Created here because initEvents and initData both dereference fansViewModel without a
        // null check.
        fansViewModel = getViewModel2(AnchorRankFansVM.class);
    }

    @Override
    protected void initViews() {

        refreshLayout = findView(ViewIds.refresh_layout);

        initRefresh();

        placeholderView = findView(ViewIds.placeholder_view);

        // countdownLayout and refreshTipView are used unconditionally in initData, so the layout
        // has to contain both ids.
        countdownLayout = findViewOrNull(ViewIds.countdown_layout);
        refreshTipView = findViewOrNull(ViewIds.refresh_tip);

        /** 排行榜排名1 */

        rank1Name = findViewOrNull(ViewIds.rank1_name);
        rank1Price = findViewOrNull(ViewIds.rank1_price);
        rank1Avatar = findViewOrNull(ViewIds.rank1_avatar);
        rank1Attention = findViewOrNull(ViewIds.rank1_attention);

        /** 排行榜排名2 */

        rank2Name = findViewOrNull(ViewIds.rank2_name);
        rank2Price = findViewOrNull(ViewIds.rank2_price);
        rank2Avatar = findViewOrNull(ViewIds.rank2_avatar);
        rank2Attention = findViewOrNull(ViewIds.rank2_attention);

        /** 排行榜排名3 */

        rank3Name = findViewOrNull(ViewIds.rank3_name);
        rank3Price = findViewOrNull(ViewIds.rank3_price);
        rank3Avatar = findViewOrNull(ViewIds.rank3_avatar);
        rank3Attention = findViewOrNull(ViewIds.rank3_attention);

        /** 列表数据 */
        RecyclerView rankRecyclerView = findView(ViewIds.rank_recycler);
        // Starts empty; handleRankResult later swaps in otherRanks through setNewData.
        rankAdapter = new FansBaseRankAdapter(new ArrayList<>());
        rankRecyclerView.setAdapter(rankAdapter);

    }

    /**
     * Logged-out users go to login whatever the item is. For logged-in users a null item and the
     * user's own entry do nothing, a live anchor opens the room by anchor id, and anyone else is
     * followed by user id unless fansType is already "1".
     */
    protected void enterRoomOrFollow(AnchorRankBean item) {
        if (UserSession.isLoggedIn()) {
            if (item == null) return;
            if (fansViewModel.isSelfUid(item.getUserId())) return;//本人点击关注和取关，是灰色，不需要操作
            // Live status is checked before follow status, matching the bind methods, where a live
            // entry shows button state 0 whatever its fansType.
            if (item.getIsShow().equals("1")) {//在直播，跳入直播间
                LiveParams liveParams = new LiveParams();
                liveParams.setAnchorId(item.getAnchorId());
                LiveRoomLauncher.start(getActivity(), liveParams);
            } else {//未开播,关注
                if (item.getFansType().equals("1")) return;//已经是粉丝，不需要关注
                fansViewModel.follow(item.getUserId());
            }
        } else {
            LoginNavigator.navigateToLogin(getActivity());
        }
    }

    @Override
    protected void initData() {
        // The default placeholder stays until handleRankResult replaces it with content, the
        // no-data message or the connection message.
        showPlaceholderDefault();
        fansViewModel.loadRank(loadType);
        // Only the total list (0) hides the countdown. INVISIBLE keeps the row's space, so the
        // layout does not shift between pages.
        countdownLayout.setVisibility((loadType == 0) ? View.INVISIBLE : View.VISIBLE);
        String textTip = "";
        // Types 0 and 1 and any unlisted value leave the tip empty. Type 2 counts down to the
        // start of the next week and 3 to the start of the next month, both measured from
        // ResourceConfigApi's server time.
        switch (loadType) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                textTip = "距榜单刷新还有" + formatRefreshCountdownPrev(ResourceConfigApi.getServerTime()) + "！";
                break;
            case 3:
                textTip = "距榜单刷新还有" + formatRefreshCountdownNext(ResourceConfigApi.getServerTime()) + "！";
                break;
        }
        refreshTipView.setText(textTip);

    }

    /**
     * 粉丝榜距离下次刷新剩余时间
     *
     * @param endTime 当前时间的时间戳
     * @return 倒计时文字
     */
    public static String formatRefreshCountdownNext(long endTime) {
        try {

            // Wraps the millisecond timestamp in a Date so DateUtils can find the first moment of
            // the following month.
            Date finishedTime = new Date();
            finishedTime.setTime(endTime);

            Date nextRefreshTime = DateUtils.getNextMonthStart(finishedTime);
            long refreshTime = nextRefreshTime.getTime();

            // The gap is converted from milliseconds to whole seconds before formatting. For
            // example, a refresh 90,061,000 ms away becomes 90061 seconds, and DateUtils turns
            // that into the display text.
            return DateUtils.formatDuration((refreshTime - endTime) / 1000);


        } catch (Exception exception) {
            exception.printStackTrace();
            // Any failure while computing or formatting the date returns a fixed
            // zero-days-zero-hours text instead of propagating.
            return "0天0小时";
        }
    }

    /**
     * 粉丝榜距离下次刷新剩余时间
     *
     * @param endTime 当前时间的时间戳
     * @return 倒计时文字
     */
    public static String formatRefreshCountdownPrev(long endTime) {
        try {

            Date finishedTime = new Date();
            finishedTime.setTime(endTime);

            // Counts to the start of the following week; initData uses this for loadType 2 and the
            // monthly variant for 3.
            Date nextRefreshTime = DateUtils.getNextWeekStart(finishedTime);
            long refreshTime = nextRefreshTime.getTime();

            return DateUtils.formatDuration((refreshTime - endTime) / 1000);


        } catch (Exception exception) {
            exception.printStackTrace();
            return "0天0小时";
        }
    }

    private void openUserProfile(AnchorRankBean rankItem) {
        // A null item still navigates, with an empty user id.
        String userId = rankItem != null ? rankItem.getUserId() : "";
        Router.getInstance().build("/USER/CK")
                .withString("userId", userId)
                .withInt("type", 1)
                .navigation();
    }

    /**
     * Fills the podium with placeholder beans built with "-100", the value the bind methods test
     * the anchor id against to hide the price and the attention button. The placeholder view then
     * shows the no-data message in its error state.
     */
    private void showEmptyRanks() {
        bindFirstRank(new AnchorRankBean("虚位以待", "-100"));
        bindSecondRank(new AnchorRankBean("虚位以待", "-100"));
        bindThirdRank(new AnchorRankBean("虚位以待", "-100"));
        showPlaceholderError("暂无数据");
    }

    /**
     * Resets the podium the same way as showEmptyRanks, but shows the connection-failure text
     * through the placeholder's loading state instead of its error state.
     */
    private void showNetworkError() {
        bindFirstRank(new AnchorRankBean("虚位以待", "-100"));
        bindSecondRank(new AnchorRankBean("虚位以待", "-100"));
        bindThirdRank(new AnchorRankBean("虚位以待", "-100"));
        showPlaceholderLoading("网络出了小差，连接失败~");
    }

    /**
     * Every result first clears the adapter and both lists, so stale entries never survive a
     * failed or empty reload.
     */
    private void handleRankResult(LiveDataResult<?> result) {
        refreshLayout.finishLoadMore();
        showPlaceholderContent();
        rankAdapter.setNewData(null);
        topThreeRanks.clear();
        otherRanks.clear();

        if (result.isSuccessed()) {
            if (result.getData() != null) {
                // Unchecked cast: the LiveData carries a wildcard result, so the element type is
                // taken to be AnchorRankBean.
                List<AnchorRankBean> list = (List<AnchorRankBean>) result.getData();
                topThreeRanks.clear();
                // The first three entries go to the podium and the rest to the list. For example,
                // ten entries put indices 0 to 2 on the podium and give the adapter seven rows.
                topThreeRanks.addAll(list.subList(0, 3));
                otherRanks.clear();
                otherRanks.addAll(list.subList(3, list.size()));

                bindFirstRank(topThreeRanks.get(0));
                bindSecondRank(topThreeRanks.get(1));
                bindThirdRank(topThreeRanks.get(2));
                rankAdapter.setNewData(otherRanks);
            } else {
                showEmptyRanks();
            }
        } else {
            showNetworkError();
        }

    }

    /**
     * Looks for the user whose follow state changed, first on the podium and then in the list. It
     * stores fansType "1" when followed and "0" otherwise, and updates only the first match.
     */
    private void onFollowStateChanged(FollowState followState) {

        boolean isDontUpdate = false;

        for (int i = 0; i < topThreeRanks.size(); i++) {
            if (topThreeRanks.get(i).getUserId().equals(followState.getUserId())) {
                topThreeRanks.get(i).setFansType(followState.isFollow() ? "1" : "0");
                /** 有可能更新第一名，第二名，第三名 */
                if (i == 0) {
                    bindFirstRank(topThreeRanks.get(i));
                } else if (i == 1) {
                    bindSecondRank(topThreeRanks.get(i));
                } else if (i == 2) {
                    bindThirdRank(topThreeRanks.get(i));
                }
                // A podium match ends the search, so the list below is not scanned.
                isDontUpdate = true;
                break;
            }
        }

        if (!isDontUpdate) {
            for (int i = 0; i < otherRanks.size(); i++) {
                if (otherRanks.get(i).getUserId().equals(followState.getUserId())) {
                    otherRanks.get(i).setFansType(followState.isFollow() ? "1" : "0");
                    // Index i in otherRanks is also the adapter position. If the adapter holds
                    // fewer rows than that, the whole adapter is refreshed instead.
                    if (rankAdapter.getData().size() > i) {
                        rankAdapter.notifyItemChanged(i);
                    } else {
                        rankAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }

    }

    /**
     * 根据该名次是否有上榜用户调整关注按钮的margin
     */
    private void applyAttentionMargins(View view, boolean isAttention) {
        // The cast requires the view to carry LinearLayout.LayoutParams. An occupied slot gets 9dp
        // above and 10dp below, and an empty slot gets 3dp and 5dp.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0, DisplayUtils.dpToPx(isAttention ? 9f : 3f), 0, DisplayUtils.dpToPx(isAttention ? 10f : 5f));
        view.setLayoutParams(params);
    }

    /**
     * 根据该名次是否有上榜用户调整昵称的上间距
     */
    private void applyNameMargins(TextView textView, boolean isAttention) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // An occupied slot puts 2dp above the name, and an empty slot puts 11dp.
        params.setMargins(0, DisplayUtils.dpToPx(isAttention ? 2f : 11f), 0, 0);
        textView.setLayoutParams(params);
    }

    /**
     * Binds rank 1; bindSecondRank and bindThirdRank repeat the same steps on their own views. A
     * null item leaves the views as they were.
     */
    private void bindFirstRank(AnchorRankBean item) {
        if (item == null) return;

        rank1Name.setText(item.getNickname());

        // An anchor id of "-100" marks an empty slot: the attention button becomes INVISIBLE,
        // keeping its space, and the price text is cleared.
        boolean isAnchorExist = !item.getAnchorId().equals("-100");

        rank1Attention.setVisibility(isAnchorExist ? View.VISIBLE : View.INVISIBLE);
        // The price goes through formatCentsCompact and then formatWShort before the label prefix
        // is added.
        String formatPrice = StringUtils.formatCentsCompact(item.getPrice());
        rank1Price.setText(isAnchorExist ? "壕气 " + StringUtils.formatWShort(formatPrice) : "");

        applyNameMargins(rank1Name, isAnchorExist);
        applyAttentionMargins(rank1Attention, isAnchorExist);

        ImageLoader.displayWithPlaceholder(context, item.getHeadImageUrl(), rank1Avatar, DrawableIds.ic_user_default);

        //直播优先级高
        if (item.getIsShow().equals("1")) {
            // State 0 is used whenever the entry is live. Otherwise the state is 1 for an existing
            // fan (fansType "1") and 2 for a user not yet followed.
            rank1Attention.setAttentionIsTop(0);
        } else {
            rank1Attention.setAttentionIsTop(item.getFansType().equals("1") ? 1 : 2);
        }
    }

    /**
     * Binds rank 2 with the same rules as bindFirstRank.
     */
    private void bindSecondRank(AnchorRankBean item) {
        if (item == null) return;

        rank2Name.setText(item.getNickname());

        boolean isAnchorExist = !item.getAnchorId().equals("-100");

        rank2Attention.setVisibility(isAnchorExist ? View.VISIBLE : View.INVISIBLE);
        String formatPrice = StringUtils.formatCentsCompact(item.getPrice());
        rank2Price.setText(isAnchorExist ? "壕气 " + StringUtils.formatWShort(formatPrice) : "");

        applyNameMargins(rank2Name, isAnchorExist);
        applyAttentionMargins(rank2Attention, isAnchorExist);

        ImageLoader.displayWithPlaceholder(context, item.getHeadImageUrl(), rank2Avatar, DrawableIds.ic_user_default);

        //直播优先级高
        if (item.getIsShow().equals("1")) {
            rank2Attention.setAttentionIsTop(0);
        } else {
            rank2Attention.setAttentionIsTop(item.getFansType().equals("1") ? 1 : 2);
        }
    }

    /**
     * Binds rank 3 with the same rules as bindFirstRank.
     */
    private void bindThirdRank(AnchorRankBean item) {
        if (item == null) return;

        rank3Name.setText(item.getNickname());

        boolean isAnchorExist = !item.getAnchorId().equals("-100");

        rank3Attention.setVisibility(isAnchorExist ? View.VISIBLE : View.INVISIBLE);
        String formatPrice = StringUtils.formatCentsCompact(item.getPrice());
        rank3Price.setText(isAnchorExist ? "壕气 " + StringUtils.formatWShort(formatPrice) : "");

        applyNameMargins(rank3Name, isAnchorExist);
        applyAttentionMargins(rank3Attention, isAnchorExist);

        ImageLoader.displayWithPlaceholder(context, item.getHeadImageUrl(), rank3Avatar, DrawableIds.ic_user_default);

        if (item.getIsShow().equals("1")) {
            rank3Attention.setAttentionIsTop(0);
        } else {
            rank3Attention.setAttentionIsTop(item.getFansType().equals("1") ? 1 : 2);
        }

    }

}
