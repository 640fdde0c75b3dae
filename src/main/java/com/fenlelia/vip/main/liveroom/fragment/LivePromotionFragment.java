/*
 * Shows a live room's promotion area: a banner region driven by BannerController and a lucky-box
 * entry that opens a promotion web page. onPrepareData reads the room params and view model,
 * initViews builds the LuckyBoxManager and hands it to the BannerController, and initEvents
 * subscribes to LiveEventBus keys, most of them suffixed with the live UUID. The code assumes
 * onPrepareData runs before initViews and initEvents, because both read liveRoomParams and
 * promotionVM without null checks. The entry's visibility comes from state shared across
 * callbacks: the loaded cashAdds link, the entryHidden flag and the click state. onDestroyView
 * clears the banner handlers and releases the box manager.
 */
package com.fenlelia.vip.main.liveroom.fragment;

import router.Router;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import app.live.RecommendSource;
import app.live2.BannerController;
import app.live2.LuckyBoxCallback;
import app.live2.LuckyBoxManager;
import app.livedata.LiveDataResult;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.fenlelia.vip.baselib.data.RegisterMoneyActivities;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveActivitiesParam;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.liveroom.activity.BaseLiveActivity;
import com.fenlelia.vip.main.ui.activity.PromotionWebActivity;
import com.fenlelia.vip.main.vm.AdvertisingVM;
import com.fenlelia.vip.main.vm.LivePromotionVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import util.BundleUtils;

import java.lang.ref.WeakReference;

/**
 * 直播间推广界面
 */
public class LivePromotionFragment extends BaseRefreshFragment {

    private ViewGroup container;
    private FrameLayout luckyBoxEntry;
    private ImageView closeButton;
    /**
     * Link taken from the loaded promotion. While it is null or empty the entry stays hidden, and
     * it is the address passed to the promotion page on click.
     */
    private String cashAdds;

    private BannerController promotionController;
    private LuckyBoxManager floatController;
    private RelativeLayout promotionLayout;

    private LivePromotionVM promotionVM;
    private LiveRoomParams liveRoomParams;
    /**
     * Set only by the close button, and nothing resets it, so once closed the entry stays hidden
     * for the life of this fragment.
     */
    private boolean entryHidden = false;
    /**
     * Looks up this room's weak reference in BaseLiveActivity.activeRooms by live UUID. It returns
     * false when there is no entry or the referent has been collected, and otherwise returns the
     * source's hasRecommend.
     */
    private boolean isLiveRunning() {

        WeakReference<RecommendSource> sourceRef = BaseLiveActivity.activeRooms.get(liveRoomParams.getLiveUUID());
        RecommendSource source = sourceRef == null ? null : sourceRef.get();
        if(source == null) return false;

        return source.hasRecommend();
    }


    /**
     * Gives the box manager its view of this fragment. Results are posted on a key ending in the
     * live UUID, so only listeners for this room receive them.
     */
    private final LuckyBoxCallback luckyBoxCallback = new LuckyBoxCallback() {

        @Override
        public boolean isPageVisible() {
           return LivePromotionFragment.this.isLiveRunning();
        }

        @Override
        public void onOpenResult(boolean isSuccess, String message) {
            // On success, true is posted with no toast. On failure, the message is shown first and
            // then false is posted.
            if (isSuccess) {
                LiveEventBus.get("KEY_LIVE_OPEN_LUCKY_BOX_RESULT_" + liveRoomParams.getLiveUUID(), Boolean.class).post(true);
            } else {
                showToast(message);
                LiveEventBus.get("KEY_LIVE_OPEN_LUCKY_BOX_RESULT_" + liveRoomParams.getLiveUUID(), Boolean.class).post(false);
            }
        }

        @Override
        public void onBoxStateChanged(boolean canShow) {

        }

    };

    /**
     * Stores the params as a Serializable under "params"; onPrepareData reads them back by class.
     */
    public static LivePromotionFragment newInstance(LiveRoomParams liveRoomParams) {

        LivePromotionFragment livePromotionFragment = new LivePromotionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", liveRoomParams);
        livePromotionFragment.setArguments(bundle);
        return livePromotionFragment;
    }

    /**
     * Checks conditions in order: closed, then link present, then the fallback. For example, with
     * cashAdds "x" and entryHidden false, clicked false shows the entry and clicked true hides it.
     * An empty cashAdds hides it whatever clicked is. Before initViews the entry is null and
     * nothing happens.
     */
    private void updateEntryVisibility(Boolean clicked) {
        if (luckyBoxEntry != null) {
            if (entryHidden) {
                // 用户已关闭，永远隐藏
                luckyBoxEntry.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(cashAdds)) {
                // 根据点击状态更新入口显示
                luckyBoxEntry.setVisibility(clicked ? View.GONE : View.VISIBLE);
            } else {
                luckyBoxEntry.setVisibility(View.GONE);
            }
        }
    }
    @Override
    protected void initEvents() {
        // 监听tab切换事件
        LiveEventBus
                .get("KEY_LIVE_TAB_CHANGE_EVENT" + liveRoomParams.getLiveUUID(), String.class)
                .observeSticky(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Sticky observation replays the last tab posted before this subscription,
                        // so the banner starts on the current tab.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        promotionController.setTab(s);
                        // On the first label, if chat has not been clicked, the box is appended.
                        // On the second label, if the anchor banner has not been clicked, it is
                        // removed. Any other label, or a label whose banner was already clicked,
                        // hides the layout and skips the refresh.
                        if ("\u6e05\u8c08".equals(s) && !promotionController.isChatClicked()) {
                            promotionController.appendLuckyBox();
                        } else if ("\u4e3b\u64ad".equals(s) && !promotionController.isAnchorClicked()) {
                            promotionController.removeLuckyBox();
                        } else {
                            promotionLayout.setVisibility(View.GONE);
                            return;
                        }
                        promotionLayout.setVisibility(View.VISIBLE);
                        promotionController.refreshBannerData();
                    }
                });

        // 登陆成功通知
        LiveEventBus
                .get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        // After login the banners are refreshed and the box manager is
                        // re-activated. Logout below only deactivates the manager and leaves the
                        // banners alone.
                        promotionController.onRefresh(true);
                        if (floatController != null) {
                                floatController.setActive(true);
                        }
                    }
                });

        // 退出登陆通知
        LiveEventBus
                .get("KEY_LogoutEvent", LogoutEvent.class)
                .observe(this, new Observer<LogoutEvent>() {
                    @Override
                    public void onChanged(LogoutEvent logoutEvent) {
                        if (floatController != null) {
                            floatController.setActive(false);
                        }
                    }
                });

        // 横竖屏切换
        LiveEventBus
                .get("KEY_LIVE_PLAYER_ORIENTATION_CHANGE__" + liveRoomParams.getLiveUUID(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // The orientation flag is passed to both controllers: the banner uses it
                        // as visibility and the manager uses it to hide its dialog.
                        if (promotionController != null) {
                            promotionController.onVisibilityChanged(aBoolean);
                        }
                        if (floatController!= null) {
                            floatController.hideDialog(aBoolean);
                        }

                    }
                });
        // 结束Activity
        LiveEventBus
                .get("KEY_LIVE_ACTIVITY_FINISH__" + liveRoomParams.getLiveUUID(), String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (floatController != null) {
                            // onDestroyView also releases the manager, so release can run twice
                            // for the same instance.
                            floatController.release();
                        }

                    }
                });
        // 直播状态更新
        LiveEventBus
                .get("KEY__LIVE_STATUS__" + liveRoomParams.getLiveUUID(), Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isVisible) {
                        // Only a false status is forwarded; a true status is ignored here.
                        if (!isVisible) {
                            if (floatController != null) {
                                floatController.onVisibilityChanged(false);
                            }
                        }
                    }
                });
        luckyBoxEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user opens the promotion page with the anchor id and cashAdds.
                // Otherwise the login screen is opened through the router with channel 1 and
                // request code 3000.
                if (UserManager.isLoggedIn()) {
                    PromotionWebActivity.launch(
                            getActivity(),
                            liveRoomParams.getAnchorId(),
                            cashAdds,
                            true
                    );
                } else {
                    Router.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .withInt("GO_USER_LOGIN_CHANNEL", 1)
                            .navigation(getActivity(), 3000);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is hidden at once. Setting the flag afterwards makes every later
                // update hide it too, even when a new promotion arrives.
                updateEntryVisibility(true);
                entryHidden = true;
            }
        });
        //接收h5活动结果事件，刷新活动
        LiveEventBus
                .get("KEY_H5_ACTIVITIES_RESULT", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isS) {
                        // Any H5 result, true or false, triggers a fresh promotion load, which
                        // arrives through the observer below.
                        promotionVM.loadPromotion();
                    }
                });
        promotionVM.promotion.observe(this, new Observer<LiveDataResult<RegisterMoneyActivities>>() {
            @Override
            public void onChanged(LiveDataResult<RegisterMoneyActivities> registerMoneyActivitiesLiveDataResult) {
                // A success with data stores the link and shows the entry unless it was closed or
                // the link is empty. Otherwise the entry is hidden directly, and the previous
                // cashAdds is kept.
                if (registerMoneyActivitiesLiveDataResult.isSuccessed() && registerMoneyActivitiesLiveDataResult.getData() != null) {
                    cashAdds = registerMoneyActivitiesLiveDataResult.getData().getCashAdds();
                    updateEntryVisibility(false);
                }else {
                    luckyBoxEntry.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected boolean isRootClickable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.act_livepromotion;
    }

    @Override
    protected void initData() {
        // Starts the first promotion load. Its result is delivered to the promotion observer
        // registered in initEvents.
        promotionVM.loadPromotion();
    }

    @Override
    public void onPrepareData() {
        promotionVM = this.getViewModel2(LivePromotionVM.class);

        // If the argument is missing or not LiveRoomParams, an empty instance is used so that
        // later getLiveUUID and getAnchorId calls have an object to work on.
        liveRoomParams = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (liveRoomParams == null) {
            liveRoomParams = new LiveRoomParams();
        }

    }

    @Override
    protected void initViews() {
        container = (ViewGroup) findViewOrNull(ViewIds.v_root);
        // The top padding equals the video height, so the promotion content starts below the
        // player area.
        container.setPadding(
                container.getPaddingLeft(),
                liveRoomParams.getVideoHeight(), // 动态设置顶部padding
                container.getPaddingRight(),
                container.getPaddingBottom()
        );
        promotionLayout = (RelativeLayout) findViewOrNull(ViewIds.l_promotion);
        luckyBoxEntry = (FrameLayout) findViewOrNull(ViewIds.v_live_lucky_box_entry);
        closeButton = (ImageView) findViewOrNull(ViewIds.iv_close_entry);
        // The only field set on the activity parameter is the anchor id.
        LiveActivitiesParam liveActivitiesParam = new LiveActivitiesParam();
        liveActivitiesParam.setAnchorId(liveRoomParams.getAnchorId());
        AdvertisingVM advertisingVM = getViewModel2(AdvertisingVM.class);
        // 新建一个控制器
        floatController = new LuckyBoxManager(getActivity(), this, luckyBoxCallback);
        // The same manager instance is shared with the banner controller, so both act on one lucky
        // box.
        promotionController = new BannerController(getActivity(), advertisingVM, promotionLayout, liveActivitiesParam, floatController);
        if (floatController != null) {
            // Initial visibility is taken from whether this room currently has a live recommend
            // source.
            floatController.onVisibilityChanged(isLiveRunning());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Banner handlers are cleared when the view is destroyed, not when the fragment is
        // destroyed.
        if (promotionController != null) {
            promotionController.clearHandlers();
        }
        if (floatController != null) {
            floatController.release();
        }
    }
}
