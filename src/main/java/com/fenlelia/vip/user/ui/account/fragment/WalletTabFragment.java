/*
 * Runs the wallet's recharge tab: the user picks a payment tab, then a preset amount or a typed
 * one, and a recharge is placed through the WalletVM taken from the host activity. initData loads
 * the tab list and the amount. The tab list observer selects the first tab, and updateMoneyList
 * fills the presets, shows or hides the custom field and resets selectedMoney. A recharge request
 * starts only from the showRechargeResult observer, which runs submitRecharge's checks. The
 * rechargeResult observer then sends WX_APP and ALIPAY_MOBILE to native payment through
 * PaymentManager, and every other channel to WWebActivity with a pay URL. selectedMoney and
 * customAmountMode are shared by the preset taps, the input's touch and text listeners, and
 * submitRecharge.
 */
package com.fenlelia.vip.user.ui.account.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.common.api.ApiUrls;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.user.adapter.WalletMoneyTabAdapter;
import com.fenlelia.vip.user.adapter.WalletTabAdapter;
import com.fenlelia.vip.user.data.Amount;
import com.fenlelia.vip.user.data.RechargeEntity;
import com.fenlelia.vip.user.data.WMList;
import com.fenlelia.vip.user.data.WTabList;
import com.fenlelia.vip.user.ui.account.activity.WWebActivity;
import com.fenlelia.vip.user.ui.account.activity.vm.WalletVM;
import com.fenlelia.vip.user.ui.ticket.BallTicketBuyActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import payment.PayListener;
import payment.PaymentManager;
import payment.PayOrder;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.res3.LayoutIds;
import app.res3.StringIds;
import res.ViewIds;

import app.livedata.LiveDataResult;

import app.strings.StringConstants;

public class WalletTabFragment extends BaseFragment {
    /**
     * Read in onPreInit under the keys "uid" and "mount", which must match the keys newInstance
     * writes.
     */
    private long uid;
    private double amount;

    private TextView protocolView;

    private RecyclerView tabRecycler;

    private EditText amountInput;

    private WalletVM walletVM;

    /**
     * The same list objects back the adapters below. Observers therefore change these lists in
     * place and notify the adapters, rather than replacing the lists.
     */
    private List<WTabList> tabList = new ArrayList<>();

    private WalletTabAdapter tabAdapter = new WalletTabAdapter(tabList);

    private List<WMList> moneyList = new ArrayList<>();

    private WalletMoneyTabAdapter moneyAdapter = new WalletMoneyTabAdapter(moneyList);

    /**
     * The amount sent to recharge. It comes from a tapped preset or from the typed text, and it
     * takes the input's text when the input is touched.
     */
    private String selectedMoney = "";

    /**
     * Index of the tab currently marked selected, kept so that a tab tap can unmark it before
     * marking the new one.
     */
    private int selectedTabIndex = 0;

    private WTabList selectedTab;

    private TextView descriptionView;

    private int payChannel;
    private PaymentManager paymentManager;

    /**
     * True after the input is touched and false after a preset tap. Only in this mode does
     * submitRecharge check the min-max range.
     */
    private boolean customAmountMode = false;

    public static WalletTabFragment newInstance(long uid, double amount) {
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putDouble("mount", amount);
        WalletTabFragment fragment = new WalletTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires selectedTab to be set. selectedMoney becomes the tab's first preset, or "" if the
     * tab has none. Clearing the field below fires onTextChanged, where parsing "" throws and is
     * caught before selectedMoney is assigned, so the preset value survives. The hint shows the
     * tab's range, so min 10 and max 5000 give (10-5000).
     */
    private void updateMoneyList() {
        moneyList.clear();
        if (selectedTab.replayMoneyList() != null && selectedTab.replayMoneyList().size() > 0) {
            moneyList.addAll(selectedTab.replayMoneyList());
            selectedMoney = moneyList.get(0).getMoney();
        } else {
            selectedMoney = "";
        }
        moneyAdapter.notifyDataSetChanged();
        amountInput.setVisibility(selectedTab.getIsCustomize() == 1 ? View.VISIBLE : View.GONE);
        int min = selectedTab.getMinAmount();
        int max = selectedTab.getMaxAmount();
        amountInput.setHint("请输入购" + StringConstants.DIAMOND_PREFIX + "钻数量（" + min + "-" + max + "）");
        amountInput.setText("");
    }

    /**
     * Adds a line break after each full-width full stop, then folds each pair of newlines into
     * one. For example, "A。\nB。" becomes "A。\n\nB。\n" and then "A。\nB。\n".
     */
    private String formatDescription(String description) {
        return description.replace("。", "。\n").replace("\n\n", "\n");
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. No tab returns
     * silently, an empty amount on a customizable tab is invalid, any other empty amount is
     * reported as empty, and zero is rejected. In custom mode on a customizable tab, a value
     * outside min-max is invalid, so 5 fails a range of 10-5000. A tab with no channel id is
     * rejected last. The amount is sent as an int via NumberUtils.parseInt, and the loading dialog
     * stays up until rechargeResult fires.
     */
    private void submitRecharge() {
        String aMount = selectedMoney;
        if (selectedTab == null) {
            return;
        }
        if (selectedTab.getIsCustomize() == 1 && TextUtils.isEmpty(aMount)) {
            ToastUtils.show(ResourceUtils.getString(StringIds.recharge_amount_invalid));
            return;
        }
        if (TextUtils.isEmpty(aMount)) {
            ToastUtils.show(ResourceUtils.getString(StringIds.recharge_amount_empty));
            return;
        }
        if (Double.parseDouble(aMount) == 0) {
            ToastUtils.show(ResourceUtils.getString(StringIds.recharge_amount_zero));
            return;
        }
        if (customAmountMode && selectedTab.getIsCustomize() == 1
                && (Double.parseDouble(aMount) > selectedTab.getMaxAmount() || Double.parseDouble(aMount) < selectedTab.getMinAmount())) {
            ToastUtils.show(ResourceUtils.getString(StringIds.recharge_amount_invalid));
            return;
        }

        if (selectedTab == null || TextUtils.isEmpty(selectedTab.getChannelId())) {
            ToastUtils.show(ResourceUtils.getString(StringIds.recharge_channel_empty));
            return;
        }

        showLoadingDialogWithText(ResourceUtils.getString(StringIds.loading));
        walletVM.recharge(selectedTab.getChannelId(), NumberUtils.parseInt(aMount), StringConstants.RECHARGE_PARAM, StringConstants.RECHARGE_PARAM);
    }

    private void startPay(RechargeEntity entity) {

        PayOrder order = new PayOrder();
        order.setOrderInfo(entity.getPayParams());

        // Only WX_APP and ALIPAY_MOBILE reach this method; anything other than WX_APP maps to 3.
        // The manager is kept so onDestroyView releases the same one.
        payChannel = selectedTab.getChannelId().equals("WX_APP") ? 1 : 3;
        paymentManager = PaymentManager.create(payChannel);
        // Only code -110 on channel 1 gets a toast. Every other error opens BallTicketBuyActivity
        // for the order, as success does, but with false instead of true.
        paymentManager.pay(getActivity(), order, new PayListener() {
            @Override
            public void onError(int channel, int code, String msg) {
                if(code == -110 && channel == 1) {
                    showToast("未安装微信");
                } else {
                    BallTicketBuyActivity.start(getActivity(), entity.getPayOrderId(), false);
                }
            }

            @Override
            public void onSuccess(int channel) {
                BallTicketBuyActivity.start(getActivity(), entity.getPayOrderId(), true);
            }
        });
    }

    @Override
    protected void initEvents() {
        // refresh money
        LiveEventBus.get("KEY_WALLET_COUNT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String amountLiveDataResult) {
                // KEY_WALLET_COUNT is posted by WalletTabExchangeFragment after a successful
                // exchange. The posted string is ignored and only loadAmount reruns.
                walletVM.loadAmount();
            }
        });

        walletVM.tabListResult.observe(this, new Observer<LiveDataResult<List<WTabList>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WTabList>> amountLiveDataResult) {
                // A failed or empty result leaves the current tabs and selection as they are. On
                // success the first tab is selected and marked, while other tabs keep whatever
                // select flag the data carried.
                boolean succeed = amountLiveDataResult.isSuccessed() && amountLiveDataResult.getData() != null && amountLiveDataResult.getData().size() > 0;
                if (succeed) {
                    selectedTabIndex = 0;
                    tabList.clear();
                    tabList.addAll(amountLiveDataResult.getData());
                    selectedTab = tabList.get(selectedTabIndex);
                    tabList.get(selectedTabIndex).setSelect(true);
                    tabAdapter.setNewData(tabList);
                    updateMoneyList();
                }
            }
        });

        walletVM.amountResult.observe(this, new Observer<LiveDataResult<Amount>>() {
            @Override
            public void onChanged(LiveDataResult<Amount> amountLiveDataResult) {
                try {
                    // A null description hides the view, then formatDescription throws on it and
                    // the catch leaves the old text in place. A null data object is also absorbed
                    // by the catch.
                    if (amountLiveDataResult.isSuccessed()) {
                        descriptionView.setVisibility(
                                TextUtils.isEmpty(amountLiveDataResult.getData().getDescription()) ? View.GONE : View.VISIBLE
                        );
                        String text = formatDescription(amountLiveDataResult.getData().getDescription());
                        descriptionView.setText(text);
                    }
                } catch (Exception ignored) {
                }
            }
        });

        walletVM.rechargeResult.observe(this, new Observer<LiveDataResult<RechargeEntity>>() {
            @Override
            public void onChanged(LiveDataResult<RechargeEntity> amountLiveDataResult) {
                // Hidden on every result, success or failure, to close the dialog shown in
                // submitRecharge.
                hideLoadingDialog();
                if (amountLiveDataResult.isSuccessed()) {
                    RechargeEntity entity = amountLiveDataResult.getData();

                    if (selectedTab == null) {
                        return;
                    }

                    // The channel is read from selectedTab when the result arrives, not when the
                    // request was sent.
                    if (selectedTab.getChannelId().equals("WX_APP") || selectedTab.getChannelId().equals("ALIPAY_MOBILE")) {
                        startPay(entity);
                    } else {
                        if (amountLiveDataResult.getData() == null || amountLiveDataResult.getData().getData() == null) {
                            return;
                        }
                        String mOrigin = amountLiveDataResult.getData().getData().getPay_url();
                        String mHB5 = amountLiveDataResult.getData().getData().getPayUrl();

                        // The four KJ_ channels use the pay_url field and every other web channel
                        // uses payUrl. selectedMoney and the order id are passed to WWebActivity
                        // along with the URL.
                        final boolean ishb5 = selectedTab.getChannelId().equals("KJ_H5") || selectedTab.getChannelId().equals("KJ_ALIPAY_WAPH5") || selectedTab.getChannelId().equals("KJ_WX_MINI") || selectedTab.getChannelId().equals("KJ_KJZFXD");
                        String payUrl = ishb5 ? mOrigin : mHB5;

                        WWebActivity.start(getActivity(), payUrl, selectedMoney, entity.getPayOrderId());
                    }
                } else {
                    String error = amountLiveDataResult.getErrorMsg();
                    ToastUtils.show(TextUtils.isEmpty(error) ? ResourceUtils.getString(StringIds.recharge_failed) : error);
                }
            }
        });

        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the preset that is already selected does nothing, so the field is not
                // cleared.
                if (moneyList.get(position).isSelect()) {
                    return;
                }
                for (WMList mList : moneyList) {
                    mList.setSelect(false);
                }
                if (moneyList.size() > position) {
                    moneyList.get(position).setSelect(true);
                    customAmountMode = false;
                    selectedMoney = moneyList.get(position).getMoney();
                }
                // Clearing the field fires onTextChanged, whose parse of "" throws and is caught,
                // so the preset just stored in selectedMoney is kept.
                amountInput.setText("");
                amountInput.clearFocus();
                adapter.notifyDataSetChanged();
            }
        });

        // Touching the input, rather than focusing it, switches to custom mode. Presets are
        // deselected and the amount follows the typed text. Returning false lets the
        // EditText still handle the touch.
        amountInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (moneyAdapter.getData().size() > 0) {
                    for (WMList mWmlist : moneyAdapter.getData()) {
                        mWmlist.setSelect(false);
                    }
                    moneyAdapter.notifyDataSetChanged();
                }
                selectedMoney = amountInput.getText().toString();
                customAmountMode = true;
                return false;
            }
        });

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String charString = s.toString();
                try {
                    // Above the max, the text loses its last character only when it has more
                    // digits than the max: with max 5000, "50001" becomes "5000". "6000" has the
                    // same length, so it stays and is left for submitRecharge's range check. The
                    // setText call re-enters this method with the shorter text. Empty or
                    // non-numeric text, or a missing tab, throws into the catch and leaves
                    // selectedMoney unchanged.
                    if (Integer.parseInt(s.toString()) > selectedTab.getMaxAmount()) {
                        if (charString.length() > String.valueOf(selectedTab.getMaxAmount()).length()) {
                            String strNew = charString.subSequence(0, s.length() - 1).toString();
                            amountInput.setText(strNew);
                            amountInput.setSelection(s.length() - 1);
                        }
                        ToastUtils.show(ResourceUtils.getString(StringIds.recharge_amount_max) + selectedTab.getMaxAmount());
                    }
                    selectedMoney = amountInput.getText().toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        walletVM.showRechargeResult.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> booleanLiveDataResult) {
                // getData() is unboxed, so true submits the recharge and false shows the
                // unavailable message.
                if (booleanLiveDataResult.getData()) {
                    submitRecharge();

                } else {
                    ToastUtils.showRes(StringIds.recharge_unavailable);
                }
            }
        });

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the selected flag from the old index to the tapped one and reloads that
                // tab's presets. This also resets selectedMoney and clears the field.
                tabList.get(selectedTabIndex).setSelect(false);
                selectedTabIndex = position;
                tabList.get(selectedTabIndex).setSelect(true);
                selectedTab = tabList.get(selectedTabIndex);
                adapter.notifyDataSetChanged();
                updateMoneyList();
            }
        });

        protocolView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the recharge agreement URL from ApiUrls in WebActivity.
                WebActivity.startWeb(context, ApiUrls.getRechargeAgreementUrl(), "示例平台充值服务协议", true, 0);
            }
        });
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (getArguments() != null) {
            uid = getArguments().getLong("uid");
            amount = getArguments().getDouble("mount");
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_wallet_tab;
    }

    @Override
    protected void initData() {
        // loadAmount feeds the description view, and loadTabList feeds the tab and preset lists.
        walletVM.loadAmount();
        walletVM.loadTabList();
    }

    @Override
    protected void onPrepareData() {
        walletVM = getViewModelOfActivity(WalletVM.class, getActivity());
    }

    @Override
    protected void initViews() {
        protocolView = findViewOrNull(ViewIds.tv_protocol);
        tabRecycler = findView(ViewIds.rv_tab);
        tabRecycler.setAdapter(tabAdapter);
        descriptionView = findViewOrNull(ViewIds.tv_description);

        RecyclerView moneyRecycler = findViewOrNull(ViewIds.rv_money);
        moneyRecycler.setAdapter(moneyAdapter);

        amountInput = findViewOrNull(ViewIds.et_money);
        // A generic hint until the first tab arrives; updateMoneyList then replaces it with that
        // tab's range.
        amountInput.setHint(StringConstants.AMOUNT_HINT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the manager of the last payment started; null if none started.
        if (paymentManager != null) {
            paymentManager.onDestroy();
        }
    }
}
