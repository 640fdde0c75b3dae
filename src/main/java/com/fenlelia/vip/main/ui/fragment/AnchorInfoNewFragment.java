/*
 * Shows an anchor's profile header with a follow button above two child tabs, replays and upcoming
 * lives, hosted in a ViewPager. onPrepareData reads the ids and configures AnchorInfoNewVM,
 * initData loads the anchor detail, and the detail observer fills in the header. Each child gets
 * this fragment's hashCode, and refresh and load-more coordination runs over LiveEventBus keys
 * ending in that hashCode, so each instance exchanges events only with its own tabs. Follow
 * results are broadcast through FollowState and reflected back into followLayout's selected state.
 */
package com.fenlelia.vip.main.ui.fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailEntity;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseFragmentAdapter;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.hxty1.data.AnchorZoneParams;
import com.fenlelia.vip.main.vm.AnchorInfoNewVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import skin.ColorUtils;

import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import res.ViewIds;

import java.util.Arrays;
import java.util.List;

import app.util.FastClickGuard;
import app.util.ImageLoader;

public class AnchorInfoNewFragment extends BaseRefreshFragment {

    private SmartRefreshLayout refreshLayout;
    private ViewPager viewPager;

    private String personalUserId;
    private String anchorId;

    private BaseFragmentAdapter fragmentAdapter;

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView titleView;
    private ViewGroup followLayout;
    private Selector selector;
    private TextView systemDescView;
    private TextView profileView;
    private AnchorInfoNewVM viewModel;
    private String headImageUrl;

    private ImageView levelImageView;
    private ViewGroup extraLayout;

    /**
     * Each flag is set by a child's load-more start event and cleared by its end event: index 0
     * maps to recordLoadingMore, 1 to reservationLoadingMore and 2 to thirdLoadingMore. While any
     * flag is true, onRefresh skips the refresh.
     */
    private boolean recordLoadingMore;
    private boolean reservationLoadingMore;
    private boolean thirdLoadingMore;

    private <T> List<T> toList(T ... values){
        return Arrays.asList(values);
    }

    /**
     * Each child receives its tab index and this fragment's hashCode in AnchorZoneParams. The
     * index matches the tab position and the event payloads, and the hashCode forms the event keys
     * observed in initEvents. List order sets tab order: record at 0, reservation at 1.
     */
    private List<Fragment> buildTabFragments(){
        Fragment recordFragment = (Fragment) ARouter.getInstance().build("/LIVEzone/AnchorRecordFragment")
                .withSerializable("params", new AnchorZoneParams().setAnchorId(this.anchorId)
                        .setUserId(this.personalUserId)
                        .setIndex(0)
                        .setParentHashCode(this.hashCode()))
                .navigation();

        Fragment reservationFragment = (Fragment) ARouter.getInstance().build("/LIVE/AnchorReservationRcvFragment")
                .withSerializable("params", new AnchorZoneParams().setAnchorId(this.anchorId)
                        .setUserId(this.personalUserId)
                        .setIndex(1)
                        .setParentHashCode(this.hashCode()))
                .navigation();

        return this.toList(recordFragment, reservationFragment);
    }

    private void selectTab(int index){
        this.viewPager.setCurrentItem(index);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // initViews calls followLayout.setSelected without a null check, so this lookup must
        // already have run and found the view before initViews.
        this.followLayout = findViewOrNull(ViewIds.layout_follow);
    }

    public static AnchorInfoNewFragment newInstance(String userId, String anchorId){
        AnchorInfoNewFragment fragment = new AnchorInfoNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        // Stored with putSerializable but read back with getString in onPrepareData; this works
        // because the stored object is a String.
        bundle.putSerializable("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_anchor_info_new;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return super.getPlaceholderView();
    }

    @Override
    protected void initData() {
        this.viewModel.loadAnchorDetail();
    }

    @Override
    public void onPrepareData() {
        Bundle bundle = getArguments();
        // Missing arguments fall back to an empty Bundle, so both ids become "" rather than null.
        if (bundle == null) {
            bundle = new Bundle();
        }

        this.personalUserId = bundle.getString("userId", "");
        this.anchorId = bundle.getString("anchorId", "");

        // The view model is created here, before initData and initEvents use it.
        this.viewModel = getViewModel2(AnchorInfoNewVM.class);
        this.viewModel.setAnchorId(this.anchorId);
        this.viewModel.setRoomId(this.personalUserId);
    }

    @Override
    protected void initViews() {
        this.refreshLayout = findView(ViewIds.refresh_layout);
        this.viewPager = findView(ViewIds.view_pager);
        this.avatarView = findViewOrNull(ViewIds.iv_avatar);
        this.nicknameView = findViewOrNull(ViewIds.tv_nickname);
        this.titleView = findViewOrNull(ViewIds.tv_anchor_title);
        this.followLayout.setSelected(false);
        this.systemDescView = findViewOrNull(ViewIds.tv_system_desc);
        this.profileView = findViewOrNull(ViewIds.tv_profile);
        this.levelImageView = findViewOrNull(ViewIds.iv_level);
        this.extraLayout = findViewOrNull(ViewIds.layout_extra);

        initRefresh();
        // Load-more is disabled on the outer layout; the children's load-more progress reaches
        // this fragment through the events in initEvents.
        setLoadMoreEnabled(false);

        this.fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), this.buildTabFragments());
        this.viewPager.setAdapter(this.fragmentAdapter);
        // The offscreen limit equals the tab count (two), so neither child is destroyed while the
        // other tab is shown.
        this.viewPager.setOffscreenPageLimit(this.fragmentAdapter.getCount());

        this.selector = findViewOrNull(ViewIds.selector_tab);
        this.selector.setBackground(ColorUtils.getDrawable(this.selector.getContext(), DrawableIds.bg_f6f7f9_radius_6));
        // Item order must match buildTabFragments: "直播回放" (replays) is record tab 0 and "直播预告"
        // (upcoming lives) is reservation tab 1.
        this.selector.setItems("直播回放", "直播预告");

        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes update the selector highlight through setSelectItemNoAction, while taps
                // on the selector go through selectTab to move the pager.
                AnchorInfoNewFragment.this.selector.setSelectItemNoAction(position);
            }
        });

        this.selector.setOnItemClickListener(this::selectTab);

        this.viewPager.setCurrentItem(0);
        this.selector.setSelectItemNoAction(0);

        TouchFeedback.INSTANCE.enableTouchShock(this.selector);
    }

    @Override
    protected void initEvents() {

        // A child's refresh-end event finishes the outer layout's load-more state; the Integer
        // payload is ignored.
        LiveEventBus
                .get("KEY_ANCHOR_REFRESH_END____"+hashCode(), Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        getRefreshLayout().finishLoadMore();
                    }
                });

        // Tracks which child tab is currently loading more
        LiveEventBus
                .get("KEY_ANCHOR_LOAD_MORE_START____"+hashCode(), Integer.class)
                .observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The payload is the child's tab index; a null or any value other than 0, 1 or 2
                // is ignored.
                if(integer == null)
                    return;
                if(integer == 0) {
                    recordLoadingMore = true;
                }else if(integer == 1) {
                    reservationLoadingMore = true;
                }else if(integer == 2) {
                    thirdLoadingMore = true;
                }
            }
        });
        LiveEventBus
                .get("KEY_ANCHOR_LOAD_MORE_END____"+hashCode(), Integer.class)
                .observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Clears the flag that the matching start event set; pull-to-refresh works again
                // once all three flags are false.
                if(integer == null)
                    return;
                if(integer == 0) {
                    recordLoadingMore = false;
                }else if(integer == 1) {
                    reservationLoadingMore = false;
                }else if(integer == 2) {
                    thirdLoadingMore = false;
                }
            }
        });

        this.viewModel.getAnchorDetail().observe(this, new LiveDataObserver<LiveDetailEntityV4>() {
            @Override
            public void onError(int status, String msg) {
                showPlaceholderLoading("");
            }

            @Override
            public void onSuccess(LiveDetailEntityV4 liveDetailEntityV4) {
                if (liveDetailEntityV4 != null) {
                    bindAnchorDetail(liveDetailEntityV4);
                } else {
                    showPlaceholderError("");
                }
            }
        });

        this.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on this view id inside the guard's window are dropped.
                if(FastClickGuard.isFastDoubleClick(v.getId())) {
                    return;
                }

                TouchFeedback.INSTANCE.vibrate();

                if(UserSession.isLoggedIn()){
                    long userId = UserSession.getUserId();
                    // The button is disabled before the branch. The follow request goes out only
                    // when the button is not selected, and the result observers below enable it
                    // again.
                    AnchorInfoNewFragment.this.followLayout.setEnabled(false);

                    if(!AnchorInfoNewFragment.this.followLayout.isSelected()){
                        showLoadingDialog();
                        viewModel.follow(userId+"", personalUserId);
                    }
                }else{
                    // When the user is not logged in, opens login/register for a result with
                    // request code 3000.
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
                }
            }
        });

        // getLiveDetail carries the follow result; on success it broadcasts followed = true for
        // this anchor, which the FollowState observer turns into a selected button.
        this.viewModel.getLiveDetail().observe(this, new LiveDataObserver<LiveDetailEntity>() {
            @Override
            public void onError(int status, String msg) {
                hideLoadingDialog();
                showToast(msg);
                followLayout.setEnabled(true);
            }

            @Override
            public void onSuccess(LiveDetailEntity userData) {
                hideLoadingDialog();
                FollowState.postFollowChangeEvent(true, personalUserId);
                followLayout.setEnabled(true);
            }
        });

        // On success getMessage broadcasts followed = false, which the FollowState observer turns
        // into an unselected follow button.
        this.viewModel.getMessage().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(int status, String msg) {
                hideLoadingDialog();
                showToast(msg);
                followLayout.setEnabled(true);
            }

            @Override
            public void onSuccess(String s) {
                hideLoadingDialog();
                FollowState.postFollowChangeEvent(false, personalUserId);
                followLayout.setEnabled(true);
            }
        });

        FollowState.registerFollowChangeEvent( this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Changes the button only for events about this anchor that differ from its
                // current state; for example, a follow of the same personalUserId made elsewhere
                // selects it here too.
                if(followState != null
                        && followState.getUserId().equals(personalUserId)
                        && followState.isFollow() != followLayout.isSelected()){
                    followLayout.setSelected(followState.isFollow());
                }
            }
        });
    }

    @Override
    protected void onViewClicked(View v) {
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return this.refreshLayout;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();

        // While any child is loading more, a refresh only finishes load-more. Otherwise the
        // children are told to refresh through the start event (payload -1), and the header is
        // reloaded.
        if(this.recordLoadingMore || this.reservationLoadingMore || this.thirdLoadingMore){
            getRefreshLayout().finishLoadMore();
        }else {
            LiveEventBus
                    .get("KEY_ANCHOR_REFRESH_START____"+hashCode(), Integer.class)
                    .post(-1);

            this.viewModel.loadAnchorDetail();
        }
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Maps the anchor's fansType: 1 selects the button (followed), 0 clears it, and any other
     * value leaves the current state.
     */
    private void setFollowSelected(int fansType){
        if(1 == fansType){
            this.followLayout.setSelected(true);
        }else if(0 == fansType){
            this.followLayout.setSelected(false);
        }
    }

    private void bindAnchorDetail(LiveDetailEntityV4 liveDetailEntity){
        LiveDetailEntityV4.AnchorDetailBean anchor = liveDetailEntity.getAnchorDetail();
        if(anchor != null){

            String userId = anchor.getUserId();
            // Compares the logged-in user id, as a string, with the anchor's user id; INVISIBLE
            // hides the follow button but keeps its space.
            if(String.valueOf(UserSession.getUserId()).equals(userId)){
                this.followLayout.setVisibility(View.INVISIBLE);
            }else{
                this.followLayout.setVisibility(View.VISIBLE);
            }

            this.headImageUrl = anchor.getHeadImageUrl();

            // With an empty URL the avatar is not reloaded, so whatever image it showed before
            // remains.
            if(!TextUtils.isEmpty(this.headImageUrl)){
                ImageLoader.displayWithPlaceholder(getContext(), this.headImageUrl, this.avatarView, DrawableIds.default_avatar);
            }
            String nickname = anchor.getNickname();
            this.nicknameView.setText(nickname);
            String profile = anchor.getProfile();
            this.profileView.setText(TextUtils.isEmpty(profile) ? "暂无简介" : profile);

            // For example, fansType "1" parses to 1 and selects the follow button.
            setFollowSelected(NumberUtils.parseInt(anchor.getFansType()));

            ImageLoader.displayNoPlaceholder(getContext(), anchor.getLevelImg(), this.levelImageView);
            // Like every other header field, the announcement is updated only when the detail
            // contains an anchor; "暂无主播公告" is the fallback for an empty one.
            if(TextUtils.isEmpty(liveDetailEntity.getSystemDesc())){
                this.systemDescView.setText("暂无主播公告");
            }else{
                this.systemDescView.setText(liveDetailEntity.getSystemDesc());
            }
        }
    }
}
