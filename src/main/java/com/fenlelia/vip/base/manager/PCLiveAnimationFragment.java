/*
 * Hosts the gift and notice animation layer of a live room and routes event-bus messages into one
 * LiveGiftManager. onPreInit reads the room parameters from the arguments, initViews builds the
 * manager over the animation container, and initEvents subscribes handlers that turn messages into
 * Gift objects and call the matching show method. Room-scoped keys carry the room's live UUID,
 * while global IM messages are dropped when their anchor id equals this room's anchor. Every
 * handler checks the manager for null, and onDestroyView stops it.
 */
package com.fenlelia.vip.base.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.fenlelia.vip.anchor.LiveBroadcastMsg;
import com.fenlelia.vip.anchor.LiveGiftFeedback;
import com.fenlelia.vip.anchor.LiveWealthLevel;
import com.fenlelia.vip.anchor.LuckyPkgMsg;
import com.fenlelia.vip.anchor.VipBigGiftGlobalMarquee;
import com.fenlelia.vip.anchor.VipOpenEmperor;
import com.fenlelia.vip.baselib.data.Gift;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

import util.BundleUtils;

import live.gift.overlay.FeatureSwitch;

import app.resources2.DimenRes;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class PCLiveAnimationFragment extends BaseRefreshFragment {
    private RelativeLayout animationContainer;
    /**
     * Not null once onPreInit has run, because it falls back to an empty LiveRoomParams;
     * initEvents and initViews dereference it without a check.
     */
    private LiveRoomParams liveParams;
    /**
     * Created in initViews and stopped in onDestroyView; every show path silently does nothing
     * while it is null.
     */
    private LiveGiftManager animationPanel;

    /**
     * Room-scoped Gift events are forwarded unchanged; each private helper maps one event key to
     * one panel method, e.g. the mount-enter key to showFullGift.
     */
    private void showGift(Gift gift) {
        if (animationPanel != null) {
            animationPanel.showWealthGift(gift);
        }
    }

    private void showGiftLite(Gift gift) {
        if (animationPanel != null) {
            animationPanel.showLaunchGift(gift);
        }
    }

    private void showMountEnter(Gift gift) {
        if (animationPanel != null) {
            animationPanel.showFullGift(gift);
        }
    }

    private void showBroadcast(Gift gift) {
        if (animationPanel != null) {
            animationPanel.showMarqueeGift(gift);
        }
    }

    private void showWealthLevelChange(Gift gift) {
        if (animationPanel != null) {
            animationPanel.showSimpleBannerGift(gift);
        }
    }

    private void showEmperor(VipOpenEmperor obj) {
        // Emperor messages about this room's own anchor are ignored, the same filter the other IM
        // handlers apply.
        if (obj != null && !obj.getAnchorId().equals(liveParams.getAnchorId())) {
            if (animationPanel != null) {
                animationPanel.showNobleMarqueeGift(LiveGiftManager.GiftFactory.buildEmperorGift(obj));
            }
        }
    }

    private void showBigGiftMarquee(VipBigGiftGlobalMarquee obj) {
        // marquees sent by the current user are skipped
        if (obj != null && !obj.getAnchorId().equals(liveParams.getAnchorId()) &&
                !isCurrentUser(obj.getUserId())) {
            // Checked only after the anchor and user filters pass; when the switch is off, nothing
            // is shown.
            if(!FeatureSwitch.isEnabled("ID_show_gift_animation")){
                return;
            }
            if (animationPanel != null) {
                animationPanel.showMountGift(LiveGiftManager.GiftFactory.buildGlobalMarquee(obj));
            }
        }
    }

    /**
     * Stores the room parameters under the key "params", which onPreInit reads back;
     * putSerializable requires LiveRoomParams to be Serializable.
     */
    public static PCLiveAnimationFragment newInstance(LiveRoomParams params) {
        PCLiveAnimationFragment f = new PCLiveAnimationFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        f.setArguments(args);
        return f;
    }

    /**
     * Registers every subscription with this fragment as lifecycle owner, so delivery follows the
     * fragment's lifecycle; it reads liveParams, so onPreInit must have run first.
     */
    @Override
    protected void initEvents() {
        // Appending the live UUID makes the key per room: a poster only reaches this handler if it
        // builds the same prefix followed by this room's UUID.
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_PRO_" + liveParams.getLiveUUID(), Gift.class)
                .observe(this, (gift) -> showGift(gift));
        // Global IM keys carry no UUID, so each such handler filters by anchor id and converts the
        // message through GiftFactory before showing it.
        LiveEventBus.get("KEY_IMReceiveAnchorWealthLevelChangeMessageObserver",
                LiveWealthLevel.class).observe(this, new Observer<LiveWealthLevel>() {
            @Override
            public void onChanged(LiveWealthLevel obj) {
                if (obj != null && !obj.getAnchorId().equals(liveParams.getAnchorId())) {
                    if (animationPanel != null) {
                        Gift gift = LiveGiftManager.GiftFactory.buildWealthGift(obj);
                        animationPanel.showSimpleBannerGift(gift);
                    }
                }
            }
        });

        LiveEventBus.get("KEY_IMReceiveAnchorGiftFeedbackMessageObserver",
                LiveGiftFeedback.class).observe(this, new Observer<LiveGiftFeedback>() {
            @Override
            public void onChanged(LiveGiftFeedback obj) {
                if (obj != null && !obj.getAnchorId().equals(liveParams.getAnchorId())) {
                    if (animationPanel != null) {
                        animationPanel.showBannerGift(LiveGiftManager.GiftFactory.buildFeedbackGift(obj));
                    }
                }
            }
        });


        LiveEventBus.get("KEY_LIVE_ANIMATIONI_GIFT_LITE_" + liveParams.getLiveUUID(), Gift.class)
                .observe(this, (gift) -> showGiftLite(gift));
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_MOUNT_ENTER_" + liveParams.getLiveUUID(), Gift.class)
                .observe(this, (gift) -> showMountEnter(gift));
        LiveEventBus.get("KEY_LIVE_BROADCAST_" + liveParams.getLiveUUID(), Gift.class)
                .observe(this, (gift) -> showBroadcast(gift));
        LiveEventBus.get("KEY_LIVE_WEALTH_LEVEL_CHANGE_" + liveParams.getLiveUUID(), Gift.class)
                .observe(this, (gift) -> showWealthLevelChange(gift));
        // Room-scoped noble gifts skip the anchor check that showEmperor applies and go straight
        // to the noble marquee.
        LiveEventBus.get("KEY_LIVE_ANIMATIONI_NOBLE_" + liveParams.getLiveUUID(), Gift.class)
                .observe(this, new Observer<Gift>() {
                    @Override
                    public void onChanged(Gift gift) {
                        if (animationPanel != null) {
                            animationPanel.showNobleMarqueeGift(gift);
                        }
                    }
                });

        LiveEventBus.get("KEY_LIVE_GIFT_FEED_BACK_CHANGE_" + liveParams.getLiveUUID(), Gift.class)
                .observe(this, new Observer<Gift>() {
                    @Override
                    public void onChanged(Gift gift) {
                        if (animationPanel != null) {
                            animationPanel.showBannerGift(gift);
                        }
                    }
                });

        // observeSticky also delivers the last tag posted before this subscription, so the panel's
        // enabled state matches the current tab when the fragment starts.
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + liveParams.getLiveUUID(), String.class)
                .observeSticky(this, new Observer<String>() {
                    @Override
                    public void onChanged(String tag) {
                        if (animationPanel != null) {
                            // Enabled only when the tag equals this one literal; any other tag,
                            // including null, disables the panel.
                            animationPanel.setEnabled("\u6e05\u8c08".equals(tag));
                        }
                    }
                });

        LiveEventBus.get("KEY_IMReceiveAnchorVipOpenEmperorMessageObserver",
                VipOpenEmperor.class).observe(this, (obj) -> showEmperor(obj));
        LiveEventBus.get("KEY_IMReceiveAnchorBigGiftGlobalMarqueeMessageObserver",
                VipBigGiftGlobalMarquee.class).observe(this, (obj) -> showBigGiftMarquee(obj));
        LiveEventBus.get("KEY_IMReceiveAnchorBroadcasteMessageObserver",
                LiveBroadcastMsg.class).observe(this, new Observer<LiveBroadcastMsg>() {
            @Override
            public void onChanged(LiveBroadcastMsg obj) {
                if (obj != null && !obj.getAnchorId().equals(liveParams.getAnchorId())) {
                    if (animationPanel != null) {
                        animationPanel.showMarqueeGift(LiveGiftManager.GiftFactory.buildFromBroadcast(obj));
                    }
                }
            }
        });


        // Room lucky-packet receipts and global lucky-packet grabs both end in showNumGift, while
        // the two paths after them use showLevelGift.
        LiveEventBus.get("KEY_LIVE_RECEIVER_LUCKY_PKG2__" + liveParams.getLiveUUID(), Gift.class)
                .observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift != null) {
                    if (animationPanel != null) {
                        animationPanel.showNumGift(gift);
                    }
                }
            }
        });
        // The two LuckyPkgMsg keys differ only in their prefix, and the same message type is built
        // two ways: buildLuckyPkg for this one, buildLuckyPkgAnchor for the next.
        LiveEventBus.get("KEY_IMReceiveAnchorGetLuckyPkgMessageObserver\u2014s\u2014",
                LuckyPkgMsg.class).observe(this, new Observer<LuckyPkgMsg>() {
            @Override
            public void onChanged(LuckyPkgMsg obj) {
                if (obj != null && !obj.getAnchorId().equals(liveParams.getAnchorId())) {
                    if (animationPanel != null) {
                        animationPanel.showNumGift(LiveGiftManager.GiftFactory.buildLuckyPkg(obj));
                    }
                }
            }
        });

        LiveEventBus.get("KEY_IMReceiveAnchorLuckyPkgMessageObserver\u2014s\u2014",
                LuckyPkgMsg.class).observe(this, new Observer<LuckyPkgMsg>() {
            @Override
            public void onChanged(LuckyPkgMsg obj) {
                if (obj != null && !obj.getAnchorId().equals(liveParams.getAnchorId())) {
                    if (animationPanel != null) {
                        animationPanel.showLevelGift(LiveGiftManager.GiftFactory.buildLuckyPkgAnchor(obj));
                    }
                }
            }
        });

        LiveEventBus.get("KEY_LIVE_SEND_LUCKY_PKG_" + liveParams.getLiveUUID(), Gift.class)
                .observe(this, new Observer<Gift>() {
            @Override
            public void onChanged(Gift gift) {
                if (gift != null) {
                    if (animationPanel != null) {
                        animationPanel.showLevelGift(gift);
                    }
                }
            }
        });
    }

    @Override
    protected boolean isRootClickable() {
        return false;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // When no params were stored, the fallback below still gives later code a non-null object,
        // so anchor and UUID lookups use a default LiveRoomParams.
        liveParams = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        if (liveParams == null) {
            liveParams = new LiveRoomParams();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_pc_live_animation;
    }


    protected boolean isCurrentUser(String userId) {
        // Empty or null ids never match, so such marquees are not skipped.
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long currentUserId = UserManager.getUserId();
        // A current id of 0 matches nothing.
        if (currentUserId == 0) {
            return false;
        }
        // Compares as strings, e.g. current id 42 matches "42" but not "042".
        return String.valueOf(currentUserId).equals(userId);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initViews() {
        animationContainer = (RelativeLayout) findView(IdRes2.rl_animation_container);
        int videoHeight = liveParams.getVideoHeight();
        // If the dimension resolves to 300 and videoHeight is 600, the manager receives 600, 900
        // and 900.
        int deltaHeight = (int) ResourceUtils.getDimension(DimenRes.dp_100);
        animationPanel = new LiveGiftManager(animationContainer, videoHeight,
                videoHeight + deltaHeight, videoHeight + deltaHeight);
    }

    /**
     * stop runs after the view hierarchy is torn down; subscriptions are not removed here and end
     * with the lifecycle owner.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (animationPanel != null) {
            animationPanel.stop();
        }
    }
}
