/*
 * Runs a withdrawal screen that moves a purse balance to the account passed in by start(), shaped
 * by the integer bindType. onPreInit reads the intent extras. findViews binds the views, builds
 * the captcha helper and both dialogs, then lets updateViews adapt titles and sections to
 * bindType. onPostPresenterInit fetches the view model, which initViewModel and initData both
 * dereference, so it has to run before them. initViewModel requests the purse, and initData wires
 * three observers and the input listeners. A withdrawal goes from submit validation through the
 * password dialog to viewModel.withdraw, and the code button sends an SMS code after a captcha
 * check.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.font.FontLoader;

import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import captcha.CaptchaHelper;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.AnimationEditText;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.data.PurseData;
import com.fenlelia.vip.user.data.WitdraData;
import com.fenlelia.vip.user.ui.account.activity.vm.WConsumerPurseVM;
import com.fenlelia.vip.user.widget.WithdrawalPasswordDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import theme.ThemeManager;

import app.livedata.LiveDataResult;

import app.util.NetworkUtils;
import app.util.StringUtils;

import text.SpanUtils;

import app.strings.StringConstants;

public class WdConsumerPurseActivity extends SystemBarActivity {

    /**
     * Selects the flow: 0 hides the fee and account sections and skips the six-digit code
     * requirement; 2 chooses one title, font and masking style, and any other value chooses the
     * rest.
     */
    private int bindType = 0;
    private String account;

    private CommonTitleBar titleBar;
    private PlaceholderView placeholderView;
    private TextView balanceText;
    private TextView maxHintText;
    private TextView noticeText;
    private TextView submitButton;
    private AnimationEditText amountInput;
    private TextView feeTipTopText;
    private RelativeLayout feeTipLayout;
    private TextView accountTipText;
    private LinearLayout accountLayout;
    private CommonEditText verifyCodeInput;
    private TextView accountHintText;

    private TextView withdrawButton;
    private CommonDialog confirmDialog;
    private WithdrawalPasswordDialog passwordDialog;

    private CaptchaHelper bindHelper;
    private WConsumerPurseVM viewModel;
    /**
     * Hard per-request cap in whole units, checked on submit and shown in the hint text.
     */
    private int maxAmount = 10000;
    /**
     * Set only by showPurseData; the max-fill button and submit handler read it, so they rely on a
     * successful load.
     */
    private PurseData purseData;
    /**
     * Captured at submit and read later by the password callback, so these two hold the values of
     * the last validated submit, not the live inputs.
     */
    private String amountCents;
    private String verifyCode;
    private ThemeManager themeManager;

    /**
     * Packs the flow type and target account as extras that onPreInit reads back under the same
     * keys.
     */
    public static void start(Activity from, int type, String account) {
        Intent starter = new Intent(from, WdConsumerPurseActivity.class);
        starter.putExtra("bindType", type);
        starter.putExtra("account", account);
        from.startActivity(starter);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Without an intent, bindType stays 0 and account stays null.
        if (getIntent() != null) {
            bindType = getIntent().getIntExtra("bindType", 0);
            account = getIntent().getStringExtra("account");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.lcj;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViewModel() {
        // The placeholder stays in its loading state until the purseData observer hides it.
        showPlaceholderLoading();
        viewModel.loadPurse();
    }

    @Override
    public void onPostPresenterInit() {
        viewModel = getViewModel(WConsumerPurseVM.class);
    }

    @Override
    protected void initData() {
        themeManager = ThemeManager.Holder.getInstance();
        // 验证码发送回调
        viewModel.verifyResult.observe(this, new LiveDataObserver<String>() {

            // An empty server message falls back to a generic resource string so the toast is
            // never blank.
            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissLoading();
                showLongToast(TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString(StringIds.tw) : errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                dismissLoading();
                showLongToast(ResourceUtils.getString(StringIds.zq));
                // Only a successful send restyles the code button.
                onVerifyCodeSent();
            }
        });
        viewModel.withdrawResult.observe(this, new Observer<LiveDataResult<WitdraData>>() {
            @Override
            public void onChanged(LiveDataResult<WitdraData> storeWithdrawListDataLiveDataResult) {
                // Loading is dismissed first so it closes on every outcome, including an exception
                // in the body.
                dismissLoading();
                try {
                    // On success the form is reset, the new data is posted on the refresh key for
                    // any listener on the withdrawal screen, and that screen is started with the
                    // clear-top flag as argument.
                    if (storeWithdrawListDataLiveDataResult.isSuccessed()) {
                        showLongToast(StringConstants.WITHDRAW_TEXT + "申请已提交");
                        showWithdrawResult(storeWithdrawListDataLiveDataResult.getData());
                        LiveEventBus.get("KEY_REFRESH_WITHDRAWAL_ACTIVITY", WitdraData.class)
                                .post(storeWithdrawListDataLiveDataResult.getData());
                        WithdrawalActivity.start(WdConsumerPurseActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    } else {
                        showLongToast(TextUtils.isEmpty(storeWithdrawListDataLiveDataResult.getErrorMsg())
                                ? StringConstants.WITHDRAW_TEXT + "申请失败"
                                : storeWithdrawListDataLiveDataResult.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        viewModel.purseData.observe(this, new Observer<LiveDataResult<PurseData>>() {
            @Override
            public void onChanged(LiveDataResult<PurseData> purseDataResult) {
                hidePlaceholder();
                // Three cases: success with data fills the screen; failure shows the empty
                // placeholder with the server message; success without data shows the error
                // placeholder.
                if (purseDataResult.isSuccessed() && purseDataResult.getData() != null) {
                    showPurseData(purseDataResult.getData());
                } else if (!purseDataResult.isSuccessed()) {
                    showPlaceholderEmpty(purseDataResult.getErrorMsg());
                } else {
                    showPlaceholderError(ResourceUtils.getString(StringIds.rl));
                }
            }
        });


        findViewById(ViewIds.jlq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the whole balance and moves the cursor to its end so the user can keep
                // editing.
                amountInput.setText(purseData.getBalance());
                amountInput.setSelection(purseData.getBalance().length());
            }
        });

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int position, String message) {
                // Position 2 of the title bar is the one that closes the screen.
                if (position == 2) {
                    finish();
                }
            }
        });

        amountInput.setOnEditTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        amountInput.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the amount at two decimals by removing one digit after the second; typing
                // "12.345" gives pos 2 and 3 decimals, so delete(5, 6) leaves "12.34". Longer
                // pastes shrink one digit per pass if the edit re-fires this watcher.
                String editable = s.toString().trim();
                int pos = editable.indexOf(".");
                if (pos < 0) return;//如果还没有输入小数点,则不检查,return
                if (editable.length() - pos - 1 > 2) {//如果小数点后超过两位,只保留小数点后两位
                    s.delete(pos + 3, pos + 4);//删除多余的小数位
                }
            }
        });

        // Each edit of the code re-runs the enable check, because flows other than 0 need exactly
        // six characters.
        verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = amountInput.getText();
                // Checks run in order: zero or unparsable, below the purse threshold, then above
                // either maxAmount or the balance; the first that fails shows its toast and stops.
                if (NumberUtils.parseDouble(amount) == 0) {
                    showLongToast("无效" + StringConstants.WITHDRAW_TEXT + "球钻");
                    return;
                }
                if (NumberUtils.parseDouble(amount) < NumberUtils.parseDouble(purseData.getWdThreshold())) {
                    showLongToast("最低" + StringConstants.WITHDRAW_TEXT + "球钻:" + purseData.getWdThreshold());
                    return;
                }
                if (NumberUtils.parseDouble(amount) > maxAmount
                        || NumberUtils.parseDouble(amount) > NumberUtils.parseDouble(purseData.getBalance())) {
                    showLongToast("超过最大" + StringConstants.WITHDRAW_TEXT + "金额");
                    return;
                }

                verifyCode = verifyCodeInput.getText().toString();
                // Rounding absorbs floating-point error: "12.34" gives 12.34 * 100 = 1233.999...,
                // which rounds to "1234" cents.
                amountCents = "" + Math.round(NumberUtils.parseDouble(amount) * 100);

                // A password that is empty or the literal text "null" means none is set, so the
                // confirm dialog offers the reset screen instead of asking for one.
                if ("null".equals(purseData.getPassword()) || TextUtils.isEmpty(purseData.getPassword())) {
                    confirmDialog.show();
                    confirmDialog.setConfirmText(ResourceUtils.getString(StringIds.q0));
                } else {
                    passwordDialog.show();
                }
            }
        });

        passwordDialog.setOnPasswordListener(new WithdrawalPasswordDialog.PasswordListener() {
            @Override
            public void onPasswordConfirmed(String password) {
                if (purseData == null) {
                    return;
                }
                // The entry is encrypted with the same helper and compared with the stored value,
                // so the purse holds the password in encrypted form.
                String temPass = purseData.getPassword();
                String password2 = NumberUtils.encryptAes(password);
                // Clearing happens before any check, so every attempt starts with an empty field.
                passwordDialog.clearPassword();
                // An empty entry leaves the dialog open, while a mismatch closes it and the user
                // must submit again.
                if (TextUtils.isEmpty(password)) {
                    showLongToast(ResourceUtils.getString(StringIds.bf));
                    return;
                }
                if (!temPass.equals(password2)) {
                    showLongToast(ResourceUtils.getString(StringIds.s3));
                    passwordDialog.dismiss();
                    return;
                }
                passwordDialog.dismiss();
                showLoading();
                // Sends the encrypted password with the values captured at submit, and
                // withdrawResult handles the reply.
                viewModel.withdraw(bindType, password2, amountCents, account, WdConsumerPurseActivity.this.verifyCode);

            }

            @Override
            public void onCancel() {
                // Cancelling the password dialog opens the password reset screen, not just a
                // close.
                ResetPasswordActivity.start(WdConsumerPurseActivity.this);
                passwordDialog.dismiss();
            }
        });

        confirmDialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                ResetPasswordActivity.start(WdConsumerPurseActivity.this);
                confirmDialog.dismiss();
            }

            @Override
            public void cancel() {

            }
        });
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndWithdraw();
            }
        });

    }

    /**
     * Called when a code send succeeds and restyles the code button through the theme manager.
     */
    public void onVerifyCodeSent() {
        themeManager.refreshView(withdrawButton, null, getResources(), false);
    }

    private void showPurseData(PurseData purse) {
        // Stores the purse for later checks and shows its balance as returned, unparsed.
        this.purseData = purse;
        String balance = purse.getBalance();
        balanceText.setText(balance);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append("单笔最大" + StringConstants.WITHDRAW_TEXT + "球钻为")
                .append(SpanUtils.createColorSpan(String.valueOf(maxAmount), -1856398));
        maxHintText.setText(builder);
    }

    @Override
    protected void onViewClick(View view) {

    }

    private void showWithdrawResult(WitdraData storeWithdrawData) {
        // The amount is cleared even when the response has no data; balance and code are reset
        // only with data.
        amountInput.setText("");
        if (storeWithdrawData == null) {
            return;
        }
        balanceText.setText(storeWithdrawData.getLeftAmount());
        if (!TextUtils.isEmpty(verifyCodeInput.getText())) {
            verifyCodeInput.setText("");
        }
    }

    private void updateSubmitEnabled() {
        // Text that does not parse yields 0 here and so leaves the button disabled.
        boolean amountOk = NumberUtils.parseDouble(amountInput.getText().toString()) > 0;
        boolean verifyOk = verifyCodeInput.getText().length() == 6;
        if (bindType == 0) {
            submitButton.setEnabled(amountOk);
        } else {
            submitButton.setEnabled(amountOk && verifyOk);
        }
    }

    @Override
    protected void findViews() {
        // The helper is created once; after a passed captcha it shows loading and sends a code to
        // the stored phone and area code.
        if (bindHelper == null) {
            bindHelper = new CaptchaHelper(WdConsumerPurseActivity.this, new CaptchaHelper.VerifyCallback() {

                @Override
                public void onSuccess() {
                    showLoadingWithText(ResourceUtils.getString(StringIds.zf));
                    viewModel.sendVerifyCode(UserManager.getPhone(), UserManager.getAreaCode());
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }
            });
        }
        titleBar = findViewById(ViewIds.lf);
        placeholderView = findViewById(ViewIds.l9);
        balanceText = findViewById(ViewIds.jla);
        maxHintText = findViewById(ViewIds.jlf);
        noticeText = findViewById(ViewIds.jhs);
        submitButton = findViewById(ViewIds.jl9);
        amountInput = findViewById(ViewIds.jlx);
        // Applies the default typeface to the amount field's input text.
        amountInput.setInputTypeFace(FontLoader.getDefaultTypeface());
        feeTipTopText = findViewById(ViewIds.jld);
        feeTipLayout = findViewById(ViewIds.jlw);
        accountTipText = findViewById(ViewIds.jlt);
        // Only flow 2 uses the default typeface for the account line; other flows pass null.
        accountTipText.setTypeface(bindType == 2 ? FontLoader.getDefaultTypeface() : null);
        accountLayout = findViewById(ViewIds.jl3);
        verifyCodeInput = findViewById(ViewIds.jib);
        accountHintText = findViewById(ViewIds.jiz);
        withdrawButton = findViewById(ViewIds.jl1);
        // The confirm dialog's text is fixed here, and its confirm button text is set each time it
        // is shown.
        confirmDialog = new CommonDialog(activityContext, "",
                ResourceUtils.getString(StringIds.sb), true);
        passwordDialog = new WithdrawalPasswordDialog(activityContext);

        // Must follow the lookups above, since updateViews reads several of these views.
        updateViews();
    }

    private void updateViews() {
        // Title picks one string for 0, one for 2 and one for any other value.
        titleBar.setCenterTitle(ResourceUtils.getString(bindType == 0 ? StringIds.sz : (bindType == 2 ? StringIds.s6 : StringIds.sd)));

        feeTipLayout.setVisibility(bindType == 0 ? View.GONE : View.VISIBLE);
        accountLayout.setVisibility(bindType == 0 ? View.GONE : View.VISIBLE);
        // The fee and account sections are filled only when visible, that is when bindType is not
        // 0.
        if (feeTipLayout.getVisibility() == View.VISIBLE) {
            feeTipTopText.setText(bindType == 1
                    ? (StringConstants.WITHDRAW_TEXT + "到支付宝，平台代缴20%个税")
                    : (StringConstants.WITHDRAW_TEXT + "到银行卡，平台代缴20%个税"));
            // The account line gets the fee text first, but the assignment just below sets the
            // final text.
            accountTipText.setText(bindType == 1
                    ? (StringConstants.WITHDRAW_TEXT + "到支付宝，平台代缴20%个税")
                    : (StringConstants.WITHDRAW_TEXT + "到银行卡，平台代缴20%个税"));
            // Flow 2 masks the account with maskMiddle and fixed arguments 4, 4, 4; other flows
            // use maskAccount.
            String accountText = (bindType == 2
                    ? ResourceUtils.getString(StringIds.s_) + StringUtils.maskMiddle(account, true, 4, 4, 4)
                    : ResourceUtils.getString(StringIds.r8) + StringUtils.maskAccount(account)) ;
            accountTipText.setText(accountText);
            accountHintText.setText(ResourceUtils.getString(StringIds.z7) + StringUtils.maskCurrentUser(UserManager.getPhone()));
        }
    }

    /**
     * Despite its name, this sends a verification code rather than a withdrawal: the first failing
     * check of network, phone and area code picks the error toast.
     */
    private void checkAndWithdraw() {
        int error;
        if (!NetworkUtils.isConnected()) {
            error = StringIds.ze;
        } else if (TextUtils.isEmpty(UserManager.getPhone())) {
            error = StringIds.zr;
        } else if (TextUtils.isEmpty(UserManager.getAreaCode())) {
            error = StringIds.z4;
        } else {
            // With a helper the captcha runs first and its success callback sends the code;
            // without one the code is sent at once.
            if (bindHelper != null) {
                bindHelper.verify();
                return;
            } else {
                showLoadingWithText(ResourceUtils.getString(StringIds.zf));
                viewModel.sendVerifyCode(UserManager.getPhone(), UserManager.getAreaCode());
                return;
            }
        }
        showLongToast(ResourceUtils.getString(error));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes to the captcha helper so its UI can adapt.
        if (bindHelper != null) {
            bindHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper with the screen; it is not null-guarded elsewhere after findViews.
        if (bindHelper != null) {
            bindHelper.destroy();
        }
    }
}
