/*
 * Binds a withdrawal account of bank type 1 from an account, a name and an SMS code sent to the
 * session's phone. Text watchers enable the submit button only while all three inputs are
 * non-empty; submitBind then checks formats and hands a WAccountReqBody to AliPayBindVM. A
 * send-code tap goes through the CaptchaHelper, whose success callback requests the code from the
 * view model. Both results return as LiveData: a sent code starts a countdown, and a successful
 * bind posts an event, may open the withdrawal account list, and closes the screen.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;
import com.fenlelia.vip.baselib.widget.AnimationEditText;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.data.WAccountReqBody;
import com.fenlelia.vip.user.ui.account.activity.vm.AliPayBindVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import theme.ThemeManager;

import app.state.AppGlobals;
import app.util.NetworkUtils;
import app.util.InputValidator;
import app.util.StringUtils;
import res.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import app.livedata.LiveDataResult;
import captcha.CaptchaHelper;
import toast.ToastUtils;

/**
 * 支付宝绑定界面
 */
public class AliPayBindActivity extends SystemBarActivity {
    /**
     * 标题栏
     */
    private CommonTitleBar titleBar;
    /**
     * 输入框:支付宝账号
     */
    private AnimationEditText accountInput;
    /**
     * 输入框:姓名
     */
    private AnimationEditText nameInput;
    /**
     * 输入框:验证码
     */
    private CommonEditText codeInput;
    /**
     * 发送验证码
     */
    private TextView sendCodeView;
    /**
     * 提交按钮
     */
    private Button submitButton;
    /**
     * 验证器
     */
    private CaptchaHelper verifier;
    /**
     * 验证码倒计时
     */
    private ThemeManager countDownHelper;
    /**
     * 视图模型
     */
    private AliPayBindVM viewModel;

    /**
     * initViewModel reads this from the "fromWallet" intent extra. When it is true, a successful
     * bind opens WithdrawAccountListActivity before this screen finishes.
     */
    private boolean fromWallet = false;

    private TextView phoneTipView;

    /**
     * 关闭界面
     */
    private void closeActivity() {
        this.finish();
    }


    /**
     * 提交绑定
     */
    private void submitBind() {
        // The checks run in order (account, then name, then code), and the first failure shows its
        // message and returns. Nothing is sent until every check passes, and reqBody, filled along
        // the way, is dropped on any early return.
        String account = accountInput.getText().toString();
        String name = nameInput.getText().toString();
        String zipCode = codeInput.getText().toString();

        WAccountReqBody reqBody = new WAccountReqBody();
        // 银行类型 1：支付宝
        reqBody.setBankType("1");

        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(ResourceUtils.getString(StringIds.ali_pay_account_empty));
            return;
        }

        // The account must also pass InputValidator.isEmailOrPhone; an empty one was already
        // rejected above with its own message.
        if (!InputValidator.isEmailOrPhone(account)) {
            ToastUtils.show(ResourceUtils.getString(StringIds.ali_pay_account_invalid));
            return;
        }

        reqBody.setAccount(account);

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(ResourceUtils.getString(StringIds.ali_pay_name_empty));
            return;
        }

        // A 15-character name passes and a 16-character one is rejected.
        if (name.length() > 15) {
            ToastUtils.show(ResourceUtils.getString(StringIds.ali_pay_name_too_long));
            return;
        }

        reqBody.setName(name);

        if (TextUtils.isEmpty(zipCode)) {
            ToastUtils.show(ResourceUtils.getString(StringIds.verify_code_empty));
            return;
        }

        // The code must pass InputValidator.isZipCode; this failure is reported with showLongToast
        // rather than ToastUtils.
        if (!InputValidator.isZipCode(zipCode)) {
            showLongToast(ResourceUtils.getString(StringIds.verify_code_invalid));
            return;
        }

        reqBody.setCode(zipCode);

        viewModel.bindAccount(reqBody);
    }

    /**
     * 账号验证
     */
    private void updateSubmitState() {
        String account = accountInput.getText().toString();
        String name = nameInput.getText().toString();
        String zipCode = codeInput.getText().toString();

        // This runs on every change to any of the three inputs and checks only for emptiness;
        // format and length rules wait for submitBind.
        submitButton.setEnabled(!TextUtils.isEmpty(account)
                && !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(zipCode)
        );

    }

    /**
     * 发送短信验证码业务逻辑
     */
    private void onSendCodeClick() {
        // stringId is set only on the three failure branches, which fall through to the single
        // toast at the end. The verifier branch and the direct-request branch return before it.
        int stringId = 0;
        if (!NetworkUtils.isConnected(AppGlobals.getContext())) {
            stringId = StringIds.network_unavailable;
        } else if (TextUtils.isEmpty(UserSession.getPhoneNumber())) {
            stringId = StringIds.phone_number_empty;
        } else if (TextUtils.isEmpty(UserSession.getAreaCode())) {
            stringId = StringIds.area_code_empty;
        } else if (verifier != null) {
            verifier.verify();
            return;
        } else {
            requestSendCode();
            return;
        }
        showLongToast(ResourceUtils.getString(stringId));
    }


    /**
     * 发送验证码请求
     */
    private void requestSendCode() {
        // onSendCodeClick has already checked that the session's phone number and area code are
        // non-empty. The outcome arrives through verifyResult.
        viewModel.verifyCode(UserSession.getPhoneNumber(), UserSession.getAreaCode());
    }


    /**
     * 打开支付宝绑定界面
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        start(context, false);
    }

    /**
     * 打开支付宝绑定界面
     *
     * @param context      上下文
     * @param fromWallet true 来自于我的钱包的跳转 false 反之
     */
    public static void start(Context context, boolean fromWallet) {
        // The context is cast to Activity, so any other kind of Context throws ClassCastException.
        // The boolean goes under the "fromWallet" key, which initViewModel reads back.
        Intent intent = new Intent(context, AliPayBindActivity.class);
        intent.putExtra("fromWallet", fromWallet);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 标题栏事件,点击返回按钮
     *
     * @param v    view
     * @param type action
     * @param tag  内容
     */
    private void onTitleBarAction(View v, int type, String tag) {
        // Only action type 2 closes this screen; other types are ignored.
        if (type == 2) {
            closeActivity();
        }
    }

    @Override
    protected void initData() {
        titleBar.setListener((v, type, tag) -> onTitleBarAction(v, type, tag));
        // All three watchers call updateSubmitState so the button follows the inputs. The code
        // field, a CommonEditText, registers through addTextChangedListener instead of
        // setTextWatcher.
        accountInput.setTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }
        });

        nameInput.setTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }
        });

        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }
        });

        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendCodeClick();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBind();
            }
        });

        viewModel.bindResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> result) {
                // dismissLoading runs for every outcome. A null result is reported as a generic
                // request failure, and an unsuccessful one with its own error message.
                dismissLoading();
                String message;
                if (result != null) {
                    if (result.isSuccessed()) {
                        ToastUtils.show(ResourceUtils.getString(StringIds.ali_pay_bind_success));
                        // Posts an empty Intent under this LiveEventBus key so its observers learn
                        // that a bind succeeded. In the wallet case, WithdrawAccountListActivity
                        // then opens with 1 before finish closes this screen.
                        LiveEventBus.get("KEY_WITHDRAW_ACCOUNT_ALI_PAY_BIND_SUCCESS", Intent.class).post(new Intent());
                        if (fromWallet) {
                            WithdrawAccountListActivity.start(AliPayBindActivity.this, 1);
                        }
                        finish();
                        return;
                    }
                    message = result.getErrorMsg();
                } else {
                    message = ResourceUtils.getString(StringIds.request_failed);
                }
                ToastUtils.show(message);

            }
        });
        viewModel.verifyResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> value) {
                String message;
                if (value != null) {
                    if (value.isSuccessed()) {
                        ToastUtils.show(ResourceUtils.getString(StringIds.verify_code_sent));
                        // Only a successful send starts the countdown on sendCodeView and
                        // codeInput; failures just show a toast.
                        countDownHelper.startCountDown(sendCodeView, codeInput, getResources(), false);
                        return;
                    }
                    message = value.getErrorMsg();
                } else {
                    message = ResourceUtils.getString(StringIds.request_failed);
                }
                ToastUtils.show(message);
            }
        });
    }


    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .navigationBarColor(getNavigationBarColorRes())
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_ali_pay_bind;
    }

    @Override
    protected void initViewModel() {
        final Intent intent = getIntent();
        if (intent != null) {
            // fromWallet stays false when the intent or the extra is missing.
            fromWallet = intent.getBooleanExtra("fromWallet", false);
        }
    }

    @Override
    public void onPostPresenterInit() {
        viewModel = getViewModel(AliPayBindVM.class);
    }

    @Override
    protected void findViews() {
        // The null check keeps a single CaptchaHelper if findViews runs again. Its failure
        // callback is empty, so a failed check sends no code and shows nothing.
        if (this.verifier == null) {
            verifier = new CaptchaHelper(this, new CaptchaHelper.VerifyCallback() {
                @Override
                public void onSuccess() {
                    // 验证通过后发送验证码
                    requestSendCode();
                }

                @Override
                public void onFailed(int errorCode, String errorDesc) {
                }
            });
        }
        // countDownHelper is used only to start the send-code countdown in the verifyResult
        // observer.
        countDownHelper = ThemeManager.Holder.get();

        titleBar = (CommonTitleBar) findView(ViewIds.ali_pay_bind_title_bar);
        accountInput = (AnimationEditText) findView(ViewIds.ali_pay_account_input);
        nameInput = (AnimationEditText) findView(ViewIds.ali_pay_name_input);
        codeInput = (CommonEditText) findView(ViewIds.ali_pay_code_input);
        sendCodeView = (TextView) findView(ViewIds.ali_pay_send_code);
        submitButton = (Button) findView(ViewIds.ali_pay_submit);
        phoneTipView = (TextView) findView(ViewIds.ali_pay_phone_tip);

        String phone = UserSession.getPhoneNumber();
        // The tip is set only when the session has a phone number, which StringUtils.maskRange
        // masks before it is shown after the prefix.
        if (!TextUtils.isEmpty(phone)) {
            String phoneNumber = ResourceUtils.getString(StringIds.phone_tip_prefix) + StringUtils.maskRange(phone, "*", 3, 2);
            phoneTipView.setText(phoneNumber);
        }

    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    public void onBackPressed() {
        closeActivity();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards the new configuration to the verifier; the null check covers the case where
        // findViews has not created it.
        if (verifier != null) {
            verifier.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // verifier.destroy runs after the base onDestroy.
        if (verifier != null) {
            verifier.destroy();
        }
    }
}
