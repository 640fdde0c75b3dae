/*
 * Drives a two-step flow for resetting a password with a phone verification code. Step one
 * collects an area code and phone number, asks the captcha helper to verify before requesting a
 * code, then submits phone, code and area code through the presenter. A successful result from
 * that call stores a token, sets the loggedIn flag and swaps to step two, which collects and
 * confirms the new password. A successful password change saves the user, posts a login event and
 * closes the screen. Every presenter error goes to onLoginFailed, which clears the code field and
 * stops the countdown.
 */
package com.fenlelia.vip.user.ui.login;

import android.content.res.Configuration;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.areacode.AreaCodePicker;
import captcha.CaptchaHelper;
import com.fenlelia.vip.baselib.data.UserAreaNo;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.DisplayHelper;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.common.TouchFeedback;
import app.util.FastClickGuard;
import theme.ThemeManager;
import app.res3.ColorResources;
import app.res3.DrawableIds;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import res.ViewIds;
import skin.ColorUtils;
import text.AlphanumericFilter;
import toast.ToastUtils;
import app.util.InputValidator;
import app.util.NetworkUtils;
import app.util.StringUtils;

/**
 * The loggedIn field tracks which step is shown, and updateLoginMode turns that flag into layout
 * visibility. Each of the three presenter LiveData results is observed once in initData.
 */
public class PhoneLoginActivity extends SystemBarActivity {
    private CommonEditText phoneEdit;
    private CommonEditText codeEdit;
    private CommonEditText passwordEdit;
    private CommonEditText confirmPasswordEdit;
    private TextView sendCodeText;
    private TextView hintText;
    private ImageView backButton;
    private TextView titleText;
    private TextView areaCodeText;
    private TextView areaNameText;
    private TextView cancelText;
    private LinearLayout passwordLoginLayout;
    private LinearLayout verifyCodeLayout;
    private Button registerButton;
    private Button resetButton;
    /**
     * Shared holder instance, used only through startCountdown and stopCountdown on the send-code
     * text. It is started after a code request and stopped whenever the step changes or a request
     * fails.
     */
    private ThemeManager verifyCodeTimer;
    private LayoutInflater layoutInflater;
    private UserFindPassPresenter presenter;
    private CaptchaHelper captchaHelper;
    /**
     * Spaceless phone number saved by sendVerifyCode so the captcha success callback can send the
     * code for it later.
     */
    private String phoneNumber;
    /**
     * False while step one is shown and true after a successful code check. The back button reads
     * it to decide between going back a step and leaving the screen.
     */
    private boolean loggedIn;
    private TextView errorText;
    private TextView passwordErrorText;
    private final String chinaCode = "86";
    private final String philippinesCode = "63";
    private final String cambodiaCode = "855";
    private final String malaysiaCode = "60";
    /**
     * Area code as a decimal string without a plus sign. It starts at "86" and is replaced by the
     * picker's state code. It feeds phone validation, the length filter and every presenter call.
     */
    String areaCode = "86";
    /**
     * Built once in findViews and shown from onViewClick when either area text view is tapped.
     */
    private AreaCodePicker areaPicker = null;
    private final String hongKongCode = "852";

    @Override
    protected void initViewModel() {
    }

    @Override
    public void onPostPresenterInit() {
        this.presenter = getViewModel(UserFindPassPresenter.class);
    }

    @Override
    protected void findViews() {
        // The code request is deferred to onSuccess, so it runs only after the captcha passes. A
        // failed captcha does nothing, leaving the send-code text ready to be tapped again.
        this.captchaHelper = new CaptchaHelper(this, new CaptchaHelper.VerifyCallback() {
            @Override
            public void onSuccess() {
                // Uses the phoneNumber field set by sendVerifyCode just before verify() was
                // called.
                PhoneLoginActivity.this.presenter.sendResetCode(PhoneLoginActivity.this.phoneNumber, PhoneLoginActivity.this.areaCode);
                PhoneLoginActivity.this.verifyCodeTimer.startCountdown(PhoneLoginActivity.this.sendCodeText, PhoneLoginActivity.this.phoneEdit, PhoneLoginActivity.this.getResources());
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }
        });
        this.backButton = (ImageView) findViewById(ViewIds.iv_back);
        this.passwordLoginLayout = (LinearLayout) findViewById(ViewIds.layout_step_one);
        this.verifyCodeLayout = (LinearLayout) findViewById(ViewIds.layout_step_two);
        this.titleText = (TextView) findViewById(ViewIds.tv_title);
        this.areaCodeText = (TextView) findViewById(ViewIds.tv_area_code);
        this.areaNameText = (TextView) findViewById(ViewIds.tv_area_name);
        this.cancelText = (TextView) findViewById(ViewIds.tv_cancel);
        this.phoneEdit = (CommonEditText) findViewById(ViewIds.et_phone);
        this.codeEdit = (CommonEditText) findViewById(ViewIds.et_code);
        this.passwordEdit = (CommonEditText) findViewById(ViewIds.et_password);
        this.confirmPasswordEdit = (CommonEditText) findViewById(ViewIds.et_confirm_password);
        this.sendCodeText = (TextView) findViewById(ViewIds.tv_send_code);
        this.hintText = (TextView) findViewById(ViewIds.tv_hint);
        this.registerButton = (Button) findViewById(ViewIds.btn_verify);
        this.resetButton = (Button) findViewById(ViewIds.btn_reset);
        this.verifyCodeTimer = ThemeManager.Holder.getInstance();
        this.errorText = (TextView) findViewById(ViewIds.tv_error);
        this.passwordErrorText = (TextView) findViewById(ViewIds.tv_password_error);
        // Must run after areaNameText, areaCodeText, phoneEdit and errorText are found, because
        // the selection callback writes to all four.
        initAreaPicker();
        // Initial colour for the four inputs. Each text watcher in initData switches its field to
        // a different colour resource once it changes.
        this.phoneEdit.setTextColor(ColorUtils.getColor(this.activityContext, ColorResources.skin_new_text_2c2a29_e6ffffff));
        this.codeEdit.setTextColor(ColorUtils.getColor(this.activityContext, ColorResources.skin_new_text_2c2a29_e6ffffff));
        this.passwordEdit.setTextColor(ColorUtils.getColor(this.activityContext, ColorResources.skin_new_text_2c2a29_e6ffffff));
        this.confirmPasswordEdit.setTextColor(ColorUtils.getColor(this.activityContext, ColorResources.skin_new_text_2c2a29_e6ffffff));
    }

    private void initAreaPicker() {
        AreaCodePicker areaCodePicker = new AreaCodePicker.Builder(this, new AreaCodePicker.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(UserAreaNo selectedArea) {
                // Concatenating with an empty string turns the state code into the same string
                // form as the default "86".
                PhoneLoginActivity.this.areaCode = "" + selectedArea.getStateCode();
                PhoneLoginActivity.this.areaNameText.setText(selectedArea.getZhName());
                PhoneLoginActivity.this.areaCodeText.setText("+" + PhoneLoginActivity.this.areaCode);
                // Clears the old number so it is never checked against the new area's format. The
                // setText also fires the phone text watcher.
                PhoneLoginActivity.this.phoneEdit.setText("");
                PhoneLoginActivity.this.errorText.setText("");
                PhoneLoginActivity phoneLoginActivity = PhoneLoginActivity.this;
                // A new selection only re-limits input length. Without the picker, the filter is
                // never applied and the phone field keeps whatever filters the layout gave it.
                phoneLoginActivity.applyPhoneLengthFilter(phoneLoginActivity.areaCode, PhoneLoginActivity.this.phoneEdit);
            }
        }).setCancelColor(ContextCompat.getColor(this, ColorResources.color_BFA6A6)).setConfirmColor(ContextCompat.getColor(this, ColorResources.color_theme_color)).setConfirmText(getString(StringIds.confirm)).setCancelText(getString(StringIds.cancel)).setTouchable2(false).build();
        this.areaPicker = areaCodePicker;
        areaCodePicker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    // Limits the phone input length according to the selected area code.
    private void applyPhoneLengthFilter(String areaCode2, EditText editText) {
        char c;
        // Maps the area code to an index first, then picks a limit from it. For example, "852"
        // gives index 3 and a 10-character limit, and "60" gives index 0 and 12. Codes not listed
        // fall to index 65535 and a 22-character limit.
        switch (areaCode2) {
            case "60":
                c = 0;
                break;
            case "63":
                c = 1;
                break;
            case "86":
                c = 2;
                break;
            case "852":
                c = 3;
                break;
            case "855":
                c = 4;
                break;
            default:
                c = 65535;
                break;
        }
        // Each branch replaces all filters on phoneEdit, not the editText argument. The limit
        // counts any spaces the phone watcher inserts, as well as digits.
        if (c == 0) {
            this.phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        } else if (c != 1) {
            if (c == 2) {
                this.phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
            } else if (c == 3 || c == 4) {
                this.phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            } else {
                this.phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
            }
        } else {
            this.phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        }
    }

    @Override
    protected void initData() {
        DisplayHelper.INSTANCE.applyTo(this.backButton);
        this.backButton.setOnClickListener(this);
        this.cancelText.setOnClickListener(this);
        this.areaCodeText.setOnClickListener(this);
        this.areaNameText.setOnClickListener(this);
        this.sendCodeText.setOnClickListener(this);
        this.registerButton.setOnClickListener(this);
        this.resetButton.setOnClickListener(this);
        this.layoutInflater = createLayoutInflater();
        // applyPhoneSpacing may insert spaces as the user types. This is why every reader of
        // phoneEdit strips spaces before validating or sending the number.
        this.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence raw, int start, int before, int count) {
                InputValidator.applyPhoneSpacing(PhoneLoginActivity.this.phoneEdit, raw, start, before);
                PhoneLoginActivity.this.phoneEdit.setTextColor(ColorUtils.getColor(PhoneLoginActivity.this.activityContext, ColorResources.skin_2c2a29_e6ffffff));
            }
        });
        setSendCodeEnabled(true);
        this.codeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates the send-code state on code edits, based on whether the phone field
                // is empty and on the tag of sendCodeText.
                PhoneLoginActivity.this.refreshSendCodeState();
                PhoneLoginActivity.this.codeEdit.setTextColor(ColorUtils.getColor(PhoneLoginActivity.this.activityContext, ColorResources.skin_2c2a29_e6ffffff));
            }
        });
        this.codeEdit.setFilters(new InputFilter[]{new AlphanumericFilter(6)});
        this.passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PhoneLoginActivity.this.checkPasswordInputs();
                PhoneLoginActivity.this.passwordEdit.setTextColor(ColorUtils.getColor(PhoneLoginActivity.this.activityContext, ColorResources.skin_2c2a29_e6ffffff));
            }
        });
        this.confirmPasswordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PhoneLoginActivity.this.checkPasswordInputs();
                PhoneLoginActivity.this.confirmPasswordEdit.setTextColor(ColorUtils.getColor(PhoneLoginActivity.this.activityContext, ColorResources.skin_2c2a29_e6ffffff));
            }
        });
        this.passwordEdit.setFilters(new InputFilter[]{new AlphanumericFilter(32)});
        this.confirmPasswordEdit.setFilters(new InputFilter[]{new AlphanumericFilter(32)});
        // Result of the code request. Success only shows a toast. Failure substitutes a default
        // message when the server gives none, then runs the shared failure handling.
        this.presenter.codeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show(ResourceUtils.getString(StringIds.send_code_success));
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                if (TextUtils.isEmpty(errMsg)) {
                    errMsg = ResourceUtils.getString(StringIds.send_code_failed);
                }
                ToastUtils.show(errMsg);
                PhoneLoginActivity.this.onLoginFailed(errMsg);
            }
        });
        // Result of the phone-plus-code check. Success moves the screen to step two through
        // onLoginSuccess.
        this.presenter.resetResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                PhoneLoginActivity.this.onLoginSuccess(data);
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                PhoneLoginActivity.this.onLoginFailed(errMsg);
            }
        });
        // Result of the final password change. Success saves the user and closes the screen.
        this.presenter.changeResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                PhoneLoginActivity.this.onPasswordLoginSuccess(data);
            }

            @Override
            public void onError(int errorCode, String errMsg) {
                PhoneLoginActivity.this.onLoginFailed(errMsg);
            }
        });
    }

    private void checkPasswordInputs() {
        int passwordLength = this.passwordEdit.getText().length();
        int confirmLength = this.confirmPasswordEdit.getText().length();
    }

    private void clearInputs() {
        this.codeEdit.setText("");
        this.passwordEdit.setText("");
        this.confirmPasswordEdit.setText("");
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message appears in
     * passwordErrorText. For example, "abc12" fails on length before the match is ever checked.
     * Only after every check passes is the loading dialog shown and changePassword called.
     */
    private void submitPasswordReset() {
        String password = this.passwordEdit.getText().toString();
        this.passwordErrorText.setText("");
        String confirm = this.confirmPasswordEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            this.passwordErrorText.setText(ResourceUtils.getString(StringIds.password_empty_hint));
        } else if (password.length() < 6 || !InputValidator.isUsername(password)) {
            this.passwordErrorText.setText(getString(StringIds.password_format_error));
        } else if (TextUtils.isEmpty(confirm)) {
            this.passwordErrorText.setText(ResourceUtils.getString(StringIds.confirm_password_empty_hint));
        } else if (confirm.length() < 6 || !InputValidator.isUsername(confirm)) {
            this.passwordErrorText.setText(getString(StringIds.password_format_error));
        } else if (!confirm.equals(password)) {
            this.passwordErrorText.setText(getString(StringIds.password_mismatch));
        } else if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(getString(StringIds.network_unavailable));
        } else {
            showLoadingWithText(getString(StringIds.loading_text));
            // Only the password and area code are passed. The phone number and token from step one
            // are not sent by this call.
            this.presenter.changePassword(password, this.areaCode);
        }
    }

    private void sendVerifyCode() {
        TouchFeedback.INSTANCE.vibrate();
        this.errorText.setText("");
        // Strips the spaces inserted by the phone watcher before validating and storing the
        // number.
        String inputPhone = this.phoneEdit.getText().toString().replace(" ", "");
        this.phoneNumber = inputPhone;
        // Validation depends on the area code, so the same digits can pass for one area and fail
        // for another.
        if (!InputValidator.isValidPhoneForCode(this.areaCode, inputPhone)) {
            this.errorText.setText(getString(StringIds.phone_format_error));
        } else if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show(getString(StringIds.network_unavailable));
        } else if (this.captchaHelper != null) {
            this.captchaHelper.verify();
        } else {
            this.presenter.sendResetCode(this.phoneNumber, this.areaCode);
            this.verifyCodeTimer.startCountdown(this.sendCodeText, this.phoneEdit, getResources());
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_find_password;
    }

    /**
     * Only the enabled flag depends on the argument. Text colour and background are set the same
     * way in both cases.
     */
    private void setSendCodeEnabled(boolean enabled2) {
        this.sendCodeText.setEnabled(enabled2);
        this.sendCodeText.setTextColor(ColorUtils.getColor(this, ColorResources.color_theme_color));
        this.sendCodeText.setBackground(ColorUtils.getDrawable(this.activityContext, DrawableRes2.user_verifycode_bg2));
    }

    /**
     * Disables sending when the trimmed phone text is empty or the tag check on sendCodeText
     * matches. Otherwise sending is enabled.
     */
    private void refreshSendCodeState() {
        if (StringUtils.isNullOrEmptyText(this.phoneEdit.getText().toString().trim()) || (this.sendCodeText.getTag() != null && this.sendCodeText.getTag() == "1")) {
            setSendCodeEnabled(false);
        } else {
            setSendCodeEnabled(true);
        }
    }

    /**
     * Called after every change of loggedIn. It also re-enables the send-code text, stops any
     * running countdown and restores its initial label, so a step change never leaves a countdown
     * running.
     */
    private void updateLoginMode() {
        this.backButton.setImageDrawable(ContextCompat.getDrawable(this, this.loggedIn ? DrawableIds.ic_back_step_two : DrawableIds.ic_back_step_one));
        this.passwordLoginLayout.setVisibility(this.loggedIn ? View.GONE : View.VISIBLE);
        this.verifyCodeLayout.setVisibility(this.loggedIn ? View.VISIBLE : View.GONE);
        setSendCodeEnabled(true);
        this.verifyCodeTimer.stopCountdown();
        this.sendCodeText.setText(StringIds.get_verify_code);
    }

    /**
     * Runs when the phone-and-code check succeeds. It stores the token and the spaceless phone in
     * UserManager before switching to step two.
     */
    public void onLoginSuccess(UserInfo data) {
        UserManager.setTk(data.getTk());
        UserManager.setPhoneNumber(this.phoneEdit.getText().toString().replace(" ", ""));
        this.loggedIn = true;
        dismissLoading();
        updateLoginMode();
    }

    /**
     * Shared by all three presenter errors, so it runs in either step. It clears the code field,
     * hides loading, shows the message in errorText and changes the send-code text to its resend
     * label.
     */
    public void onLoginFailed(String errMsg) {
        this.codeEdit.setText("");
        dismissLoading();
        // Re-enables sending only when a phone number is present.
        if (!StringUtils.isNullOrEmptyText(this.phoneEdit.getText().toString().trim())) {
            setSendCodeEnabled(true);
        }
        if (!StringUtils.isNullOrEmptyText(errMsg)) {
            this.errorText.setText(errMsg);
            if (errMsg.contains(ResourceUtils.getString(StringIds.code_error_keyword))) {
                this.codeEdit.setText("");
            }
        }
        // Set before stopCountdown, which keeps the resend label in place when no countdown
        // replaces it.
        this.sendCodeText.setText(getString(StringIds.resend_verify_code));
        this.verifyCodeTimer.stopCountdown();
    }

    /**
     * A null result skips saving and the KEY_UserLoginSuccess event, but loading is still
     * dismissed and the screen still closes.
     */
    public void finishLogin(UserInfo result) {
        if (result != null) {
            UserManager.saveUserInfo(result);
            LiveEventBus.get("KEY_UserLoginSuccess").post(result);
        }
        dismissLoading();
        finish();
    }

    public void onPasswordLoginSuccess(UserInfo data) {
        finishLogin(data);
    }

    @Override
    protected void onViewClick(View v) {
        int id = v.getId();
        // Rapid repeat taps are filtered per view id, so one button's guard does not block a
        // different button.
        if (FastClickGuard.isFastDoubleClick(id)) {
            return;
        }
        if (id == ViewIds.iv_back) {
            // In step two, back returns to step one and clears the code and both password fields.
            // The phone number and area code are kept.
            if (this.loggedIn) {
                this.loggedIn = false;
                updateLoginMode();
                clearInputs();
                return;
            }
            // Posts LOGIN_FINISH only when leaving from step one. The cancel text finishes without
            // posting anything.
            LiveEventBus.get("LOGIN_FINISH").post(Boolean.TRUE);
            onBackPressed();
        } else if (id == ViewIds.tv_cancel) {
            finish();
        } else if (id == ViewIds.tv_area_code || id == ViewIds.tv_area_name) {
            // Anchors the picker at the bottom of the window containing the tapped view.
            this.areaPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {
            if (id == ViewIds.tv_send_code) {
                sendVerifyCode();
            } else if (id == ViewIds.btn_verify) {
                TouchFeedback.INSTANCE.vibrate();
                this.errorText.setText("");
                String inputPhone = this.phoneEdit.getText().toString().replace(" ", "");
                String code = this.codeEdit.getText().toString();
                // Same order as sendVerifyCode: first the phone format for the current area, then
                // the code, then the network. Only the first failure is reported.
                if (!InputValidator.isValidPhoneForCode(this.areaCode, inputPhone)) {
                    this.errorText.setText(getString(StringIds.phone_format_error));
                } else if (TextUtils.isEmpty(code.trim())) {
                    this.errorText.setText(ResourceUtils.getString(StringIds.verify_code_empty));
                } else if (code.length() < 6 || !InputValidator.isZipCode(code)) {
                    this.errorText.setText(ResourceUtils.getString(StringIds.verify_code_format_error));
                    this.codeEdit.setText("");
                } else if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.show(getString(StringIds.network_unavailable));
                } else {
                    showLoadingWithText(getString(StringIds.loading_text));
                    // Sends the spaceless phone, the code and the area code. The loading dialog
                    // shown first is dismissed by onLoginSuccess or onLoginFailed.
                    this.presenter.resetPassword(inputPhone, code, this.areaCode);
                }
            } else if (id == ViewIds.btn_reset) {
                TouchFeedback.INSTANCE.vibrate();
                submitPasswordReset();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the captcha helper when one exists.
        CaptchaHelper captchaHelper2 = this.captchaHelper;
        if (captchaHelper2 != null) {
            captchaHelper2.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha helper after the activity's own teardown.
        CaptchaHelper captchaHelper2 = this.captchaHelper;
        if (captchaHelper2 != null) {
            captchaHelper2.destroy();
        }
    }
}
