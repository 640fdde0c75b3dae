/*
 * Runs a two-step phone registration screen. The first step collects an area code, phone number,
 * SMS code and consent; the second collects a nickname and password. Clicks go through onViewClick
 * to sendCode, submitRegister or submitProfile, which validate input and call
 * UserRegisterPresenter. Replies come back through the presenter's LiveData fields observed in
 * initData. A token reply stores the registration token and phone, sets isStepTwo and calls
 * switchStep to swap the layouts. A successful registration saves and broadcasts the user, then a
 * user-info refresh saves again and closes the screen. initData needs the views from findViews and
 * the presenter set in onPostPresenterInit.
 */
package com.fenlelia.vip.user.ui.login;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenlelia.vip.baselib.data.UserAreaNo;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.user.data.UserTK;
import com.fenlelia.vip.user.ui.account.activity.PasswordHintActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.ColorUtils;

import app.util.FastClickGuard;
import theme.ThemeManager;

import app.ui.areacode.AreaCodePicker;

import app.util.NetworkUtils;
import app.util.StringUtils;
import app.util.InputValidator;

import app.res3.ColorResources;
import app.res3.DrawableIds;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import res.ViewIds;

import toast.ToastUtils;

import text.AlphanumericFilter;
import text.NicknameFilter;

public class RegisterActivity extends SystemBarActivity {
    /**
     * Singleton from ThemeManager.Holder, fetched in findViews; sendCode uses it to run the
     * countdown on the send-code button.
     */
    private ThemeManager loadingDialog3;
    private UserRegisterPresenter presenter;
    private ImageView backButton;
    private LinearLayout phoneTabLayout;
    private LinearLayout emailTabLayout;
    private LinearLayout agreementLayout;
    private TextView titleText;
    private CommonEditText phoneEditText;
    private TextView phoneErrorText;
    private CommonEditText nicknameEditText;
    private TextView nicknameErrorText;
    private CommonEditText codeEditText;
    private TextView sendCodeButton;
    private TextView tipText;
    /**
     * Phone number without spaces, captured when the registration token arrives; submitProfile
     * sends this instead of re-reading the hidden phone field.
     */
    private String registPhone;
    /**
     * Token from the step-one reply, required by presenter.register in step two.
     */
    private String registToken;
    private String registPassword;
    private Button submitButton;
    private Button nextButton;
    private TextView areaCodeView;
    private CheckBox agreeCheckBox;
    private TextView agreeErrorText;
    private LayoutInflater layoutInflater;
    private CommonEditText passwordEditText;
    /**
     * False while the phone/code step shows, true for the nickname/password step; switchStep
     * derives every visibility from it.
     */
    private boolean isStepTwo = false;
    private TextView countryCodeText;
    private TextView countryNameText;
    private TextView switchLoginText;

    private final String chinaAreaCode = "86";
    private final String philippinesAreaCode = "63";
    private final String cambodiaAreaCode = "855";
    private final String malaysiaAreaCode = "60";
    private final String hongKongAreaCode = "852";

    private PopupWindow areaPopup = null;
    private AreaCodePicker areaPicker = null;
    /**
     * Area code without the plus sign, e.g. "86"; it picks the phone length limit, drives
     * validation, is sent with each request and is stored on the saved user.
     */
    private String areaCode = "86";
    /**
     * Mirrors the consent checkbox through its change listener; submitRegister only sends the
     * request while this is true.
     */
    private boolean agreementChecked = true;

    // Switches the phone input to the chosen area code and clears the form state.
    class AreaCodeListener implements AreaCodePicker.OnAreaSelectedListener {
        AreaCodeListener() {
        }

        @Override
        public void onAreaSelected(UserAreaNo userAreaNo) {
            // The numeric state code becomes a string, e.g. 852 becomes "852", which is the key
            // for the length filter and the validators.
            RegisterActivity.this.areaCode = userAreaNo.getStateCode() + "";
            RegisterActivity registerActivity = RegisterActivity.this;
            registerActivity.applyPhoneLengthFilter(registerActivity.areaCode, registerActivity.phoneEditText);
            RegisterActivity.this.countryNameText.setText(userAreaNo.getZhName());
            RegisterActivity.this.countryCodeText.setText("+" + RegisterActivity.this.areaCode);
            // Clearing the text fires the phone watcher, which re-runs validation and
            // updateSubmitButton against the new area code.
            RegisterActivity.this.phoneEditText.setText("");
            RegisterActivity.this.phoneErrorText.setText("");
            RegisterActivity.this.nicknameErrorText.setText("");
            RegisterActivity.this.agreeCheckBox.setChecked(true);
        }
    }

    /**
     * Used when leaving step two for step one, so it clears the fields of both steps.
     */
    private void resetForm() {
        this.phoneEditText.setText("");
        this.codeEditText.setText("");
        this.nicknameEditText.setText("");
        this.passwordEditText.setText("");
        // Checking the box goes through the change listener, so if it was unchecked,
        // agreementChecked becomes true and the consent error hides.
        this.agreeCheckBox.setChecked(true);
        this.phoneErrorText.setText("");
        this.nicknameErrorText.setText("");
        this.agreeCheckBox.setChecked(true);
    }

    // Limits the phone field length (spaces included) by area code.
    private void applyPhoneLengthFilter(String code, EditText input) {
        int index = -1;
        // Known codes map to an index; any other code keeps -1 and falls through to the widest
        // limit.
        switch (code) {
            case "60":
                index = 0;
                break;
            case "63":
                index = 1;
                break;
            case "86":
                index = 2;
                break;
            case "852":
                index = 3;
                break;
            case "855":
                index = 4;
                break;
            default:
                break;
        }
        int maxLength;
        // Limits count the spaces that applyPhoneSpacing inserts. For example "852" maps to index
        // 3 and allows 10 characters, while an unlisted code such as "1" allows 22.
        if (index == 0) {
            maxLength = 12;
        } else if (index == 1) {
            maxLength = 13;
        } else if (index == 2) {
            maxLength = 13;
        } else if (index == 3) {
            maxLength = 10;
        } else if (index == 4) {
            maxLength = 10;
        } else {
            maxLength = 22;
        }
        // setFilters replaces every filter already on the phone field with this single length
        // filter.
        this.phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Enabled only when both the trimmed phone and the trimmed code are non-empty; for example
     * phone "138" with an empty code leaves the button disabled.
     */
    private void updateSubmitButton() {
        this.submitButton.setEnabled((TextUtils.isEmpty(this.phoneEditText.getText().toString().trim()) || TextUtils.isEmpty(this.codeEditText.getText().toString().trim())) ? false : true);
    }

    private void initAreaPicker() {
        // Built once from findViews; a confirmed choice reaches AreaCodeListener.onAreaSelected.
        this.areaPicker = new AreaCodePicker.Builder(this, new AreaCodeListener()).setCancelColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.grey_99)).setConfirmColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.color_ff3683FF)).setConfirmText(getString(StringIds.m8)).setCancelText(getString(StringIds.m0)).setTouchable2(false).build();
    }

    /**
     * Reached by clicking areaCodeView; opens PasswordHintActivity with argument 0.
     */
    private void openAgreement() {
        PasswordHintActivity.start(this, 0);
    }

    /**
     * Sets the enabled state together with its matching text colour and background; the disabled
     * look comes from the skin-aware ColorUtils.
     */
    private void setCodeButtonEnabled(boolean enabled) {
        if (enabled) {
            this.sendCodeButton.setEnabled(true);
            this.sendCodeButton.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.colo_67B6FF));
            this.sendCodeButton.setBackgroundResource(DrawableRes2.lo_);
            return;
        }
        this.sendCodeButton.setEnabled(false);
        this.sendCodeButton.setTextColor(ColorUtils.getColor(this, ColorResources.skin_a8a6a3_66ffffff));
        this.sendCodeButton.setBackground(ColorUtils.getDrawable(activityContext, DrawableRes2.user_verifycode_bg2));
    }

    // The send-code button stays disabled while a countdown has tagged it with "1".
    private void updateCodeButtonState() {
        // An empty phone field also keeps the button disabled.
        if (StringUtils.isNullOrEmptyText(this.phoneEditText.getText().toString().trim()) || (this.sendCodeButton.getTag() != null && this.sendCodeButton.getTag() == "1")) {
            setCodeButtonEnabled(false);
        } else {
            setCodeButtonEnabled(true);
        }
    }

    /**
     * Callers must set isStepTwo first; this then shows one step's layout, hides the other and the
     * agreement row, and picks the title and back icon for the step.
     */
    private void switchStep() {
        this.phoneTabLayout.setVisibility(this.isStepTwo ? View.GONE : View.VISIBLE);
        this.emailTabLayout.setVisibility(this.isStepTwo ? View.VISIBLE : View.GONE);
        this.agreementLayout.setVisibility(this.isStepTwo ? View.GONE : View.VISIBLE);
        this.titleText.setText(getString(this.isStepTwo ? StringIds.qz : StringIds.qb));
        this.backButton.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, this.isStepTwo ? DrawableIds.m6g : DrawableIds.m6d));
        this.switchLoginText.setVisibility(!this.isStepTwo ? View.VISIBLE : View.GONE);
        // The send-code button is re-enabled on every step change.
        setCodeButtonEnabled(true);
    }

    private void sendCode() {
        this.phoneErrorText.setText("");
        // Without a network only a toast is shown, and the phone is neither validated nor sent.
        if (!NetworkUtils.isNetworkConnected()) {
            showShortToast("暂无网络");
            return;
        }
        // Spaces are stripped before validation, e.g. "138 0013 8000" becomes "13800138000".
        String phone = this.phoneEditText.getText().toString().replace(" ", "");
        if (!InputValidator.isValidPhoneForCode(this.areaCode, phone)) {
            this.phoneEditText.setTextColor(getResources().getColor(ColorResources.color_ff5d5d));
            this.phoneErrorText.setText(getString(StringIds.r6));
        } else if (!NetworkUtils.isNetworkConnected()) {
            ToastUtils.show(getString(StringIds.mb));
        } else {
            // The countdown starts before the request goes out, so the button is already locked
            // while the reply is pending.
            this.loadingDialog3.startCountDown(this.sendCodeButton, this.phoneEditText, getResources());
            this.presenter.sendCode(phone, this.areaCode);
        }
    }

    private void submitRegister() {
        this.phoneErrorText.setText("");
        // Missing consent shows its error and clears agreementChecked, but the phone and code
        // checks below still run so their errors appear too.
        if (!this.agreeCheckBox.isChecked()) {
            this.agreeErrorText.setVisibility(View.VISIBLE);
            this.agreementChecked = false;
        }
        String phone = this.phoneEditText.getText().toString().replace(" ", "");
        String code = this.codeEditText.getText().toString();
        if (!InputValidator.isValidPhoneForCode(this.areaCode, phone)) {
            this.phoneEditText.setTextColor(getResources().getColor(ColorResources.color_ff5d5d));
            this.phoneErrorText.setText(getString(StringIds.r6));
        } else if (TextUtils.isEmpty(code.trim())) {
            this.phoneErrorText.setText("请输入验证码");
        } else if (!InputValidator.isZipCode(code)) {
            this.phoneErrorText.setText(getString(StringIds.qw));
            // A code that fails isZipCode is cleared so the user retypes it.
            this.codeEditText.setText("");
        } else if (!InputValidator.isValidPhoneForCode(this.areaCode, phone)) {
            this.phoneEditText.setTextColor(getResources().getColor(ColorResources.color_ff5d5d));
            this.phoneErrorText.setText(getString(StringIds.r6));
        } else if (this.agreementChecked) {
            if (!NetworkUtils.isNetworkConnected()) {
                ToastUtils.show(getString(StringIds.mb));
            } else {
                showLoadingWithText(getString(StringIds.qe));
                // A successful reply arrives on tokenResult and moves the screen to step two.
                this.presenter.login(phone, code, this.areaCode);
            }
        }
    }

    private void submitProfile() {
        this.nicknameErrorText.setText("");
        // Every space is removed from the nickname, e.g. "a b" becomes "ab", so a nickname made
        // only of spaces counts as empty and the field is cleared.
        String nickname = this.nicknameEditText.getText().toString().replace(" ", "");
        String password = this.passwordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(nickname)) {
            this.nicknameErrorText.setText("昵称为空，请重新输入");
            this.nicknameEditText.setText("");
            return;
        }
        // The password is trimmed and must have at least 6 characters and pass isUsername; the
        // field filter already caps it at 12.
        if (!TextUtils.isEmpty(password) && password.length() >= 6 && InputValidator.isUsername(password)) {
            if (!NetworkUtils.isNetworkConnected()) {
                ToastUtils.show(getString(StringIds.mb));
            } else {
                showLoadingWithText(getString(StringIds.qe));
                // Phone and token come from step one, captured in onRegistTokenReceived.
                this.presenter.register(this.registPhone, password, this.registToken, nickname);
            }
        } else {
            this.nicknameErrorText.setText(getString(StringIds.rg));
        }
        // This consent check runs whatever the outcome above and only shows the error; it does not
        // block the request.
        if (!this.agreeCheckBox.isChecked()) {
            this.agreeErrorText.setVisibility(View.VISIBLE);
        }
    }

    private void checkProfileInput() {
        this.nicknameEditText.getText().toString().trim();
        this.passwordEditText.getText().toString().trim();
    }

    @Override
    protected void initData() {
        // Enlarges the back button's touch area.
        DensityUtils.INSTANCE.expandClickArea(this.backButton);
        this.backButton.setOnClickListener(this);
        TextView textView = this.switchLoginText;
        // findViewById returns null when the layout lacks the view, so the listener is only
        // attached if it was found.
        if (textView != null) {
            textView.setOnClickListener(this);
        }
        this.countryCodeText.setOnClickListener(this);
        this.countryNameText.setOnClickListener(this);
        this.sendCodeButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);
        this.areaCodeView.setOnClickListener(this);
        this.layoutInflater = getLayoutInflater();
        this.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RegisterActivity.this.agreementChecked = isChecked;
                if (isChecked) {
                    RegisterActivity.this.agreeErrorText.setVisibility(View.GONE);
                }
            }
        });
        setCodeButtonEnabled(true);
        this.phoneEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // applyPhoneSpacing formats the text as it is typed, so the checks below strip the
                // spaces again before validating.
                InputValidator.applyPhoneSpacing(RegisterActivity.this.phoneEditText, s, start, before);
                // Red error styling appears only once the number has a complete length but is
                // invalid, so partly typed numbers are not flagged.
                if (InputValidator.isPhoneLengthValid(RegisterActivity.this.areaCode, RegisterActivity.this.phoneEditText.getText().toString().replaceAll(" ", "")) && !InputValidator.isValidPhoneForCode(RegisterActivity.this.areaCode, RegisterActivity.this.phoneEditText.getText().toString().replaceAll(" ", ""))) {
                    RegisterActivity.this.phoneEditText.setTextColor(RegisterActivity.this.getResources().getColor(ColorResources.color_ff5d5d));
                    RegisterActivity.this.phoneErrorText.setText(ResourceUtils.getString(StringIds.ry));
                } else {
                    RegisterActivity.this.phoneEditText.setTextColor(RegisterActivity.this.getResources().getColor(ColorResources.color_1e1e1e));
                    RegisterActivity.this.phoneErrorText.setText("");
                }
                RegisterActivity.this.updateSubmitButton();
            }
        });
        this.codeEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each code edit re-evaluates both the send-code and the submit buttons.
                RegisterActivity.this.updateCodeButtonState();
                RegisterActivity.this.updateSubmitButton();
            }
        });
        // The code field accepts at most 6 characters through AlphanumericFilter.
        this.codeEditText.setFilters(new InputFilter[]{new AlphanumericFilter(6)});
        this.nicknameEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                RegisterActivity.this.checkProfileInput();
            }
        });
        this.nicknameEditText.setFilters(new InputFilter[]{new NicknameFilter()});
        this.passwordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                RegisterActivity.this.checkProfileInput();
            }
        });
        // Passwords are capped at 12 characters; submitProfile enforces the minimum of 6.
        this.passwordEditText.setFilters(new InputFilter[]{new AlphanumericFilter(12)});
        // A successful send only shows a toast; on failure onCodeSent clears the code and
        // re-enables the button, and the server message is shown or a fallback string if it is
        // empty.
        this.presenter.codeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show(ResourceUtils.getString(StringIds.zq));
            }

            @Override
            public void onError(int code, String message) {
                RegisterActivity.this.onCodeSent();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(message);
                } else {
                    ToastUtils.show(ResourceUtils.getString(StringIds.tw));
                }
            }
        });
        // A token reply advances to step two; an error puts its message under the phone field.
        this.presenter.tokenResult.observe(this, new LiveDataObserver<UserTK>() {
            @Override
            public void onSuccess(UserTK userTK) {
                RegisterActivity.this.onRegistTokenReceived(userTK);
            }

            @Override
            public void onError(int code, String message) {
                RegisterActivity.this.onCodeSendFailed(message);
            }
        });
        this.presenter.registerResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The registration result is saved and broadcast first. A user-info refresh
                // follows, and its result goes through onLoginSuccess.
                RegisterActivity.this.saveLoginUser(userInfo);
                RegisterActivity registerActivity = RegisterActivity.this;
                registerActivity.showLoadingWithText(ResourceUtils.getString(StringIds.zh));
                RegisterActivity.this.presenter.loadUserInfo();
            }

            @Override
            public void onError(int code, String message) {
                // Registration errors hide the loading dialog and show the message as a toast.
                RegisterActivity.this.onRegisterFailed(message);
            }
        });
        // The refreshed user is saved again through onLoginSuccess, which then closes the screen;
        // a refresh error is shown like a registration error.
        this.presenter.userInfoResult.observe(this, new LiveDataObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                RegisterActivity.this.onLoginSuccess(userInfo);
            }

            @Override
            public void onError(int code, String message) {
                RegisterActivity.this.onRegisterFailed(message);
            }
        });
    }

    @Override
    protected void applyImmersionBar() {
        super.applyImmersionBar();
        // Status bar uses dark icons over the status-bar colour from getStatusBarColorRes.
        com.gyf.immersionbar.ImmersionBar.with(this).statusBarColor(getStatusBarColorRes()).statusBarDarkFont(true, 0.2f).navigationBarColor(getNavigationBarColorRes()).init();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.ld4;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    public void onPostPresenterInit() {
        // Must run before initData, which registers observers on this presenter's fields.
        this.presenter = getViewModel(UserRegisterPresenter.class);
    }

    @Override
    protected void findViews() {
        this.backButton = (ImageView) findViewById(ViewIds.jyy);
        this.phoneTabLayout = (LinearLayout) findViewById(ViewIds.jkp);
        this.emailTabLayout = (LinearLayout) findViewById(ViewIds.j4s);
        this.titleText = (TextView) findViewById(ViewIds.gc);
        this.countryCodeText = (TextView) findViewById(ViewIds.l69);
        this.countryNameText = (TextView) findViewById(ViewIds.mfx);
        this.switchLoginText = (TextView) findViewById(ViewIds.j47);
        this.phoneEditText = (CommonEditText) findViewById(ViewIds.l6m);
        this.nicknameEditText = (CommonEditText) findViewById(ViewIds.jko);
        this.codeEditText = (CommonEditText) findViewById(ViewIds.l65);
        this.passwordEditText = (CommonEditText) findViewById(ViewIds.j4r);
        this.sendCodeButton = (TextView) findViewById(ViewIds.jyv);
        this.tipText = (TextView) findViewById(ViewIds.jkn);
        this.submitButton = (Button) findViewById(ViewIds.jku);
        this.nextButton = (Button) findViewById(ViewIds.jsb);
        this.areaCodeView = (TextView) findViewById(ViewIds.jkc);
        this.agreeCheckBox = (CheckBox) findViewById(ViewIds.mc);
        this.agreementLayout = (LinearLayout) findViewById(ViewIds.jkg);
        this.loadingDialog3 = ThemeManager.Holder.getInstance();
        this.phoneErrorText = (TextView) findViewById(ViewIds.j73);
        this.nicknameErrorText = (TextView) findViewById(ViewIds.jye);
        this.agreeErrorText = (TextView) findViewById(ViewIds.jkz);
        // The picker is built after all views are found.
        initAreaPicker();
    }

    /**
     * Runs when the code request fails: the code is cleared and the button is re-enabled only if a
     * phone number is still entered.
     */
    public void onCodeSent() {
        this.codeEditText.setText("");
        if (!StringUtils.isNullOrEmptyText(this.phoneEditText.getText().toString().trim())) {
            setCodeButtonEnabled(true);
        }
    }

    /**
     * Handles a failed step-one request: hides the loading shown by submitRegister, shows any
     * non-empty message under the phone field and clears the code.
     */
    public void onCodeSendFailed(String message) {
        dismissLoading();
        if (!StringUtils.isNullOrEmptyText(message)) {
            this.phoneErrorText.setText(message);
        }
        this.codeEditText.setText("");
    }

    public void onRegistTokenReceived(UserTK tk) {
        // Token and phone are stored before switchStep hides the step-one fields; the phone is
        // taken from the field as it is at this moment.
        this.registToken = tk.getRegistTk();
        dismissLoading();
        this.registPhone = this.phoneEditText.getText().toString().replace(" ", "");
        this.isStepTwo = true;
        switchStep();
    }

    public void onRegisterFailed(String message) {
        dismissLoading();
        ToastUtils.show(message);
    }

    /**
     * Hides the loading dialog, saves the user and closes the screen through onBackPressed.
     */
    public void onLoginSuccess(UserInfo info) {
        this.registPassword = this.passwordEditText.getText().toString().trim();
        dismissLoading();
        saveLoginUser(info);
        onBackPressed();
    }

    /**
     * A non-null user gets the current area code, is stored in UserSession and its image is posted
     * on the avatar event; the login-success event is posted even when info is null.
     */
    private void saveLoginUser(UserInfo info) {
        if (info != null) {
            info.setAreaNo(this.areaCode);
            UserSession.saveUserInfo(info);
            LiveEventBus.get("KEY_UserUpdateAvatar").post(info.getImg());
        }
        LiveEventBus.get("KEY_UserLoginSuccess").post(info);
    }

    @Override
    protected void onViewClick(View v) {
        int id = v.getId();
        // Rapid repeat clicks on the same view id are dropped.
        if (FastClickGuard.isFastDoubleClick(id)) {
            return;
        }
        if (id == ViewIds.jyy) {
            // In step two, back clears the form and returns to step one instead of closing.
            if (this.isStepTwo) {
                resetForm();
                this.isStepTwo = false;
                switchStep();
                return;
            }
            onBackPressed();
            return;
        }
        if (id == ViewIds.j47) {
            // Opens LoginRegisterActivity, then closes this screen.
            startActivity(new Intent(this, LoginRegisterActivity.class));
            this.titleText.setText(getString(StringIds.qb));
            onBackPressed();
            this.isStepTwo = false;
            return;
        }
        // Clicks on the country code and name open the area code picker.
        if (id == ViewIds.l69 || id == ViewIds.mfx) {
            this.areaPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            return;
        }
        if (id == ViewIds.jyv) {
            sendCode();
            return;
        }
        if (id == ViewIds.jku) {
            submitRegister();
        } else if (id == ViewIds.jsb) {
            submitProfile();
        } else if (id == ViewIds.jkc) {
            openAgreement();
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called explicitly after the default back handling.
        super.onBackPressed();
        finish();
    }
}
