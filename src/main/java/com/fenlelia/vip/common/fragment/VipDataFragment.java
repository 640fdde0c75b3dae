/*
 * Shows one VIP tier from the serialized VipData in the fragment arguments and runs the purchase
 * flow for it. initData reads the tier and fills the views through bindData, while updateUserInfo,
 * called from outside, supplies the buyer's balance, current tier and expiry. A buy tap compares
 * the two tiers' sorted values and may show a wait warning or switch warnings. It then checks the
 * balance and the top-up balance before a confirm dialog sends the request through VipDataVM.
 * initEvents observes the result on resultLiveData, then shows a success dialog and refreshes
 * VipHomeActivity or shows an error toast. Most labels, prices and thresholds depend on whether
 * the purchase renews a membership that is still valid.
 */
package com.fenlelia.vip.common.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.common.ChannelConfig;
import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.data.live.UserVipInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.VipData;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.activity.VipHomeActivity;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.dialog.CommonPaySuccessDialog;
import com.fenlelia.vip.common.vm.VipDataVM;
import com.fenlelia.vip.common.widget.RoundShapeView;

import toast.ToastUtils;

import java.util.List;

import app.link.MatchNavigator;
import app.resources2.DimenResources;
import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.util.DateUtils;
import app.util.ImageLoader;
import app.util.StringUtils;

public class VipDataFragment extends BaseFragment {

    private VipData vipData;
    /**
     * Starts as an empty instance so the getters can be called before updateUserInfo arrives;
     * updateUserInfo only ever replaces it with a non-null value.
     */
    private UserVipInfo userInfo = new UserVipInfo();

    private VipDataVM viewModel;

    private ImageView avatarImage;
    private ImageView animImage;
    private TextView mountText;
    private TextView discountText;
    private ImageView badgeImage;
    private TextView nobleText;
    private TextView talkText;
    private TextView seatText;
    private LinearLayout colorContainer;
    /**
     * One params object is shared by every color dot: a dp_4 square with a dp_4 left margin.
     */
    private LinearLayout.LayoutParams colorParams;
    private TextView broadcastText;
    private LinearLayout hornLayout;
    private TextView hornText;
    private TextView priceFirstText;
    private TextView priceRenewText;

    private TextView balanceText;
    private TextView anchorText;
    private TextView buyButton;

    public static VipDataFragment newInstance(VipData config) {
        Bundle bundle = new Bundle();
        // Stored under "config", the same key initData reads back.
        bundle.putSerializable("config", config);
        VipDataFragment fragment = new VipDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mdl;
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // initEvents and showConfirmDialog both use viewModel, so this must have run before either
        // of them.
        viewModel = getViewModel2(VipDataVM.class);
    }

    @Override
    protected void initViews() {
        avatarImage = (ImageView) findView(IdRes2.am);
        animImage = (ImageView) findView(IdRes2.ay);
        mountText = (TextView) findView(IdRes2.a5);
        discountText = (TextView) findView(IdRes2.a2);
        badgeImage = (ImageView) findView(IdRes2.a7);
        nobleText = (TextView) findView(IdRes2.ae);
        talkText = (TextView) findView(IdRes2.ar);
        seatText = (TextView) findView(IdRes2.ak);
        colorContainer = (LinearLayout) findView(IdRes2.a4);
        // getDimension returns pixels as a float; the cast drops the fraction.
        int dp4 = (int) getResources().getDimension(DimenResources.dp_4);
        colorParams = new LinearLayout.LayoutParams(dp4, dp4);
        colorParams.leftMargin = dp4;
        broadcastText = (TextView) findView(IdRes2.a0);
        hornLayout = (LinearLayout) findView(IdRes2.a8);
        hornText = (TextView) findView(IdRes2.ai);
        priceFirstText = (TextView) findView(IdRes2.al);
        priceRenewText = (TextView) findView(IdRes2.kn);

        balanceText = (TextView) findView(IdRes2.k6);
        anchorText = (TextView) findView(IdRes2.kd);
        buyButton = (TextView) findView(IdRes2.kg);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Object temp = bundle.get("config");
            // The instanceof test also covers a missing key, where get returns null.
            if (temp instanceof VipData) {
                vipData = (VipData) temp;
            }
        }

        if (vipData == null) {
            // With no tier, bindData is skipped and vipData stays null.
            showPlaceholderError("");
        } else {
            showPlaceholderContent();
            bindData();
        }
    }

    @Override
    protected void initEvents() {
        // A null result and a failed result both end in a toast; a failure uses its own message
        // when it is not empty. Success shows the dialog and asks the host activity to reload.
        viewModel.resultLiveData.observe(this, data -> {
            if (data != null) {
                if (data.isSuccessed()) {
                    showSuccessDialog();
                    refreshHome();
                } else {
                    String errorMsg = data.getErrorMsg();
                    ToastUtils.show(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
                }
            } else {
                ToastUtils.show("网络出了小差，连接失败~");
            }
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBuyClick();
            }
        });

        TouchFeedback.INSTANCE.enableTouchShock(buyButton);

    }

    @Override
    protected void onViewClicked(View v) {

    }

    /**
     * Balances are held in hundredths: "123456" becomes 1234.56 before formatAmountWan. If
     * anything throws, the raw string is shown instead.
     */
    private String formatBalance(String balance) {
        try {
            double value = NumberUtils.parseDouble(balance) / 100.0;
            return StringUtils.formatAmountWan(String.valueOf(value));
        } catch (Exception e) {
            e.printStackTrace();
            return balance;
        }
    }

    /**
     * A null argument keeps the previous user data but still re-renders the views from it. The
     * views must already exist, so this must run after initViews.
     */
    public void updateUserInfo(UserVipInfo info) {
        // 更新用户数据
        if (info != null) {
            userInfo = info;
        }

        String balance = "球钻余额：" + formatBalance(userInfo.getBalance());
        balanceText.setText(balance);

        String anchorName = "由主播“" + userInfo.getAnchorName() + "”为你开通";
        anchorText.setText(anchorName);

        // The button label and the first-purchase price line use the same renewal-and-still-valid
        // test.
        buyButton.setText(isRenewal() && isVipValid() ? "续费" : "立即开通");

        priceFirstText.setVisibility(isRenewal() && isVipValid() ? View.GONE : View.VISIBLE);
    }

    private void bindData() {
        ImageLoader.displayResourceWithPlaceholder(avatarImage.getContext(), vipData.getPicResId(), avatarImage, DrawableIds.mgr);
        ImageLoader.displayUrlWithPlaceholder(animImage.getContext(), vipData.getAnimationUrl(), animImage, DrawableIds.mgr);

        mountText.setText(vipData.getMount());

        discountText.setText(vipData.getDiscount());

        nobleText.setText(vipData.getNoble());

        talkText.setText(vipData.getTalk());

        List<String> colors = vipData.getColorList();
        // Color.parseColor throws on a string it cannot read. Because the catch wraps the whole
        // loop, dots added before a bad entry stay and every entry after it is skipped.
        if (colors != null && !colors.isEmpty()) {
            try {
                for (String item : colors) {
                    RoundShapeView roundShapeView = new RoundShapeView(getActivity());
                    roundShapeView.setColor(Color.parseColor(item));
                    roundShapeView.setLayoutParams(colorParams);
                    colorContainer.addView(roundShapeView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        seatText.setText(vipData.getSeat());

        broadcastText.setText(vipData.getBroadCast());

        hornLayout.setVisibility(vipData.isHorn() ? View.VISIBLE : View.GONE);
        // The count is only shown when the tier has the horn; otherwise the row is hidden and its
        // text cleared.
        hornText.setText(vipData.isHorn() ? vipData.getTrumpetNum() + "个免费发送广告弹幕\n范围：所有直播间" : "");

        // Prices appear here in whole units, unlike the balances, which are stored in hundredths
        // and divided by 100.
        String priceFirst = "开通" + vipData.getName() + "：" + vipData.getFirstPrice() + "球钻/月";
        priceFirstText.setText(priceFirst);

        String priceRenew = "续费" + vipData.getName() + "：" + vipData.getRenewalPrice() + "球钻/月";
        priceRenewText.setText(priceRenew);
    }

    private void onBuyClick() {

        // These checks apply only to a holder whose membership is still valid. A target sorted
        // value lower than the current one shows the wait dialog. A higher value shows the switch
        // dialog, which leads to the buy dialog and then to the balance check. Equal values, or no
        // valid membership, go straight to the balance check. Example: current 3, target 2 shows
        // the wait dialog.
        if (userInfo.isVip() && isVipValid()) {
            int oldSorted = NumberUtils.parseInt(userInfo.getSorted());
            int currentSorted = NumberUtils.parseInt(vipData.getSorted());
            if (currentSorted < oldSorted) {
                showWaitDialog();
                return;
            } else if (currentSorted > oldSorted) {
                showSwitchDialog();
                return;
            }
        }

        checkBalanceAndBuy();
    }

    /**
     * 是否续费
     */
    private boolean isRenewal() {
        int oldSorted = NumberUtils.parseInt(userInfo.getSorted());
        int currentSorted = NumberUtils.parseInt(vipData.getSorted());
        // Renewal here only means the two sorted values parse to the same number; it does not
        // check whether the user is a VIP or whether the membership has expired.
        return oldSorted == currentSorted;
    }

    /**
     * vip是否有效
     */
    private boolean isVipValid() {
        // The expiry text is parsed with this exact pattern. The membership counts as valid only
        // when the expiry is strictly later than now.
        long valid = DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", userInfo.getExpireDate());
        return valid > System.currentTimeMillis();
    }

    private boolean isActivityGone() {
        FragmentActivity activity = getActivity();
        // Each dialog method checks this first, so no dialog is built for a missing or finishing
        // activity.
        return activity == null || activity.isFinishing();
    }

    private void showSuccessDialog() {
        if (isActivityGone()) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("恭喜您").append("\n");
        sb.append(vipData.getName()).append("贵族");
        sb.append(isRenewal() && isVipValid() ? "续费成功" : "开通成功！");

        CommonPaySuccessDialog dialog = new CommonPaySuccessDialog(getActivity(), sb.toString());
        dialog.setListener(new CommonPaySuccessDialog.ActionCallback() {
            @Override
            public void confirm() {
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showConfirmDialog() {
        if (isActivityGone()) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        // The amount and the verb both follow the same renewal-and-still-valid test as
        // checkBalanceAndBuy, so the confirmed price matches the one that was checked.
        sb.append("确定支付")
                .append(isRenewal() && isVipValid() ? vipData.getRenewalPrice() : vipData.getFirstPrice())
                .append("球钻")
                .append(isRenewal() && isVipValid() ? "续费" : "开通")
                .append("\n").append(vipData.getName()).append("贵族");
        CommonDialog dialog = new CommonDialog(getActivity(), "", sb.toString());
        dialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (userInfo == null || vipData == null) {
                    ToastUtils.show("网络出了小差，连接失败~");
                    return;
                }

                // Fires the purchase. Its outcome comes back only through resultLiveData, observed
                // in initEvents.
                viewModel.requestVipData(userInfo.getAnchorId(), userInfo.getChatId(), vipData.getId());
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setConfirmText("确定");
    }

    private void showSwitchDialog() {
        if (isActivityGone()) {
            return;
        }

        String nameBefore = userInfo.getName();
        String nameAfter = vipData.getName();

        CommonDialog dialog = new CommonDialog(getActivity(), "", "您已拥有" + nameBefore + "贵族身份,开通" + nameAfter + "贵族将失去" + nameBefore + "身份,确定要继续开通吗？");
        dialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Confirming the switch leads to a second warning, not yet to payment.
                showBuyDialog();
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setConfirmText("确定");
    }

    private void showBuyDialog() {
        if (isActivityGone()) {
            return;
        }

        String nameAfter = vipData.getName();
        CommonDialog dialog = new CommonDialog(getActivity(), "", "确定需要开通" + nameAfter + "贵族吗？将会给您带来损失哦！");
        dialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                }

                // After both warnings the balance check can still stop the purchase with a
                // recharge prompt.
                checkBalanceAndBuy();
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setConfirmText("确定");
    }

    private void showWaitDialog() {
        if (isActivityGone()) {
            return;
        }

        String nameBefore = userInfo.getName();
        String nameAfter = vipData.getName();
        CommonDialog dialog = new CommonDialog(getActivity(), "", "您已拥有" + nameBefore + "贵族身份，等" + nameBefore + "贵族身份到期才能开通贵族" + nameAfter, true);
        dialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setConfirmText("确定");
    }

    private void showRechargeDialog(String message) {
        // The channel setting chooses the path. The first shows a plain notice whose confirm only
        // dismisses and whose cancel does nothing; an empty message falls back to a default text.
        // The other shows a dialog whose confirm opens the wallet.
        if (!ChannelConfig.INSTANCE.isRechargeShown()) {
            // 直接弹出提示
            CommonDialog dialog = new CommonDialog(getContext(), "", TextUtils.isEmpty(message) ? "球钻余额不足" : message, true);
            dialog.setListener(new CommonDialog.ActionCallback() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                }

                @Override
                public void cancel() {
                }
            });
            dialog.show();
        } else {
            // 充值提醒后弹窗
            showMessageDialog("立即充值", message);
        }
    }

    private void showMessageDialog(String title, String message) {
        if (isActivityGone()) {
            return;
        }

        CommonDialog dialog = new CommonDialog(getActivity(), title, message);
        dialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                if (dialog != null) {
                    dialog.dismiss();
                }

                // The wallet opens only after this dialog is dismissed.
                MatchNavigator.openWallet(getActivity());
            }

            @Override
            public void cancel() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setConfirmText("确定");
    }

    private void checkBalanceAndBuy() {
        // Balances are in hundredths and prices in whole units, hence the ×100. Two checks must
        // both pass: the total balance and the top-up balance must each cover the cost. Example:
        // price "30" gives a cost of 3000; balance 5000 with top-up 2000 passes the first check,
        // fails the second and shows the top-up shortfall message.
        long balance = NumberUtils.parseLong(userInfo.getBalance());
        long charge = NumberUtils.parseLong(userInfo.getTopUpBalance());
        long costFirst = NumberUtils.parseLong(vipData.getFirstPrice()) * 100;
        long costRenew = NumberUtils.parseLong(vipData.getRenewalPrice()) * 100;
        // Renewing a still-valid membership is charged at the renewal price; every other case uses
        // the first-purchase price.
        if (isRenewal() && isVipValid()) {
            if (balance >= costRenew) {

                if (charge >= costRenew) {
                    showConfirmDialog();
                } else {
                    showRechargeDialog("充值球钻不足,非充值球钻仅能赠送礼物");
                }
            } else {
                showRechargeDialog("球钻余额不足,请前往充值");
            }

        } else {
            if (balance >= costFirst) {

                if (charge >= costFirst) {
                    showConfirmDialog();
                } else {
                    showRechargeDialog("充值球钻不足,非充值球钻仅能赠送礼物");
                }
            } else {
                showRechargeDialog("球钻余额不足,请前往充值");
            }
        }
    }

    private void refreshHome() {
        try {
            FragmentActivity activity = getActivity();
            // The reload happens only when the host is VipHomeActivity; any exception it throws is
            // printed and ignored.
            if (activity instanceof VipHomeActivity) {
                ((VipHomeActivity) activity).refreshData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
