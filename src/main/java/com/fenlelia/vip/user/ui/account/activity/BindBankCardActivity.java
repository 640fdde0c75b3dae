/*
 * Collects a bank card number, holder name, ID card number and SMS code, and submits them through
 * BindBankCardVM to bind the card. findViews wires the widgets and a CaptchaHelper whose success
 * callback asks the view model to send the code. onPostPresenterInit fetches the view model, and
 * initData then attaches observers and listeners, so initData depends on both having run first.
 * Results come back through three LiveData fields: bankCards fills the bank picker, verifyResult
 * starts the resend countdown, and bindResult broadcasts a successful bind and closes the screen.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.font.FontLoader;

import app.livedata.LiveDataResult;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import app.state.AppGlobals;
import app.util.BankCardUtils;
import app.util.NetworkUtils;
import app.util.StringUtils;

import captcha.CaptchaHelper;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValidateUtils;
import com.fenlelia.vip.baselib.widget.AnimationEditText;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.data.WAccountReqBody;
import com.fenlelia.vip.user.ui.account.activity.vm.BindBankCardVM;
import com.fenlelia.vip.user.widget.WithdrawalBindBankCardDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import theme.ThemeManager;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BindBankCardActivity extends SystemBarActivity {
    private WithdrawalBindBankCardDialog bankDialog;
    private CommonEditText codeEdit;
    /**
     * Read from the "fromWallet" extra in initViewModel; when true, a successful bind also opens
     * WithdrawAccountListActivity before this screen finishes.
     */
    private boolean fromWallet;
    private TextView phoneText;
    private TextView sendCodeView;
    /**
     * Created once in findViews; when present, requestVerifyCode routes through its verify() and
     * its success callback sends the SMS code.
     */
    private CaptchaHelper securityVerifier;
    private TextView submitButton;
    private AnimationEditText idCardEdit;
    /**
     * Set when the bank picker is tapped while bankList is empty, so the bankCards observer opens
     * the dialog once the load answers, then clears the flag.
     */
    private boolean pendingBankDialog;
    /**
     * Assigned in initData from the ThemeManager singleton, so startCountdown must not run before
     * initData.
     */
    private ThemeManager verifyCodeTimer;
    private BindBankCardVM viewModel;
    private AnimationEditText accountEdit;
    private AnimationEditText nameEdit;
    /**
     * Filled only by a successful, non-empty bankCards result; a failed or empty load leaves the
     * previous names in place.
     */
    private List<String> bankList;
    private TextView bankNameText;
    private CommonTitleBar titleBar;

    public BindBankCardActivity() {
        this.bankList = new ArrayList<String>();
        this.pendingBankDialog = false;
        this.fromWallet = false;
    }

    private void closeActivity() {
        this.finish();
    }

    /**
     * The bank name is not part of this check because it is a TextView filled from the dialog; the
     * submit click checks it separately.
     */
    private void updateSubmitEnabled() {
        this.submitButton.setEnabled(!TextUtils.isEmpty(this.codeEdit.getText()) && !TextUtils.isEmpty(this.idCardEdit.getText()) && !TextUtils.isEmpty(this.nameEdit.getText()) && !TextUtils.isEmpty(this.accountEdit.getText()));
    }

    /**
     * Checks run in order: network, then phone number, then area code, and each failure toasts its
     * own message instead of sending.
     */
    private void requestVerifyCode() {
        // Starts as the missing-phone message; each failing branch overwrites it before the single
        // toast at the end.
        int n = StringIds.zr;
        if (NetworkUtils.isNetworkAvailable(AppGlobals.getContext())) {
            if (TextUtils.isEmpty(UserSession.getPhoneNumber())) {
                n = StringIds.zr;
            } else {
                if (TextUtils.isEmpty(UserSession.getAreaCode())) {
                    n = StringIds.z4;
                } else {
                    // Run the captcha check first when available; it sends the code on success
                    if (this.securityVerifier != null) {
                        this.securityVerifier.verify();
                        return;
                    }
                    // Reached only when no CaptchaHelper exists, in which case the code is
                    // requested directly without a captcha step.
                    this.showLoadingWithText(ResourceUtils.getString(StringIds.zf));
                    this.viewModel.sendVerifyCode(UserSession.getPhoneNumber(), UserSession.getAreaCode());
                    return;
                }
            }
        } else {
            n = StringIds.ze;
        }
        this.showLongToast(ResourceUtils.getString(n));
    }

    /**
     * The boolean becomes the "fromWallet" extra that decides where a successful bind leads.
     */
    public static void start(final Activity activity, final boolean b) {
        final Intent intent = new Intent(activity, BindBankCardActivity.class);
        intent.putExtra("fromWallet", b);
        activity.startActivity(intent);
    }

    /**
     * Only action code 2 is handled, by closing the screen; every other code is ignored.
     */
    private void onTitleBarAction(final View view, final int n, final String s) {
        if (n == 2) {
            this.closeActivity();
        }
    }

    private void showBankDialog() {
        this.bankDialog.show();
        this.bankDialog.setBankNames(this.bankList);
    }

    @Override
    protected
    void initData() {
        this.verifyCodeTimer = ThemeManager.Holder.getInstance();
        final BindBankCardActivity activity = this;
        this.titleBar.setListener(activity::onTitleBarAction);
        // On success the order is toast, broadcast, optional navigation, then finish; on failure
        // the screen stays open and shows the server's error text.
        this.viewModel.bindResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(final LiveDataResult<String> liveDataResult) {
                if (liveDataResult.isSuccessed()) {
                    ToastUtils.show(ResourceUtils.getString(StringIds.zs));
                    // Listeners keyed on this name learn of the new card; the posted Intent
                    // carries no data.
                    LiveEventBus.get("KEY_WITHDRAW_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).post(new Intent());
                    if (BindBankCardActivity.this.fromWallet) {
                        WithdrawAccountListActivity.start(BindBankCardActivity.this.activityContext, 2);
                    }
                    BindBankCardActivity.this.finish();
                } else {
                    BindBankCardActivity.this.showLongToast(liveDataResult.getErrorMsg());
                }
            }
        });
        // Runs for both the load started in initViewModel and the one started by the picker tap.
        this.viewModel.bankCards.observe(this, new Observer<LiveDataResult<List<String>>>() {
            @Override
            public void onChanged(final LiveDataResult<List<String>> liveDataResult) {
                if (liveDataResult.isSuccessed() && !liveDataResult.getData().isEmpty()) {
                    BindBankCardActivity.this.bankList.clear();
                    BindBankCardActivity.this.bankList.addAll(liveDataResult.getData());
                }
                // The dialog opens even after a failed load, in which case it shows whatever
                // bankList already held, possibly nothing.
                if (BindBankCardActivity.this.pendingBankDialog) {
                    BindBankCardActivity.this.showBankDialog();
                    BindBankCardActivity.this.pendingBankDialog = false;
                }
            }
        });
        // With names cached the dialog opens at once; otherwise a load of type 2 is requested and
        // the dialog waits for its result.
        this.findViewById(ViewIds.jlh).setOnClickListener(new View.OnClickListener() {
            public
            void onClick(final View view) {
                if (BindBankCardActivity.this.bankList.isEmpty()) {
                    BindBankCardActivity.this.pendingBankDialog = true;
                    BindBankCardActivity.this.viewModel.loadBankCards(2);
                } else {
                    BindBankCardActivity.this.showBankDialog();
                }
            }
        });
        this.bankDialog.setOnBankSelectListener(new WithdrawalBindBankCardDialog.BankSelectListener() {
            @Override
            public void onBankSelected(final String text) {
                BindBankCardActivity.this.bankNameText.setText(text);
            }

            @Override
            public void onCancel() {
            }
        });
        // Each of the four text fields gets the same watcher that recomputes the submit button's
        // enabled state on every change.
        this.accountEdit.setTextWatcher(new TextWatcher() {
            public
            void afterTextChanged(final Editable editable) {
            }

            public
            void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }

            public
            void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                BindBankCardActivity.this.updateSubmitEnabled();
            }
        });
        this.nameEdit.setTextWatcher(new TextWatcher() {
            public
            void afterTextChanged(final Editable editable) {
            }

            public
            void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }

            public
            void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
                BindBankCardActivity.this.updateSubmitEnabled();
            }
        });
        this.codeEdit.addTextChangedListener(new TextWatcher() {
            public
            void afterTextChanged(final Editable editable) {
            }

            public
            void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }

            public
            void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                BindBankCardActivity.this.updateSubmitEnabled();
            }
        });
        this.idCardEdit.setTextWatcher(new TextWatcher() {
            public
            void afterTextChanged(final Editable editable) {
            }

            public
            void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
            }

            public
            void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
                BindBankCardActivity.this.updateSubmitEnabled();
            }
        });
        // Validation stops at the first failure: bank name, card number, holder name, ID card
        // number, then a code of exactly 6 characters; for example, a 5-digit code shows the
        // length message and nothing is sent.
        this.findViewById(ViewIds.jlv).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                if (TextUtils.isEmpty(BindBankCardActivity.this.bankNameText.getText())) {
                    BindBankCardActivity.this.showLongToast(ResourceUtils.getString(StringIds.b6));
                    return;
                }
                if (!BankCardUtils.isValidCardNumber(BindBankCardActivity.this.accountEdit.getText())) {
                    BindBankCardActivity.this.showLongToast(ResourceUtils.getString(StringIds.bd));
                    return;
                }
                if (!ValidateUtils.isValidName(BindBankCardActivity.this.nameEdit.getText())) {
                    BindBankCardActivity.this.showLongToast(ResourceUtils.getString(StringIds.zi));
                    return;
                }
                if (!ValidateUtils.isValidIdCard(BindBankCardActivity.this.idCardEdit.getText())) {
                    ToastUtils.show(ResourceUtils.getString(StringIds.bg));
                    return;
                }
                if (BindBankCardActivity.this.codeEdit.getText().length() != 6) {
                    BindBankCardActivity.this.showLongToast(ResourceUtils.getString(StringIds.bn));
                    return;
                }
                final WAccountReqBody wAccountReqBody = new WAccountReqBody();
                // The bank type "2" matches the type passed to loadBankCards, so the request and
                // the picker list use the same category.
                wAccountReqBody.setBankType("2");
                wAccountReqBody.setAccount(BindBankCardActivity.this.accountEdit.getText());
                wAccountReqBody.setBankName(BindBankCardActivity.this.bankNameText.getText().toString());
                wAccountReqBody.setName(BindBankCardActivity.this.nameEdit.getText());
                wAccountReqBody.setIdCard(BindBankCardActivity.this.idCardEdit.getText());
                wAccountReqBody.setCode(BindBankCardActivity.this.codeEdit.getText().toString());
                BindBankCardActivity.this.viewModel.bindCard(wAccountReqBody);
            }
        });
        this.sendCodeView.setOnClickListener(new View.OnClickListener() {
            public
            void onClick(final View view) {
                BindBankCardActivity.this.requestVerifyCode();
            }
        });
        // A successful send shows a confirmation and starts the countdown on the send button; an
        // error shows the server text, or a generic message when that text is empty.
        this.viewModel.verifyResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onError(final int n, final String s) {
                BindBankCardActivity.this.dismissLoading();
                String message;
                if (TextUtils.isEmpty(s)) {
                    message = ResourceUtils.getString(StringIds.tw);
                } else {
                    message = s;
                }
                BindBankCardActivity.this.showLongToast(message);
            }

            @Override
            public void onSuccess(final String s) {
                BindBankCardActivity.this.dismissLoading();
                BindBankCardActivity.this.showLongToast(ResourceUtils.getString(StringIds.zq));
                BindBankCardActivity.this.startCountdown();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.lcc;
    }

    @Override
    protected void initViewModel() {
        // The intent may be null, in which case fromWallet keeps its default of false.
        final Intent intent = this.getIntent();
        if (intent != null) {
            this.fromWallet = intent.getBooleanExtra("fromWallet", false);
        }
        // The label shows the session phone number in masked form after a prefix string.
        this.phoneText.setText(ResourceUtils.getString(StringIds.z7) + StringUtils.maskCurrentUser(UserSession.getPhoneNumber()));
        // Loads the bank names early so the picker usually opens without waiting.
        this.viewModel.loadBankCards(2);
    }

    /**
     * Runs the shared countdown on the send-code view.
     */
    public void startCountdown() {
        this.verifyCodeTimer.startCountdown(this.sendCodeView, null, this.getResources(), false);
    }

    @Override
    public void onPostPresenterInit() {
        this.viewModel = this.getViewModel(BindBankCardVM.class);
    }

    @Override
    protected void findViews() {
        // The null check keeps repeated findViews calls from creating a second helper.
        if (this.securityVerifier == null) {
            // onFailed does nothing, so a failed captcha leaves the screen unchanged with no
            // message.
            this.securityVerifier = new CaptchaHelper(this, new CaptchaHelper.VerifyCallback() {
                @Override
                public void onSuccess() {
                    BindBankCardActivity.this.showLoadingWithText(ResourceUtils.getString(StringIds.zf));
                    BindBankCardActivity.this.viewModel.sendVerifyCode(UserSession.getPhoneNumber(), UserSession.getAreaCode());
                }

                @Override
                public void onFailed(final int n, final String s) {
                }
            });
        }
        this.titleBar = (CommonTitleBar) this.findViewById(ViewIds.lf);
        this.bankNameText = (TextView) this.findViewById(ViewIds.jlp);
        (this.accountEdit = (AnimationEditText) this.findViewById(ViewIds.jlu)).setInputTypeFace(FontLoader.getDefaultTypeface());
        this.nameEdit = (AnimationEditText) this.findViewById(ViewIds.jlo);
        this.idCardEdit = (AnimationEditText) this.findViewById(ViewIds.jlb);
        this.codeEdit = (CommonEditText) this.findViewById(ViewIds.jib);
        this.sendCodeView = (TextView) this.findViewById(ViewIds.jiv);
        this.phoneText = (TextView) this.findViewById(ViewIds.jlz);
        this.submitButton = (TextView) this.findViewById(ViewIds.jlv);
        // The dialog is built here but its selection listener is only attached in initData.
        this.bankDialog = new WithdrawalBindBankCardDialog(this.activityContext);
    }

    @Override
    protected
    void onViewClick(final View view) {
    }

    @Override
    public
    void onBackPressed() {
        // finish() is called before the default back handling, which on its own would also finish
        // the activity.
        this.closeActivity();
        super.onBackPressed();
    }

    @Override
    public
    void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.securityVerifier != null) {
            this.securityVerifier.onConfigurationChanged(configuration);
        }
    }

    @Override
    protected
    void onDestroy() {
        super.onDestroy();
        // The captcha helper is released after the superclass teardown; the null check covers an
        // activity destroyed before findViews ran.
        if (this.securityVerifier != null) {
            this.securityVerifier.destroy();
        }
    }
}
