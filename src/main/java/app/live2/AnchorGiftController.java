/*
 * Drives the anchor registration gift dialog for one activity. The constructor loads the gift list
 * through LiveActivitesRegisterVM and registers observers. The gifts observer, showIfPortrait and
 * refreshGifts then decide when the list dialog opens, and they share the cached gifts list,
 * giftShown and pendingShow. Instances coordinate through LiveEventBus: a successful claim posts
 * this object's hashCode so other instances dismiss and reload, an auto-show marks giftShown in
 * every listener, and an activity-scoped orientation event hides the dialog and brings it back in
 * portrait. After onDestroy the gift and claim observers ignore results.
 */
package app.live2;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.data.itemdata.LoginGift;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.data.LoginParams;
import com.fenlelia.vip.main.vm.LiveActivitesRegisterVM;
import com.fenlelia.vip.main.widget.AnchorRegisterGiftDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.livedata.LiveDataResult;
import toast.ToastUtils;

/**
 * 主播注册礼品弹窗控制。
 * 自包含横竖屏感知：showIfPortrait() / pendingShow。
 */
public class AnchorGiftController implements LiveDialogController {

    private FragmentActivity activity;
    private LiveActivitesRegisterVM viewModel;
    private AnchorRegisterGiftDialog dialog;
    /**
     * Replaced on every gift result, with failure or null data giving an empty list, so it is
     * never null after a result; the claim observer changes entries in place.
     */
    private List<LoginGift> gifts = new ArrayList<>();
    /**
     * Set only by onDestroy; the observers check it so results that arrive afterwards are dropped.
     */
    private boolean destroyed = false;
    private String anchorId;
    /**
     * When false, a checked load never opens the dialog by itself.
     */
    private boolean autoShow;

    // 横竖屏感知标记
    private boolean pendingShow = false;
    // 礼品弹窗已自动展示标记，防止重复弹出
    public boolean giftShown = false;

    /**
     * bannerInfo is optional; when null, setBannerInfo is skipped. bindListeners runs last because
     * it uses the view model and dialog assigned here.
     */
    public AnchorGiftController(FragmentActivity activity, String anchorId,
                                CommonBannerInfo bannerInfo, boolean autoShow) {
        this.activity = activity;
        this.viewModel = ResourceUtils.getViewModel(activity, LiveActivitesRegisterVM.class);
        this.anchorId = anchorId;
        this.autoShow = autoShow;
        this.dialog = new AnchorRegisterGiftDialog(activity);
        if (bannerInfo != null) {
            viewModel.setBannerInfo(bannerInfo);
        }
        bindListeners();
    }

    private void bindListeners() {
        // 自动加载礼品列表数据
        LiveActivitesRegisterVM.Flag flag = new LiveActivitesRegisterVM.Flag(true);
        // The initial load carries a flag with checked set, which the gifts observer routes to the
        // auto-show branch rather than the explicit-open branch.
        flag.checked = true;
        viewModel.loadGifts(flag);

        // 领取按钮点击
        dialog.setOnGetBtClickListener(new AnchorRegisterGiftDialog.OnGetGiftClickListener() {
            @Override
            public void onGetGiftClick(LoginGift gift) {
                // Claims need a logged-in user; otherwise the login screen opens, even when gift
                // is null. Only status 0 sends a claim and status 2 shows the success panel; any
                // other status does nothing.
                if (viewModel.isLoggedIn()) {
                    if (gift == null) return;
                    if (gift.getStatus() == 0) {
                        viewModel.receiveGift(gift.getActivityId(), gift.getPrizeType());
                    } else if (gift.getStatus() == 2) {
                        dialog.showSuccessPanel();
                    }
                } else {
                    openLogin();
                }
            }
        });

        // 数据观察
        viewModel.gifts.observe(activity, new Observer<LiveDataResult<List<LoginGift>>>() {
            @Override
            public void onChanged(LiveDataResult<List<LoginGift>> result) {
                if (destroyed || result == null || activity == null || activity.isFinishing()) {
                    return;
                }
                if (result.isSuccess()) {
                    // The list is stored before the extra is checked, so a result without a Flag
                    // still updates the cache that refreshGifts shows.
                    gifts = result.getData();
                    if (gifts == null) gifts = new ArrayList<>();
                } else {
                    gifts = new ArrayList<>();
                }
                if (result.getExtra() == null || !(result.getExtra() instanceof LiveActivitesRegisterVM.Flag)) {
                    return;
                }
                LiveActivitesRegisterVM.Flag flag = (LiveActivitesRegisterVM.Flag) result.getExtra();
                if (flag.enabled) {
                    if (flag.checked) {
                        // 自动展示礼品弹窗
                        if (autoShow && !giftShown) {
                            if (UserSession.isLoggedIn()) {
                                // Logged in with no pending gift returns before giftShown is set,
                                // so a later checked load can still auto-show. When logged out,
                                // giftShown is set and the event is posted without showing
                                // anything, which blocks later auto-shows.
                                if (!viewModel.hasPendingGift(gifts)) return;
                                showIfPortrait();
                            }
                            giftShown = true;
                            // This instance also receives the event through its own observer
                            // below, which only sets giftShown again.
                            LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_HAS_SHOW_", Boolean.class)
                                    .post(true);
                        }
                    } else {
                        // 展示礼品弹窗
                        showIfPortrait();
                    }
                }
            }
        });

        // 领取结果
        viewModel.receiveResult.observe(activity, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                if (destroyed || result == null || activity == null || activity.isFinishing()) {
                    return;
                }
                if (result.isSuccess()) {
                    // Posting this object's hashCode lets its own data-change observer ignore the
                    // event while other controllers dismiss and reload.
                    LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_DATA_CHANGE_", Integer.class)
                            .post(AnchorGiftController.this.hashCode());
                    Object data = result.getExtra();
                    // The extra is read as the claimed prizeType; a missing or non-string extra
                    // gives "", and the cached list is then left unchanged.
                    String prizeType = data != null && data instanceof String ? (String) data : "";
                    if (!TextUtils.isEmpty(prizeType) && gifts != null && !gifts.isEmpty()) {
                        LoginGift obtainedGift = null;
                        // Only the first gift with a matching prizeType is set to status 1.
                        // Because the match used equals on a non-empty string,
                        // obtainedGift.getPrizeType() below is non-null.
                        for (LoginGift g : gifts) {
                            if (g != null && prizeType.equals(g.getPrizeType())) {
                                g.setStatus(1); // 领取成功
                                obtainedGift = g;
                                break;
                            }
                        }
                        if (obtainedGift != null) {
                            String status = ValueUtils.nullToEmpty(result.getData());
                            // Example: extra "2" with data "1" marks the prizeType-2 gift and
                            // posts the broadcast event, data "1" with prizeType "1" posts the
                            // other event instead, and other pairs post nothing but still show the
                            // gifts.
                            if (status.equals("1") && obtainedGift.getPrizeType().equals("1")) {
                                LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_QZ_", Boolean.class).post(true);
                            } else if ((status.equals("1") && obtainedGift.getPrizeType().equals("2"))
                                    || (status.equals("2") && obtainedGift.getPrizeType().equals("3"))) {
                                LiveEventBus.get("KEY_LIVE_ACTIVITYS_GET_BROADCAST_", Boolean.class).post(true);
                            }
                            dialog.showGifts(obtainedGift, gifts, status);
                        }
                    }
                } else {
                    // A null error shows an empty toast.
                    ToastUtils.show(ValueUtils.nullToEmpty(result.getError()));
                }
            }
        });

        // 其他实例领取后：关闭弹窗并重新加载数据
        LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_DATA_CHANGE_", Integer.class).observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer tag) {
                if (destroyed) return;
                // Null tags and this controller's own tag are ignored.
                if (tag != null && AnchorGiftController.this.hashCode() != tag) {
                    dismissDialog();
                    viewModel.loadGifts(new LiveActivitesRegisterVM.Flag(false));
                }
            }
        });

        LiveEventBus.get("KEY_LIVE_ACTIVITYS_REGISTER_HAS_SHOW_", Boolean.class).observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasShow) {
                if (destroyed) return;
                // The posted value is not read; any post counts, including this controller's own.
                giftShown = true;
            }
        });

        // 横竖屏切换：关闭弹窗时记录待显示标记，恢复时补显
        LiveEventBus.get("KEY_LIVE_DETAIL_ORIENTATION_CHANGED_" + activity.hashCode(), Boolean.class)
                .observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean closing) {
                // The key includes the activity's hashCode, so only events for this activity
                // arrive. True hides an open dialog and remembers it; false reopens it through
                // showIfPortrait, then clears the mark whatever showIfPortrait set.
                if (closing) {
                    if (dialog != null && dialog.isShowing()) {
                        dismissDialog();
                        pendingShow = true;
                    }
                } else {
                    if (pendingShow) {
                        showIfPortrait();
                    }
                    pendingShow = false;
                }
            }
        });
    }

    private void openLogin() {
        LoginParams params = new LoginParams();
        // Login starts with channel type "1" and this anchor's id, launched for a result with
        // request code 3002 on the activity.
        params.setChannelType("1");
        params.setAnchorId(anchorId);
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .withSerializable("params", params)
                .navigation(activity, 3002);
    }

    @Override
    public void show() {
        showIfPortrait();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Becoming visible hides the dialog; false does nothing.
        if (visible) {
            dismissDialog();
        }
    }

    @Override
    public void onRefresh(boolean needRefresh) {
        if (needRefresh) {
            // Acts only while the dialog is open. refreshGifts(true) closes it and reloads,
            // leaving any reopening to the gifts observer.
            if (dialog != null && dialog.isShowing()) {
                refreshGifts(true);
            }
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Set first so observer callbacks running after this point return early.
        destroyed = true;
        dismissDialog();
    }

    /**
     * 若当前为竖屏则立即显示，否则标记待显示。
     */
    public void showIfPortrait() {
        // Any non-portrait orientation only sets pendingShow; the dialog appears later when the
        // orientation event with false arrives.
        if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            pendingShow = true;
            return;
        }
        refreshGifts(false);
    }

    /**
     * 刷新礼品弹窗数据并显示。
     */
    public void refreshGifts(boolean force) {
        // An open dialog is always closed first, so the dialog reopens with the current list.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (force) {
            // A forced refresh never shows anything directly; the result goes through the gifts
            // observer.
            viewModel.loadGifts(new LiveActivitesRegisterVM.Flag(true));
        } else {
            if (gifts == null || gifts.isEmpty()) {
                // With an empty cache, the method loads instead and returns without showing, and
                // the gifts observer decides what happens next.
                viewModel.loadGifts(new LiveActivitesRegisterVM.Flag(false));
                return;
            }
            dialog.showWithGifts(gifts);
        }
    }
}
