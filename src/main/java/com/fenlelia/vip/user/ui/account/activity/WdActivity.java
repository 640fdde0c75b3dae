/*
 * Runs a screen for withdrawing commission. The launch extras carry balances in cents plus a
 * minimum amount as a numeric string, and the screen shows them in whole units. The user picks one
 * of two payment options from a wheel dialog, enters an account and a whole-unit amount, and
 * submitWithdraw checks these before sending the request. On success the activity returns
 * RESULT_OK to the launcher after a one-second delay. A bus event keyed KEY_WITHDRAW_ALREADYMONEY
 * can refresh the shown already-withdrawn total while the screen is open.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.callback.UserApi;
import res.DimenIds;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import app.strings.StringConstants;

import bo.PayTypeOption;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.ColumnWheelDialog;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

import text.SpanUtils;

public class WdActivity extends SystemBarActivity {

    /**
     * Opens the screen with request code 1100, so the caller gets the RESULT_OK set after a
     * successful withdrawal in its onActivityResult. leastMoney must be a decimal integer string,
     * because findViews and submitWithdraw pass it to Integer.parseInt.
     */
    public static void start(Activity activity, String uid, int alreadymoney, int totalmoney, int totalcommiss, String leastmoney) {

        Intent intent = new Intent();
        intent.setClass(activity, WdActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("alreadyMoney", alreadymoney);
        intent.putExtra("totalMoney", totalmoney);
        intent.putExtra("totalCommiss", totalcommiss);
        intent.putExtra("leastMoney", leastmoney);
        activity.startActivityForResult(intent, 1100);
    }

    /**
     * Sends the withdrawal request; submitWithdraw makes one call per valid submit.
     */
    private UserApi withdrawPresenter = new UserApi();

    CommonTitleBar titleBar;
    private TextView totalMoneyText;
    private TextView alreadyMoneyText;
    private TextView selectAllButton;
    private CommonEditText amountEdit;
    private CommonEditText accountEdit;
    private TextView payTypeText;
    private Button confirmButton;

    /**
     * These three balances are in cents, as read from the intent extras, and default to 0 when an
     * extra is absent.
     */
    int alreadyMoney;
    int totalMoney;
    int totalCommission;
    private TextView payeeLabel;
    private String leastMoney;

    @Override
    public void onPostPresenterInit() {
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(ViewIds.lf);
        totalMoneyText = findViewById(ViewIds.jyc);
        alreadyMoneyText = findViewById(ViewIds.jyj);
        selectAllButton = findViewById(ViewIds.jyk);
        amountEdit = findViewById(ViewIds.jy4);
        accountEdit = findViewById(ViewIds.jy8);
        confirmButton = findViewById(ViewIds.jyh);
        payeeLabel = findViewById(ViewIds.jyr);
        payTypeText = findViewById(ViewIds.jy0);

        // The extras are read here rather than in initData because the labels below need them
        // straight away.
        alreadyMoney = getIntent().getIntExtra("alreadyMoney", 0);
        totalMoney = getIntent().getIntExtra("totalMoney", 0);
        totalCommission = getIntent().getIntExtra("totalCommiss", 0);
        leastMoney = getIntent().getStringExtra("leastMoney");
        // Integer division drops the cents, so 12345 is shown as 123.
        totalMoneyText.setText(totalMoney / 100 + "");
        alreadyMoneyText.setText(alreadyMoney / 100 + "");

        titleBar.getLeftImageButton().setColorFilter(Color.parseColor("#1e1e1e"));
        titleBar.getRightImageButton().setImageResource(DrawableRes2.mrc);
        ((TextView) findViewById(ViewIds.d7)).setText("最低" + StringConstants.text70 + "金额为" + Integer.parseInt(leastMoney) / 100 + "元");
        amountEdit.setHint("最低" + StringConstants.text70 + "为" + Integer.parseInt(leastMoney) / 100 + "元");
        accountEdit.setHint("请输入" + StringConstants.text70 + "账号");
        payTypeText.setHint("请选择" + StringConstants.text70 + "方式");
        titleBar.setCenterTitle("佣金" + StringConstants.text70);
        selectAllButton.setText("全部" + StringConstants.text70);
        confirmButton.setText("确认" + StringConstants.text70);
        ((TextView) findViewById(ViewIds.m1e)).setText("可" + StringConstants.text70 + "+金额");
        ((TextView) findViewById(ViewIds.m1r)).setText("已" + StringConstants.text70 + "+金额");
        ((TextView) findViewById(ViewIds.myg)).setText(StringConstants.text70 + "+金额");
        ((TextView) findViewById(ViewIds.myj)).setText(StringConstants.text70 + "方式");
        ((TextView) findViewById(ViewIds.myp)).setText(StringConstants.text70 + "账号");
        ((TextView) findViewById(ViewIds.myo)).setText("请输入正确的" + StringConstants.text70 + "账户，避免因账号错误导致损失");
    }

    @Override
    protected void initData() {

        payTypeText.setOnClickListener(v ->

                showPayTypeDialog());
        selectAllButton.setOnClickListener(view -> {
            // Fills the field with the whole-unit part of the balance only, so with totalMoney
            // 12345 it enters 123 and the 45 cents stay behind.
            amountEdit.setText(String.valueOf(totalMoney / 100));

        });
        // Limits typing to ASCII letters, digits and the listed punctuation, so spaces and other
        // characters are refused.
        accountEdit.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                // Reporting a plain text input type makes the keyboard show letters, while a
                // digits listener would otherwise request a numeric keypad.
                return InputType.TYPE_CLASS_TEXT;
            }

            @Override
            protected char[] getAcceptedChars() {
                char[] chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~!@#$%^&*()_+{}|:?\"<>/.,';\\][=-`"
                        .toCharArray();
                return chars;
            }
        });
        confirmButton.setOnClickListener(view -> submitWithdraw());
        titleBar.setListener((titleBarView, titleBarAction, extra) -> {
            // Actions 1 and 2 close the screen, and actions 3 and 4 open the record screen with
            // the balances from the launch intent.
            switch (titleBarAction) {
                case 2:
                case 1:
                    finish();
                    break;
                case 4:
                case 3:
                    RemittanceRecordActivity.start(WdActivity.this, totalCommission, alreadyMoney);
                    break;
            }
        });
        // Because the observer is bound to this activity's lifecycle, it is removed when the
        // activity is destroyed; the value arrives in cents and is shown truncated like the other
        // totals.
        LiveEventBus.get("KEY_WITHDRAW_ALREADYMONEY", Integer.class).observe(this, value -> {
            alreadyMoneyText.setText(value / 100 + "");
        });
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    protected void initViewModel() {
    }


    @Override
    public int getLayoutId() {
        return LayoutIds.lny;
    }

    /**
     * -1 means no option has been picked yet; the dialog's OK button sets 1 or 2.
     */
    private int payType = -1;

    /**
     * The checks run in a set order: pay type, amount present, account present, amount numeric,
     * balance, minimum. Only the first failure is reported.
     */
    private void submitWithdraw() {
        String amount = amountEdit.getText().toString().trim();
        String account = accountEdit.getText().toString().trim();
        if (-1 == payType) {
            ToastUtils.show("请选择" + StringConstants.text70 + "方式");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show("请填写" + StringConstants.text70 + "金额");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("请输入" + StringConstants.text70 + "支付宝账号");
            return;
        }
        // balances are held in cents, the entered amount is in whole units
        int amountValue;
        try {
            amountValue = Integer.parseInt(amount);
        } catch (NumberFormatException e) {
            ToastUtils.show("请填写" + StringConstants.text70 + "金额");
            return;
        }
        // The first test keeps amountValue * 100 from overflowing, since Integer.MAX_VALUE / 100
        // is 21474836 and 21474837 * 100 would wrap past the int range. With totalMoney 12345, 123
        // passes and 124 is refused.
        if (amountValue > Integer.MAX_VALUE / 100 || amountValue * 100 > totalMoney) {
            ToastUtils.show("余额不足");
            return;
        }

        // Both sides are whole units, so with leastMoney "1000" the minimum is 10 and an entry of
        // 9 is refused.
        if (Integer.parseInt(amount) < Integer.parseInt(leastMoney) / 100) {
            ToastUtils.show("最低" + StringConstants.text70 + "金额为" + Integer.parseInt(leastMoney) / 100 + "元");
            return;
        }
        showLoading();
        // The amount goes out in cents as a string, so an entry of 50 is sent as "5000".
        withdrawPresenter.withdraw(account, String.valueOf(Integer.parseInt(amount) * 100), payType, new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // The loading view stays up during the one-second delay, and the result is set and
                // the screen closed only after that delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("" + StringConstants.text70 + "成功，等待审核");
                        WdActivity.this.setResult(RESULT_OK);
                        WdActivity.this.finish();
                    }
                }, 1000);
            }

            @Override
            public void onFailed(int code, String message) {
                // The message from the request is shown to the user as it was received.
                WdActivity.this.dismissLoading();
                ToastUtils.show(message);
            }
        });
    }

    private void showPayTypeDialog() {
        // The dialog is shown first, and its title, items and buttons are set afterwards.
        ColumnWheelDialog<PayTypeOption> dialog = new ColumnWheelDialog(this);
        dialog.setShowCount(4);
        dialog.setItemVerticalSpace((int) getResources().getDimension(DimenIds.dp_20));
        dialog.setTextSize(getResources().getDimension(DimenIds.sp_17));
        dialog.show();
        dialog.setTitle("请选择" + StringConstants.text70 + "方式");
        dialog.setItems(payTypeOptions);
        dialog.setCancelButton(SpanUtils.createColorSpan(ResourceUtils.getString(StringIds.su), Color.parseColor("#a5a5a5")), (view, payType) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            return false;
        });
        dialog.setOKButton(SpanUtils.createColorSpan(ResourceUtils.getString(StringIds.q0), Color.parseColor("#cb9a66")), (view, payType) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            // the first option is sent as type 2, the other as type 1
            this.payType = payType.getShowText().equals(ResourceUtils.getString(StringIds.sd)) ? 2 : 1;
            payTypeText.setText(payType.getShowText());
            return false;
        });
    }

    /**
     * The order here is the order the wheel shows. Each getShowText call reads its string resource
     * when it is called.
     */
    PayTypeOption[] payTypeOptions = {

            new PayTypeOption() {
                @Override
                public String getShowText() {
                    return ResourceUtils.getString(StringIds.sd);
                }
            },  new PayTypeOption() {
        @Override
        public String getShowText() {
            return ResourceUtils.getString(StringIds.sg);
        }
    }
    };

}
