/*
 * Drives the invitation dialog for one activity. The constructor stores the banner info in
 * LiveActivitiesInviteVM, builds the dialog and loads invites at once. The invites observer copies
 * every result into the cached list and pushes it to the dialog, whether or not it is showing.
 * show opens the dialog with the cached list and then reloads. A receive click submits one item
 * through the view model, marks it locally on success and broadcasts a change event. The detail
 * button opens a web page, and the share button opens the share sheet or sends logged-out users to
 * login.
 */
package app.live2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.common.api.WebPageUrls;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.sharesdk.ShareLauncher;
import com.fenlelia.vip.main.vm.LiveActivitiesInviteVM;
import com.fenlelia.vip.main.widget.LiveActivitiesInviteDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import callback2.OwnerResultCallback;
import app.livedata.LiveDataResult;
import res.StringIds;
import app.res.ViewIds;
import share.ShareParams;
import app.strings.StringConstants;
import toast.ToastUtils;

/**
 * 邀请函弹窗控制。
 */
public class LiveInviteController implements LiveDialogController {

    private FragmentActivity activity;
    private LiveActivitiesInviteVM viewModel;
    private LiveActivitiesInviteDialog dialog;
    /**
     * Never null once a result arrives; a failed result gives an empty list.
     */
    private List<LiveActivitiesInvite> invites = new ArrayList<>();
    /**
     * Set by onDestroy; the invites observer then drops late results.
     */
    private boolean destroyed = false;

    public LiveInviteController(FragmentActivity activity, CommonBannerInfo bannerInfo) {
        this.activity = activity;
        this.viewModel = ResourceUtils.getViewModel(activity, LiveActivitiesInviteVM.class);
        // Stored without a null check; share later reads the link from this banner info.
        this.viewModel.setBannerInfo(bannerInfo);
        this.dialog = new LiveActivitiesInviteDialog(activity);
        bindListeners();
    }

    private void showDetail() {
        if (activity == null || activity.isFinishing()) return;
        // Guarded so no page opens from a finishing activity.
        WebActivity.startWeb(activity, WebPageUrls.getActivityDetailUrl(), "活动详情", true, -1);
    }

    private void bindListeners() {
        viewModel.loadInvites();

        viewModel.invites.observe(activity, new Observer<LiveDataResult<List<LiveActivitiesInvite>>>() {
            @Override
            public void onChanged(LiveDataResult<List<LiveActivitiesInvite>> result) {
                if (destroyed || result == null || activity == null || activity.isFinishing()) {
                    return;
                }
                if (result.isSuccess()) {
                    invites = result.getData();
                    if (invites == null) invites = new ArrayList<>();
                } else {
                    invites = new ArrayList<>();
                }
                refreshList();
            }
        });

        dialog.setOnDetailClickListener(new LiveActivitiesInviteDialog.OnDetailClickListener() {
            @Override
            public void onDetailClick() {
                showDetail();
            }
        });
        dialog.setOnShareClickListener(new LiveActivitiesInviteDialog.OnShareClickListener() {
            @Override
            public void onShareClick() {
                share();
            }
        });
        dialog.setOnItemChildClickListener(new LiveActivitiesInviteDialog.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Only the receive button of an item with status "1" submits. Disabling the
                    // view blocks repeat taps until either callback enables it again.
                    if (ViewIds.btnReceive == view.getId()) {
                        final LiveActivitiesInvite item = (LiveActivitiesInvite) adapter.getData().get(position);
                        if (item != null && "1".equals(item.getStatus())) {
                            view.setEnabled(false);
                            viewModel.submitInvite(item.getActivityId(), item.getId(),
                                    new OwnerResultCallback<String>(activity) {
                                @Override
                                public void onSuccess(String s) {
                                    view.setEnabled(true);
                                    ToastUtils.show("领取成功");
                                    item.setStatus("2");
                                    // The clicked position is not reused. The item is looked up
                                    // again, so a changed list refreshes the right row, and a
                                    // missing item refreshes nothing.
                                    int index = adapter.getData().indexOf(item);
                                    if (index >= 0) {
                                        adapter.notifyItemChanged(index);
                                    }
                                    // The empty Intent carries no data and serves only as a change
                                    // signal to listeners on this key.
                                    LiveEventBus.get("KEY_LIVE_ACTIVITIES_INVITE_DATA_CHANGE_",
                                            Intent.class).post(new Intent());
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    view.setEnabled(true);
                                    // An empty or null message falls back to a fixed
                                    // network-failure text.
                                    ToastUtils.show(
                                            TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Failures from the cast or the list lookup are printed and swallowed, so a
                    // bad tap leaves the dialog as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    private void refreshList() {
        if (dialog != null) {
            dialog.updateActivities(invites);
        }
    }

    private void share() {
        if (activity == null || activity.isFinishing()) return;
        if (!UserSession.isLoggedIn()) {
            // Logged-out users go to login without params, and nothing is shared.
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity);
            return;
        }
        String shareTitle = ResourceUtils.getShareName();
        // The share text is a string resource formatted with the share name in both slots,
        // followed by fixed text. The banner link fills both URL arguments below.
        String shareContent = ResourceUtils.getString(
                StringIds.shareContentFormat,
                shareTitle, shareTitle) + "分" + StringConstants.SHARE_TEXT + "\uff0c\u64a9\u4e3b\u64ad";
        ShareLauncher.share(activity,
                new ShareParams(shareContent, viewModel.getBannerInfo().getLink(),
                        shareContent, "", viewModel.getBannerInfo().getLink(), "0", "5"));
    }

    @Override
    public void show() {
        if (dialog != null) {
            // Cached invites appear at once; the reload's result then replaces them through the
            // invites observer.
            dialog.show();
            refreshList();
            viewModel.loadInvites();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            dismissDialog();
        }
    }

    @Override
    public void onRefresh(boolean needRefresh) {
        if (needRefresh) {
            // Reloads whether or not the dialog is open.
            viewModel.loadInvites();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Set first so results arriving after destruction are ignored by the invites observer.
        destroyed = true;
        dismissDialog();
    }
}
