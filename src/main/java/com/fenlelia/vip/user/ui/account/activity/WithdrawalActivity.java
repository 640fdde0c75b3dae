/*
 * Withdrawal hub: shows the balance, sets the available-amount label, and routes to the consumer
 * purse, bank card and Alipay entries. initViewModel sends four view-model requests. The purse
 * result and the two account-bound checks each call onLoadFinished, which counts pendingLoads down
 * from 3 and shows the balance or a placeholder at zero. The two bound flags decide whether an
 * entry opens the account list or a bind screen. LiveEventBus events recheck a flag after a bind
 * and replace the balance on a refresh event. viewModel must be set in onPostPresenterInit before
 * initData registers observers on it.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.data.PurseData;
import com.fenlelia.vip.user.data.WitdraData;
import com.fenlelia.vip.user.ui.account.activity.vm.WithdrVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import app.livedata.LiveDataResult;

import app.strings.StringConstants;

/**
 * Registered under this route path, so it can be opened by routing as well as through start.
 */
@Route(path = "/USER/WithdrawalActivityNews")
public class WithdrawalActivity extends SystemBarActivity {

    private TextView availableText;
    private TextView balanceView;
    private PlaceholderView placeholderView;
    private CommonTitleBar titleBar;
    /**
     * Counts results still expected before the first screen state is shown.
     */
    private int pendingLoads = 0;
    private WithdrVM viewModel;
    /**
     * Keeps the latest purse result, because onLoadFinished may run after a bound check that
     * arrives later than the purse.
     */
    private LiveDataResult<PurseData> purseData = new LiveDataResult<>();
    private boolean hasAliPayBound = false;
    private boolean hasBankBound = false;

    private void showBalance(PurseData data) {
        balanceView.setText(data.getBalance());
    }

    /**
     * Launches with the given intent flags; any exception from startActivity is printed and
     * swallowed.
     */
    public static void start(Activity activity, int flags) {
        try {
            Intent intent = new Intent(activity, WithdrawalActivity.class);
            intent.addFlags(flags);
            activity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Acts only when the counter reaches exactly zero. The three results take it to 2, 1 and then
     * 0, so the screen state is set once. A later recheck after a bind event takes it to -1, so
     * only the bound flag changes.
     */
    private void onLoadFinished() {
        pendingLoads--;
        if (0 == pendingLoads) {
            this.dismissLoading();
            // Success with data shows the balance. A failure shows the empty placeholder with the
            // error message, and success without data shows the error placeholder with the
            // purse-empty text.
            if (purseData.isSuccessed() && null != purseData.getData()) {
                this.showBalance(purseData.getData());
            } else if (!purseData.isSuccessed()) {
                this.showPlaceholderEmpty(purseData.getErrorMsg());
            } else
                this.showPlaceholderError(ResourceUtils.getString(StringIds.purse_data_empty));
        }
    }



    @Override
    protected void initData() {
        LiveEventBus.get("KEY_REFRESH_WITHDRAWAL_ACTIVITY", WitdraData.class).observe(this, new Observer<WitdraData>() {
            @Override
            public void onChanged(WitdraData witdraData) {
                // A refresh event replaces the balance text with the event's remaining amount,
                // without a new purse request.
                balanceView.setText(witdraData.getLeftAmount());
            }
        });

        this.findViewById(ViewIds.consumer_purse_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The consumer purse is opened with type 0 and no account.
                WdConsumerPurseActivity.start(WithdrawalActivity.this, 0, "");
            }
        });
        this.findViewById(ViewIds.bank_card_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bound bank card opens the account list for type 2; otherwise the bank card
                // bind screen opens with true.
                if (hasBankBound)
                    WithdrawAccountListActivity.start(WithdrawalActivity.this, 2);
                else
                    BindBankCardActivity.start(WithdrawalActivity.this, true);
            }
        });
        this.findViewById(ViewIds.alipay_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasAliPayBound)
                    WithdrawAccountListActivity.start(WithdrawalActivity.this, 1);
                else
                    AliPayBindActivity.start(WithdrawalActivity.this, true);
            }
        });

        this.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onTitleBarAction(View v, int action, String extra) {
                // Action 2 closes the screen; action 3 opens the wallet screen with false and 1.
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    WalletActivity.start(WithdrawalActivity.this, false, 1);
                }
            }
        });

        viewModel.authorResult.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> result) {
                // This result only switches the label and does not count toward pendingLoads. The
                // true branch repeats the label set in findViews.
                if (result.getData()){
                    availableText.setText("可" + StringConstants.withdrawText + "球钻数量");
                }else{
                    availableText.setText("可" + StringConstants.withdrawText + "现金数量");
                }
            }
        });

        viewModel.purseResult.observe(this, new Observer<LiveDataResult<PurseData>>() {
            @Override
            public void onChanged(LiveDataResult<PurseData> result) {
                // Stored before onLoadFinished so that the final count can read it.
                purseData = result;
                onLoadFinished();
            }
        });

        viewModel.hasAccountType1Result.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> result) {
                // A failed or null check keeps the previous flag value but still counts as
                // finished.
                if (result.isSuccessed() && null != result.getData()) {
                    hasAliPayBound = result.getData().booleanValue();
                }
                onLoadFinished();
            }
        });

        viewModel.hasAccountType2Result.observe(this, new Observer<LiveDataResult<Boolean>>() {
            @Override
            public void onChanged(LiveDataResult<Boolean> result) {
                if (result.isSuccessed() && null != result.getData()) {
                    hasBankBound = result.getData().booleanValue();
                }
                onLoadFinished();
            }
        });

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initViewModel();
            }
        });


        LiveEventBus.get("KEY_WITHDRAW_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                // A bind on the Alipay screen rechecks only Alipay binding; the bank event below
                // rechecks only bank binding.
                viewModel.checkAccountType1();
            }
        });
        LiveEventBus.get("KEY_WITHDRAW_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).observe(this, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                viewModel.checkAccountType2();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_withdrawal;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViewModel() {
        this.showPlaceholderLoading();
        // only the purse and the two account checks report through onLoadFinished
        pendingLoads = 3;
        viewModel.checkAccountType1();
        viewModel.checkAccountType2();
        viewModel.loadPurse();
        viewModel.checkAuthor();

    }

    @Override
    public void onPostPresenterInit() {
        viewModel = this.getViewModel(WithdrVM.class);
    }

    @Override
    protected void findViews() {
        titleBar = this.findViewById(ViewIds.title_bar);

        availableText = findViewById(ViewIds.available_amount_label);
        balanceView = findViewById(ViewIds.balance_text);
        // Both entries share a row layout with a title and an icon, so the same ids are looked up
        // separately inside each box.
        LinearLayout box = this.findViewById(ViewIds.bank_card_entry);
        ((TextView) box.findViewById(ViewIds.entry_title)).setText(ResourceUtils.getString(StringIds.bank_card_title));
        ((ImageView) box.findViewById(ViewIds.entry_icon)).setBackgroundResource(DrawableRes2.ic_bank_card);
        box = this.findViewById(ViewIds.alipay_entry);
        ((TextView) box.findViewById(ViewIds.entry_title)).setText(ResourceUtils.getString(StringIds.alipay_label));
        ((ImageView) box.findViewById(ViewIds.entry_icon)).setBackgroundResource(DrawableRes2.ic_alipay);

        placeholderView = this.findViewById(ViewIds.placeholder_view);
        ((TextView)this.findViewById(ViewIds.section_label)).setText(StringConstants.withdrawText+"方式");
        // Default label until authorResult arrives.
        availableText.setText("可" + StringConstants.withdrawText + "球钻数量");
    }

    @Override
    protected void onViewClick(View v) {

    }
}
