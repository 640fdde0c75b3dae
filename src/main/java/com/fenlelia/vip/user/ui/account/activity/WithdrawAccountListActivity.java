/*
 * Lists the user's bound withdrawal accounts of one kind, chosen by the bindType extra, and lets
 * the user delete one or bind a new one. findViews reads bindType and sets the texts, and
 * onPostPresenterInit creates the view model. initData wires listeners and observers onto both, so
 * the views and view model must exist before it runs, and initViewModel starts the load. Account
 * lists arrive on the accounts LiveData, deletions go out through submitAccount and come back on
 * submitResult, and bind-success events trigger a reload with the same bindType.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.adapter.WithdrawalAccountListAdapter;
import com.fenlelia.vip.user.data.WAccount;
import com.fenlelia.vip.user.data.WAccountReqBody;
import com.fenlelia.vip.user.ui.account.activity.vm.AliPayAccountListVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import app.livedata.LiveDataResult;

import toast.ToastUtils;

public class WithdrawAccountListActivity extends SystemBarActivity {

    //1支付宝 2 银行卡
    private int bindType = 1;
    private CommonTitleBar titleBar;
    private PlaceholderView placeholderView;
    private Button submitButton;
    private WithdrawalAccountListAdapter accountAdapter;
    private AliPayAccountListVM viewModel;
    /**
     * Adapter position of the row whose delete button was last tapped, -1 until one is tapped; the
     * submitResult observer removes this row on success.
     */
    private int clickedPosition = -1;

    /**
     * Type 1 opens the Alipay bind screen; any other type opens the bank card bind screen with
     * false.
     */
    private void onSubmitClick() {
        if (1 == bindType)
            AliPayBindActivity.start(getActivityContext());
        else
            BindBankCardActivity.start(this, false);
    }

    private void onTitleBarClick(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    /**
     * Confirming dismisses the dialog and then sends the delete; cancelling only dismisses. The
     * confirm label is set after show().
     */
    private void showDeleteConfirm(WAccount account) {
        final CommonDialog confirmDialog = new CommonDialog(this, "", ResourceUtils.getString(StringIds.delete_account_tip));
        confirmDialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                deleteAccount(account);
            }

            @Override
            public void cancel() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }
        });
        confirmDialog.show();
        confirmDialog.setConfirmText(ResourceUtils.getString(StringIds.delete_confirm_button));
    }


    /**
     * findViews falls back to type 1 when this extra is absent.
     */
    public static void start(Context mContext, int bindType) {
        Intent intent = new Intent(mContext, WithdrawAccountListActivity.class);
        intent.putExtra("bindType", bindType);
        mContext.startActivity(intent);
    }


    /**
     * Deletion reuses the account submission call. Every field of the chosen account is copied
     * into the request with an empty code, and the loading indicator stays up until submitResult
     * arrives.
     */
    private void deleteAccount(WAccount account) {
        WAccountReqBody reqBody = new WAccountReqBody();
        reqBody.setAccount(account.getAccount());
        reqBody.setBankName(account.getBankName());
        reqBody.setBankType(account.getBankType());
        reqBody.setCode("");
        reqBody.setId(account.getId());
        reqBody.setIdCard(account.getIdCard());
        reqBody.setName(account.getName());
        showLoading();
        viewModel.submitAccount(reqBody);
    }

    @Override
    protected void initData() {
        // Retry reruns the whole initial load, including the loading placeholder.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新加载数据
                initViewModel();
            }
        });

        titleBar.setListener(this::onTitleBarClick);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClick();
            }
        });

        accountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Only the delete button is handled. A null item stops here, and any exception
                    // is printed rather than thrown out of the click handler.
                    int id = view.getId();
                    WAccount account = accountAdapter.getItem(position);
                    if (null == account) return;
                    if (id == ViewIds.btn_delete_account) {
                        clickedPosition = position;
                        showDeleteConfirm(account);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        accountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the consumer purse screen with this list's bindType and the
                // tapped account.
                String bindAccount = accountAdapter.getData().get(position).getAccount();
                WdConsumerPurseActivity.start(WithdrawAccountListActivity.this, bindType, bindAccount);
            }
        });

        viewModel.accounts.observe(this, new Observer<LiveDataResult<List<WAccount>>>() {
            @Override
            public void onChanged(LiveDataResult<List<WAccount>> result) {
                dismissLoading();
                if (null != result) {
                    if (result.isSuccessed()) {
                        List<WAccount> accounts = result.getData();
                        // Success with rows replaces the adapter data. Success with a null or
                        // empty list shows the error placeholder, and a failed result shows the
                        // empty placeholder, both with an empty message.
                        if (null != accounts && !accounts.isEmpty())
                            accountAdapter.setNewData(accounts);
                        else
                            showPlaceholderError("");
                    } else showPlaceholderEmpty("");
                }
            }
        });

        viewModel.submitResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                dismissLoading();
                // Both outcomes clear the loading indicator and the placeholder. Only success
                // removes the row at clickedPosition; a failure shows the returned error text.
                hidePlaceholder();
                if (null != result) {
                    if (result.isSuccessed()) {
                        ToastUtils.show(ResourceUtils.getString(StringIds.delete_success));
                        accountAdapter.remove(clickedPosition);
                    } else ToastUtils.show(result.getErrorMsg());
                }
            }
        });

        // A completed bind on either bind screen reloads this list for its own bindType, whichever
        // kind was bound.
        LiveEventBus.get("KEY_WITHDRAW_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class)
                .observe(this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        viewModel.loadAccounts(bindType);
                    }
                });
        LiveEventBus.get("KEY_WITHDRAW_ACCOUNT_BANK_BIND_SUCCESS", Intent.class)
                .observe(this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        viewModel.loadAccounts(bindType);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_withdraw_account_list;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Shows the loading placeholder, which the accounts observer later replaces with rows or
     * another placeholder state.
     */
    @Override
    protected void initViewModel() {
        this.showPlaceholderLoading();
        viewModel.loadAccounts(bindType);
    }

    @Override
    public void onPostPresenterInit() {
        viewModel = getViewModel(AliPayAccountListVM.class);
    }

    @Override
    protected void findViews() {
        titleBar = findView(ViewIds.account_title_bar);
        placeholderView = findView(ViewIds.placeholder_view);
        submitButton = findView(ViewIds.btn_bind_account);
        RecyclerView accountListView = findView(ViewIds.account_recycler_view);

        accountAdapter = new WithdrawalAccountListAdapter();
        accountListView.setAdapter(accountAdapter);

        Intent intent = getIntent();
        if (null != intent) {
            // A missing extra keeps the default 1. Any value other than 1 selects the bank card
            // title and button text.
            bindType = intent.getIntExtra("bindType", 1);
        }
        titleBar.setCenterTitle(ResourceUtils.getString(1 == bindType ? StringIds.alipay_account_title : StringIds.bank_card_title));
        submitButton.setText(ResourceUtils.getString(1 == bindType ? StringIds.bind_alipay_account : StringIds.bind_bank_card));
    }

    @Override
    protected void onViewClick(View v) {

    }
}
