/*
 * Runs the wallet's exchange tab. A three-column grid of six fixed amounts feeds an editable
 * amount field, and a fill-all control copies the host activity's balance into that field. The
 * exchange image button asks ChannelConfig for a URL and opens it in WebActivity. initEvents and
 * initData both use walletVM, so onPrepareData must have set it first. initData loads wallet info,
 * and its observer renders this month's withdrawal counts and quotas. When nicknameResult
 * succeeds, its observer posts KEY_WALLET_COUNT, which makes WalletTabFragment reload its amount,
 * then clears the field and reloads wallet info.
 */
package com.fenlelia.vip.user.ui.account.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ChannelConfig;
import app.common.ResultListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.user.adapter.WalletMoneyExchangeTabAdapter;
import com.fenlelia.vip.user.data.WInfoBean;
import com.fenlelia.vip.user.data.WMList;
import com.fenlelia.vip.user.ui.account.activity.WAActivity;
import com.fenlelia.vip.user.ui.account.activity.vm.WalletVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.res3.LayoutIds;
import app.res3.StringIds;
import res.ViewIds;

import app.livedata.LiveDataResult;

import app.util.StringUtils;

public class WalletTabExchangeFragment extends BaseFragment {

    private RecyclerView amountGrid;

    private EditText amountInput;

    private WalletMoneyExchangeTabAdapter amountAdapter;

    private TextView balanceView;

    private WalletVM walletVM;

    /**
     * Builds a fresh list on each call: 100 to 600 in steps of 100, with only the first marked
     * selected. initViews calls it twice, once for the adapter and once to seed the field with
     * "100", so the two lists are separate objects.
     */
    private List<WMList> getDefaultAmounts() {
        ArrayList<WMList> amounts = new ArrayList<>();

        amounts.add(new WMList("100", true));
        amounts.add(new WMList("200", false));
        amounts.add(new WMList("300", false));
        amounts.add(new WMList("400", false));
        amounts.add(new WMList("500", false));
        amounts.add(new WMList("600", false));
        return amounts;
    }

    /**
     * Acts only when the host is a WAActivity; otherwise the tap does nothing. The balance text is
     * parsed as a double and cast to int, which drops the fraction, so "123.9" fills "123". The
     * cursor then moves to the end of the new text.
     */
    private void fillBalance(View view) {
        if (getActivity() instanceof WAActivity) {
            WAActivity act = (WAActivity) getActivity();
            String text = act.getBalanceText();
            int value = (int) NumberUtils.parseDouble(text);
            amountInput.setText(value + "");
            amountInput.setSelection(amountInput.getText().toString().length());
        }
    }

    /**
     * Keeps exactly one item selected. The tapped position is marked and its money is copied into
     * the field, every other item is unmarked, then the whole grid is redrawn.
     */
    private void selectAmount(BaseQuickAdapter adapter, View view, int position) {
        List<WMList> datas = adapter.getData();
        for (int index = 0; index < datas.size(); index++) {
            WMList dat = datas.get(index);
            if (index == position) {
                dat.setSelect(true);
                amountInput.setText(datas.get(index).getMoney());
            } else {
                dat.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Bound to the exchange button; the view argument only matches the click listener signature. A
     * failure shows the listener's message, or the exchange_url_error string when that message is
     * empty. A success with an empty URL shows the same error string.
     */
    private void requestAgreement(View view) {
        ChannelConfig.INSTANCE.requestChannelInfo(new ResultListener() {
            @Override
            public void onFailed(@Nullable Integer i, @Nullable String s) {
                showMessage(TextUtils.isEmpty(s) ? ResourceUtils.getString(StringIds.exchange_url_error) : s);
            }

            @Override
            public void onSuccess(@Nullable String s) {
                if (!StringUtils.isNullOrEmpty(s)) {
                    // Opens the returned URL with the exchange_title string as the page title.
                    WebActivity.startWebWithBack(
                            getContext(),
                            s,
                            ResourceUtils.getString(StringIds.exchange_title),
                            true,
                            false,
                            1
                    );
                } else {
                    showMessage(
                            ResourceUtils.getString(StringIds.exchange_url_error)
                    );
                }
            }
        });
    }

    /**
     * The arguments bundle is empty, because the fragment takes no parameters.
     */
    public static WalletTabExchangeFragment newInstance() {

        Bundle args = new Bundle();

        WalletTabExchangeFragment fragment = new WalletTabExchangeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Returns "0" when called before initViews has bound the field. Otherwise it returns the raw
     * field text, which may be empty or non-numeric.
     */
    public String getAmountText() {
        if (amountInput == null) {
            return "0";
        }
        return amountInput.getText().toString();
    }

    @Override
    protected void initEvents() {
        // The count is shown as used/total, where total is drawTimesMonth plus adWNum, so 2 and 3
        // give "2/5". Both quota values pass through NumberUtils.divide2 with "100" and 0 before
        // being joined as cost/total. The formatted string is parsed as HTML. Any exception while
        // building the text is swallowed and the previous text stays; a failed result only toasts
        // its error.
        walletVM.walletInfoResult.observe(this, new Observer<LiveDataResult<WInfoBean>>() {
            @Override
            public void onChanged(LiveDataResult<WInfoBean> amountLiveDataResult) {
                if (amountLiveDataResult.isSuccessed()) {
                    try {
                        // 本月提现次数
                        String last_times = amountLiveDataResult.getData().drawTimesMonth + "/" + NumberUtils.add(amountLiveDataResult.getData().drawTimesMonth, amountLiveDataResult.getData().adWNum + "");
                        // 本月提现额度
                        String cost = String.valueOf(NumberUtils.divide2(amountLiveDataResult.getData().drawQuotaMonth, "100", 0));

                        String total = String.valueOf(NumberUtils.divide2(amountLiveDataResult.getData().adWAmount, "100", 0));

                        String quota_text = cost + "/" + total;
                        balanceView.setText(Html.fromHtml(
                                String.format(
                                        getResources().getString(StringIds.wallet_withdraw_info_format),
                                        last_times,
                                        quota_text
                                )
                            )
                        );
                    } catch (Exception ignored) {
                    }
                } else {
                    ToastUtils.show(amountLiveDataResult.getErrorMsg());
                }
            }
        });

        // On success the result's data string is used as the toast text.
        walletVM.nicknameResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> dataResult) {
                if (dataResult.isSuccessed()) {
                    // Any observer of KEY_WALLET_COUNT refreshes; WalletTabFragment reruns
                    // loadAmount on it.
                    LiveEventBus.get("KEY_WALLET_COUNT", String.class).post("");
                    ToastUtils.show(dataResult.getData());
                    amountInput.setText("");
                    walletVM.loadWalletInfo();
                } else {
                    ToastUtils.show(
                            TextUtils.isEmpty(dataResult.getErrorMsg()) ? "兑换失败"
                                    : dataResult.getErrorMsg()
                    );
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_wallet_exchange;
    }

    @Override
    protected void initData() {
        walletVM.loadWalletInfo();
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        // Must be set before initEvents and initData, because both dereference walletVM.
        walletVM = getViewModelOfActivity(WalletVM.class, getActivity());
    }

    @Override
    protected void initViews() {
        amountGrid = findViewOrNull(ViewIds.rv_money);
        amountInput = findViewOrNull(ViewIds.et_money);
        ImageView exchangeBtn = findViewOrNull(ViewIds.iv_exchange);
        balanceView = findViewOrNull(ViewIds.tv_withdraw_info);
        findViewOrNull(ViewIds.fill_all).setOnClickListener(this::fillBalance);

        amountAdapter = new WalletMoneyExchangeTabAdapter(getDefaultAmounts());

        // Three columns, so the six presets sit in two rows.
        amountGrid.setLayoutManager(
                new GridLayoutManager(
                        getContext(),
                        3
                )
        );

        amountGrid.setAdapter(amountAdapter);

        amountAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectAmount(adapter, view, position);
        });

        // Seeds the field with the first preset, which matches the item getDefaultAmounts marks
        // selected.
        amountInput.setText(getDefaultAmounts().get(0).getMoney());

        exchangeBtn.setOnClickListener(this::requestAgreement);
    }
}
