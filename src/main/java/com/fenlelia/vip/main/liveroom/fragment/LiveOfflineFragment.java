/*
 * Shows the offline state of a live room: a placeholder sized to the video height, a horizontal
 * list of recommended anchors, a row for the anchor's next scheduled match, and a slide-in card
 * promoting that match. Live status arrives through a LiveEventBus channel keyed by the room's
 * UUID, while recommendations and the live flag are read from the room registered in
 * BaseLiveActivity.activeRooms under that UUID. Going offline restarts a polling task that replays
 * the slide-in every 15 minutes until the room is live or the card is dismissed. Dismissal is
 * stored in MMKV under the anchor id joined to the next match id, so it holds only for that match.
 */
package com.fenlelia.vip.main.liveroom.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fenlelia.vip.baselib.data.live.data.entity.NextNoticeMatch;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.liveroom.activity.BaseLiveActivity;
import com.fenlelia.vip.main.liveroom.activity.LiveDetailActivity;
import com.fenlelia.vip.main.ui.adapter.LiveRecommendAnchorAdapter;
import com.fenlelia.vip.main.vm.LiveOfflineVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.livedata.LiveDataResult;
import app.res.LayoutIds;
import res.ViewIds;
import app.live.RecommendSource;
import app.support2.ScreenUtil;
import app.util.ImageLoader;
import app.util.MmkvUtils;

import util.BundleUtils;
import live.LiveRoomLauncher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LiveOfflineFragment extends BaseRefreshFragment {

    private LiveRoomParams params;
    private LiveOfflineVM viewModel;
    private ViewGroup videoContainer;
    private ViewGroup  onlineContainer;
    private ViewGroup  offlineContainer;//暂无直播(有推荐布局)
    private FrameLayout focusAnimationView;
    private TextView closeButton;
    private TextView noticeTitleText;

    /**
     * Runs the polling task on the main thread; onDestroyView removes pending posts so the task
     * does not touch views after they are released.
     */
    private Handler handler = new LifecycleHandler(this);

    /**
     * Each run decides again from the current state: when it shows the card it reschedules itself
     * 1000 * 60 * 15 = 900000 ms later, and when it hides the card it posts nothing, which ends
     * the chain until updateLiveStatus posts it again.
     */
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            //未直播时循环展示动画, 直播中停止该轮询
            boolean needShowAni = isAnimationEnabled() && !isLive();
            if (needShowAni) {
                focusAnimationView.setVisibility(View.VISIBLE);
                offlineContainer.setVisibility(View.VISIBLE);
                onlineContainer.setVisibility(View.GONE);
                recommendRecyclerView.setVisibility(View.GONE);
                playFocusAnimation();
                handler.postDelayed(this, 1000 * 60 * 15);
            } else {
                focusAnimationView.setVisibility(View.GONE);
                offlineContainer.setVisibility(View.GONE);
                onlineContainer.setVisibility(View.VISIBLE);
                recommendRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    };

    private RecyclerView recommendRecyclerView;
    private LiveRecommendAnchorAdapter recommendAdapter;

    private ViewGroup tabContainer;

    private ViewGroup nextNoticeLayout;
    private String matchId;

    /**
     * Defaults to true, so the card keeps showing until the close button stores false for this
     * key; before a next match arrives matchId is null and the key ends in "_null".
     */
    private boolean isAnimationEnabled() {
        //动画 是否显示 - 本场直播 & 当前主播
        return MmkvUtils.getBoolOrDefault(params.getAnchorId() + "_" + matchId, true);
    }

    /**
     * Returns null when no room is registered for this UUID or its referent has been collected;
     * the caller treats null and an empty list alike.
     */
    private List<LiveDetailEntityV4.RecommendAnchorBean> getRecommendAnchors() {
        WeakReference<RecommendSource> wr = BaseLiveActivity.activeRooms.get(params.getLiveUUID());
        if (wr != null && wr.get() != null) {
            return wr.get().getRecommendAnchors();
        }
        return null;
    }


    /**
     * Fills two sets of views from the same match: the compact notice row, with team names
     * truncated to 7 through StringUtils, and the slide-in card, with full names and both team
     * logos. The time is parsed from the match's string time once and shown in both.
     */
    private void bindNextNotice(NextNoticeMatch nextNoticeMatch) {
        TextView tvTitle = nextNoticeLayout.findViewById(ViewIds.notice_title);
        TextView tvTime = nextNoticeLayout.findViewById(ViewIds.notice_time);
        TextView tvName = nextNoticeLayout.findViewById(ViewIds.notice_teams);

        tvTitle.setText("下一场直播 : " + nextNoticeMatch.getTournamentName());
        String matchTime = DateUtils2.INSTANCE.formatYyMmDdHhMm(NumberUtils.parseLong(nextNoticeMatch.getMatchTime()));
        tvTime.setText(matchTime);
        String hostTeamName = StringUtils.truncate(nextNoticeMatch.getHostTeamName(), 7);
        String guestTeamName = StringUtils.truncate(nextNoticeMatch.getGuestTeamName(), 7);
        tvName.setText(hostTeamName + " vs " + guestTeamName);

        tvTitle = focusAnimationView.findViewById(ViewIds.notice_title);
        tvTime = focusAnimationView.findViewById(ViewIds.notice_time);
        TextView tvHostTeam = focusAnimationView.findViewById(ViewIds.notice_host_team);
        TextView tvGuestTeam = focusAnimationView.findViewById(ViewIds.notice_guest_team);
        ImageView ivHostLogo = focusAnimationView.findViewById(ViewIds.notice_host_logo);
        ImageView ivGuestLogo = focusAnimationView.findViewById(ViewIds.notice_guest_logo);

        tvTitle.setText("下一场直播 丨 " + nextNoticeMatch.getTournamentName());
        tvTime.setText(matchTime);
        tvHostTeam.setText(nextNoticeMatch.getHostTeamName());
        tvGuestTeam.setText(nextNoticeMatch.getGuestTeamName());
        ImageLoader.displayUrlNoFade(context, nextNoticeMatch.getHostTeamLogo(), ivHostLogo);
        ImageLoader.displayUrlNoFade(context, nextNoticeMatch.getGuestTeamLogo(), ivGuestLogo);
    }

    //直播状态改变
    private void updateLiveStatus(boolean isLive) {
        // Offline shows the video-height area. It shows recommendations only when the list is
        // non-empty, otherwise the online container. The host activity must be a LiveDetailActivity, or the cast
        // throws.
        if (!isLive) {
            videoContainer.setVisibility(View.VISIBLE);
            List<LiveDetailEntityV4.RecommendAnchorBean> anchors = getRecommendAnchors();
            if (null != anchors && !anchors.isEmpty()) {
                recommendAdapter.setNewData(anchors);
                offlineContainer.setVisibility(View.VISIBLE);
                onlineContainer.setVisibility(View.GONE);
            } else {
                offlineContainer.setVisibility(View.GONE);
                onlineContainer.setVisibility(View.VISIBLE);
            }
            ((LiveDetailActivity) getActivity()).executeFocusAnimation(findViewOrNull(ViewIds.focus_target));
            // Removing before posting keeps a single polling chain: every offline update cancels
            // any pending run and starts a fresh one at once instead of stacking a second
            // 15-minute loop.
            handler.removeCallbacks(pollRunnable);
            handler.post(pollRunnable);
        } else {
            // Going live only hides the placeholder; a pending poll, when it fires, sees the room
            // as live, switches back to the online container and stops rescheduling.
            videoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isRootClickable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_live_offline;
    }

    @Override
    protected void initEvents() {
        // Plain observe, not sticky, so a status posted before subscription is not delivered here;
        // initData covers the start by reading isLive directly.
        LiveEventBus.get("KEY__LIVE_STATUS__" + params.getLiveUUID(), Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLive) {
                updateLiveStatus(isLive);
            }
        });
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> onRecommendAnchorClick(adapter, view, position));
        viewModel.nextNotice.observe(this, new Observer<LiveDataResult<NextNoticeMatch>>() {
            @Override
            public void onChanged(LiveDataResult<NextNoticeMatch> result) {
                // matchId is updated before binding so the animation key and the dismiss key both
                // refer to this match; a failed or empty result shows the empty-notice text
                // instead of the match row.
                if (result.isSuccessed() && null != result.getData()) {
                    NextNoticeMatch match = result.getData();
                    matchId = match.getMatchId();
                    bindNextNotice(match);
                    nextNoticeLayout.setVisibility(View.VISIBLE);
                    noticeTitleText.setVisibility(View.GONE);
                } else {
                    noticeTitleText.setVisibility(View.VISIBLE);
                    nextNoticeLayout.setVisibility(View.GONE);
                }
            }
        });
        // Sticky observation delivers the most recently posted tab on subscription, so the tab
        // container matches the current tab even if it was chosen before this fragment existed.
        // INVISIBLE rather than GONE keeps its space in the layout.
        LiveEventBus
                .get("KEY_LIVE_TAB_CHANGE_EVENT" + params.getLiveUUID(), String.class).observeSticky(this, new Observer<String>() {
            @Override
            public void onChanged(String tab) {
                if ("清谈".equals(tab)) {
                    tabContainer.setVisibility(View.VISIBLE);
                } else {
                    tabContainer.setVisibility(View.INVISIBLE);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击关闭后,本场直播结束前不再继续展示该view
                focusAnimationView.setVisibility(View.GONE);
                saveNoticeDismissed();
                // Only the card is hidden and the polling stopped; the containers keep the
                // visibility the last poll gave them.
                handler.removeCallbacks(pollRunnable);
            }
        });
    }

    /**
     * Opens the tapped anchor's room with LiveParams built from the anchor id alone; the cast
     * assumes the adapter holds RecommendAnchorBean items.
     */
    private void onRecommendAnchorClick(BaseQuickAdapter adapter, View view, int position) {
        LiveDetailEntityV4.RecommendAnchorBean recommendAnchor = (LiveDetailEntityV4.RecommendAnchorBean) adapter.getData().get(position);
        String anchorId = recommendAnchor.getAnchorId();
        LiveParams liveParams = new LiveParams(anchorId);
        LiveRoomLauncher.start(getActivity(), liveParams);
    }

    public static LiveOfflineFragment newInstance(LiveRoomParams params) {
        LiveOfflineFragment fragment = new LiveOfflineFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the next notice by anchor id, then applies the current live state at once because the
     * status observer only sees later posts.
     */
    @Override
    protected void initData() {
        viewModel.loadNextNotice(params.getAnchorId());
        updateLiveStatus(isLive());
    }

    /**
     * Reads live state as hasRecommend() of the registered room; with no registered room it counts
     * as not live, so the offline views show.
     */
    private boolean isLive() {
        WeakReference<RecommendSource> wr = BaseLiveActivity.activeRooms.get(params.getLiveUUID());
        if (wr != null && wr.get() != null) {
            return wr.get().hasRecommend();
        }
        return false;
    }

    @Override
    public void onPrepareData() {
        viewModel = getViewModel2(LiveOfflineVM.class);
        // Falls back to an empty LiveRoomParams when the arguments carry none, so later reads of
        // params do not hit null.
        params = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initViews() {
        videoContainer = (ViewGroup) findViewOrNull(ViewIds.offline_video_container);
        ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
        // The placeholder takes exactly the video height from params, matching the player area
        // above the offline content.
        layoutParams.height = params.getVideoHeight();
        videoContainer.setLayoutParams(layoutParams);

        tabContainer=(ViewGroup) findViewOrNull(ViewIds.tab_container);

        offlineContainer = (ViewGroup) findViewOrNull(ViewIds.offline_container);
        onlineContainer = (ViewGroup) findViewOrNull(ViewIds.online_container);

        focusAnimationView = findView(ViewIds.focus_animation_view);
        closeButton = findView(ViewIds.focus_close);
        noticeTitleText = findView(ViewIds.notice_empty_text);
        nextNoticeLayout = findView(ViewIds.next_notice_layout);

        recommendRecyclerView = findViewOrNull(ViewIds.recommend_list);
        LinearLayoutManager ll = new LinearLayoutManager(getActivity());
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendRecyclerView.setLayoutManager(ll);

        // Starts empty; updateLiveStatus fills it through setNewData when the room reports
        // anchors.
        recommendAdapter = new LiveRecommendAnchorAdapter(new ArrayList<>());
        recommendRecyclerView.setAdapter(recommendAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != handler && null != pollRunnable) {
            handler.removeCallbacks(pollRunnable);
        }
    }

    private void saveNoticeDismissed() {
        //save notice dismissed
        MmkvUtils.putBool(params.getAnchorId() + "_" + matchId, false);
    }

    /**
     * Plays one 6000 ms pass of the card: 500 ms sliding in from -screenWidth to 0, a 5000 ms hold
     * made of a zero-distance animator, and 500 ms back to -screenWidth. On a 1080 px screen
     * translationX goes -1080, 0, 0, -1080, and afterwards the card sits off screen while still
     * VISIBLE.
     */
    private void playFocusAnimation() {
        //显示一场动画
        int screenWidth = ScreenUtil.getScreenWidth();
        AnimatorSet animatorSet = new AnimatorSet();
        // 从屏幕左侧外至屏幕左侧内
        ObjectAnimator slideInAnimator = ObjectAnimator.ofFloat(focusAnimationView, "translationX", -screenWidth, 0);
        slideInAnimator.setDuration(500);
        // 停留在(0,0)位置5s
        ObjectAnimator stayAnimator = ObjectAnimator.ofFloat(focusAnimationView, "translationX", 0, 0);
        stayAnimator.setDuration(5000);
        // 滑出到屏幕左侧外(0->-width)
        ObjectAnimator slideOutAnimator = ObjectAnimator.ofFloat(focusAnimationView, "translationX", 0, -screenWidth);
        slideOutAnimator.setDuration(500);
        // slideIn->stay->slideOutAnimator
        animatorSet.playSequentially(slideInAnimator, stayAnimator, slideOutAnimator);
        animatorSet.start();
    }
}
