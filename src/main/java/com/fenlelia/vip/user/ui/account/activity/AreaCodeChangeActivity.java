/*
 * Lets the signed-in user bind a new mobile number. It shows the current number masked, lets the
 * user pick an area code from a bottom picker, and checks the typed number against that code while
 * typing and when focus leaves the field. A send-code click requests a verification code, through
 * the captcha helper when one exists. Submitting sends the new number, code and area code to the
 * server; on success it reloads the profile, writes the new number and area code into the cached
 * session user, posts an update event and closes. The shared areaCode field is read by every check
 * and request, so picking an area changes how the inputs are validated and what is sent.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.callback.UserApi;
import app.common.TouchFeedback;
import app.res3.ColorResources;
import app.res3.DrawableIds;
import app.res3.LayoutIds;
import app.res3.StringIds;
import res.ViewIds;
import app.ui.areacode.AreaCodePicker;
import app.util.InputValidator;
import callback2.OwnerResultCallback;
import captcha.CaptchaHelper;
import com.fenlelia.vip.baselib.data.UserAreaNo;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.SuperTextView;
import com.fenlelia.vip.user.data.UpdateUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.ColorUtils;
import theme.ThemeManager;
import toast.ToastUtils;

/**
 * 更换绑定手机号
 */
public class AreaCodeChangeActivity extends SystemBarActivity {
    /**
     * The five area code values are compile-time constants so they can serve as case labels in
     * applyLengthFilter; any other code falls to the default length.
     */
    private final String chinaCode = "86";
    private final String hongKongCode = "63";
    private final String singaporeCode = "855";

    private final String malaysiaCode = "60";
    private final String macauCode = "852";
    /**
     * Intent extra keys read in onActivityResult for request code 1001.
     */
    public static String AREA_CODE = "AREA_CODE";
    public static String AREA_COUNTRY = "AREA_COUNTTRY";
    private CommonTitleBar titleBar;
    private SuperTextView mobileView;
    private CommonEditText phoneInput;
    private CommonEditText codeInput;
    private TextView sendCodeView;
    private Button submitButton;

    /**
     * phoneNumber is the space-stripped number captured at the last send or submit click;
     * onChangeSuccess writes it into the session, so it must be set before changePhone runs.
     */
    private String phoneNumber = "", inputCode = "";
    private LinearLayout areaLayout;
    private TextView areaCodeText, areaNameView;
    private ThemeManager dialogHelper = new ThemeManager();
    private String originalMobile;
    private UserApi userApi = new UserApi();
    private AreaCodePicker areaPicker = null;
    /**
     * Starts at "86" so validation works before any picker selection; it is replaced by the picked
     * state code or by onActivityResult.
     */
    private String areaCode = "86";
    private String areaCountry;
    /**
     * Created once in findViews; while it exists, send-code clicks go through its verify step and
     * only its success callback sends the code.
     */
    private CaptchaHelper verifyHelper;

    /**
     * Passes the current UserInfo as the "info" extra, which initViewModel reads back.
     */
    public static void start(Activity activity, UserInfo userInfo) {
        Intent intent = new Intent(activity, AreaCodeChangeActivity.class);
        intent.putExtra("info", userInfo);
        activity.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        // All four views route their clicks to onViewClick, which dispatches by view id.
        submitButton.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        areaCodeText.setOnClickListener(this);
        areaNameView.setOnClickListener(this);
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus gain the text color resets; on focus loss the space-stripped number is
                // checked against the current areaCode, and an error color and toast are shown if
                // it is invalid.
                if (hasFocus) {
                    phoneInput.setTextColor(ColorUtils.getColor(getActivityContext(), ColorResources.color_BFA6A6));
                } else {
                    if (!InputValidator.isValidPhoneForCode(areaCode, phoneInput.getText().toString().replaceAll(" ", ""))) {
                        phoneInput.setTextColor(ContextCompat.getColor(getActivityContext(), ColorResources.colo_67B6FF));
                        ToastUtils.showToast(AreaCodeChangeActivity.this, ResourceUtils.getResString(StringIds.phone_error), 3);
                    }

                }

            }
        });
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onTitleBarClick(View view, int action, String extra) {
                // Title bar action 2 closes the page; other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_area_code_change;
    }

    @Override
    protected void initViewModel() {
        // Null when the activity was started without the extra; then the current-number row and
        // originalMobile stay unset, so the unchanged-number check never matches.
        UserInfo userInfo = getIntent().getParcelableExtra("info");
        if (userInfo != null) {
            String mobile = ValueUtils.nullToEmpty(userInfo.getMobile());
            String areaNo = ValueUtils.nullToEmpty(userInfo.getAreaNo());
            //区号
            if (!TextUtils.isEmpty(areaNo) && !areaNo.contains("+")) {
                areaNo = "+" + areaNo;
            }
            //手机号
            String mobileStr = maskMobile(mobile);
            String mobileStr2 = areaNo + " " + mobileStr;
            //手机号
            mobileView.setLeftString(mobileStr2);
            // Kept unmasked so onSendCodeClicked can reject binding the same number again.
            originalMobile = userInfo.getMobile();
        }
    }

    /**
     * Replaces the characters at indexes 3 through 6 with '*' when the number is longer than 6
     * characters, e.g. "13812345678" becomes "138****5678". Shorter, empty or null input is
     * returned unchanged.
     */
    public String maskMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mobile.length(); i++) {
                char c = mobile.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            mobile = sb.toString();
        }
        return mobile;
    }


    /**
     * Caps the length of the displayed text, spaces included, by area code: e.g. "86" allows 13
     * characters and an unlisted code allows 22. Setting a new filter array replaces the old one,
     * so the previous area's limit does not remain.
     */
    private void applyLengthFilter(String areaCode) {
        switch (areaCode) {
            case chinaCode:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case macauCode:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case malaysiaCode:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case hongKongCode:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case singaporeCode:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            default:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                break;
        }
    }

    @Override
    protected void findViews() {
        submitButton = (Button) findViewById(ViewIds.btn_submit);
        sendCodeView = (TextView) findViewById(ViewIds.tv_send_code);
        titleBar = (CommonTitleBar) findViewById(ViewIds.title_bar);
        mobileView = (SuperTextView) findViewById(ViewIds.stv_mobile);
        phoneInput = (CommonEditText) findViewById(ViewIds.et_phone);
        codeInput = (CommonEditText) findViewById(ViewIds.et_code);
        areaLayout = (LinearLayout) findViewById(ViewIds.ll_area);
        areaCodeText = (TextView) findViewById(ViewIds.tv_area_code);
        areaNameView = (TextView) findViewById(ViewIds.tv_area_name);

        // Each edit first reformats the spacing. Once the stripped number has a length
        // InputValidator accepts for areaCode, its format is checked and the text colored to
        // match; shorter input just gets the normal color. The submit button state is refreshed
        // last.
        phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int startIndex, int beforeLength, int afterLength) {
                InputValidator.applyPhoneSpacing(phoneInput, charSequence, startIndex, beforeLength);
                if (InputValidator.isPhoneLengthValid(areaCode, phoneInput.getText().toString().replaceAll(" ", ""))) {

                    if (!InputValidator.isValidPhoneForCode(areaCode, phoneInput.getText().toString().replaceAll(" ", ""))) {
                        phoneInput.setTextColor(ContextCompat.getColor(AreaCodeChangeActivity.this, ColorResources.color_theme_color));
                        ToastUtils.showToast(ResourceUtils.getResString(StringIds.phone_error));
                    } else {
                        phoneInput.setTextColor(ColorUtils.getColor(getActivityContext(), ColorResources.color_301313));
                    }
                } else {
                    phoneInput.setTextColor(ColorUtils.getColor(getActivityContext(), ColorResources.color_301313));

                }

                updateSubmitState();
            }
        });
        // Only onTextChanged matters: together with the phone field, the code field's content
        // decides whether submit is enabled.
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The picker must exist before onViewClick can show it.
        initAreaPicker();

        /**
         * 人机验证
         */
        if (verifyHelper == null) {
            // On success the sending theme is applied and a code is sent to phoneNumber, which
            // onSendCodeClicked set just before calling verify; on failure nothing happens, so the
            // user can tap send again.
            verifyHelper = new CaptchaHelper(this, new CaptchaHelper.VerifyCallback() {
                @Override
                public void onSuccess() {
                    dialogHelper.applyTheme(sendCodeView,phoneInput,getResources());
                    sendVerifyCode(phoneNumber);
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });
        }
    }

    /**
     * Enables submit at full opacity only when both fields hold text, and dims it to half opacity
     * otherwise; format checks come later in onSubmitClicked.
     */
    private void updateSubmitState() {
        String phone = phoneInput.getText().toString();
        String code = codeInput.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            submitButton.setEnabled(true);
            submitButton.setAlpha(1.0f);
        } else {
            submitButton.setEnabled(false);
            submitButton.setAlpha(0.5f);
        }
    }

    private void initAreaPicker() {

        // On selection the state code becomes areaCode as a string, and the length filter and
        // labels are updated. The phone field is then cleared so a number typed for the old code
        // is not validated against the new one.
        areaPicker = new AreaCodePicker.Builder(this, new AreaCodePicker.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(UserAreaNo userAreaNo) {
                areaCode = userAreaNo.getStateCode() + "";
                applyLengthFilter(areaCode);
                areaNameView.setText(userAreaNo.getZhName());
                areaCodeText.setText("+" + areaCode);
                phoneInput.setText("");
            }
        }).setCancelColor(ContextCompat.getColor(this, ColorResources.color_theme_color))
                .setConfirmColor(ContextCompat.getColor(this, ColorResources.color_theme_color))
                .setConfirmText(getString(StringIds.confirm))
                .setCancelText(getString(StringIds.cancel))
                .setTouchable2(false)
                .build();
    }


    /**
     * Checks run in order: empty number, same as the current number, then format for areaCode.
     * Only a number that passes all three reaches the captcha, or a direct send when there is no
     * helper.
     */
    private void onSendCodeClicked() {
        phoneNumber = phoneInput.getText().toString().replace(" ", "");

        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToast(ResourceUtils.getResString(StringIds.phone_empty));
            return;
        }
        // Compared after stripping spaces, so typing "138 1234 5678" when the stored number is
        // "13812345678" is rejected as unchanged.
        if (phoneNumber.equals(originalMobile)) {
            ToastUtils.showToast(ResourceUtils.getResString(StringIds.phone_unchanged));
            return;
        }

        String replace = phoneInput.getText().toString().replace(" ", "");
        boolean validPhoneForCode = InputValidator.isValidPhoneForCode(areaCode, replace);

        if (validPhoneForCode) {
            if (verifyHelper != null) {
                verifyHelper.verify();
            } else {
                dialogHelper.applyTheme(sendCodeView,phoneInput,getResources());
                sendVerifyCode(phoneNumber);
            }
        } else {
            ToastUtils.showToast(this.getString(StringIds.phone_format_error));
        }
    }

    /**
     * Validates in order: number present, code format, then number format for areaCode. The first
     * failure shows an error popup and stops; only full success calls changePhone.
     */
    private void onSubmitClicked() {
        phoneNumber = phoneInput.getText().toString().replace(" ", "");
        inputCode = codeInput.getText().toString().replace(" ", "");

        if (TextUtils.isEmpty(phoneNumber)) {
            dialogHelper.showPopup(getLayoutInflater(), ResourceUtils.getResString(StringIds.phone_error), DrawableIds.ic_popup_error);
            return;
        }
        if (!InputValidator.isZipCode(inputCode)) {
            dialogHelper.showPopup(getLayoutInflater(), ResourceUtils.getResString(StringIds.code_error), DrawableIds.ic_popup_error);
            return;
        }


        boolean validPhoneForCode = InputValidator.isValidPhoneForCode(areaCode, phoneNumber);

        if (validPhoneForCode) {
            changePhone(phoneNumber, inputCode);
        } else {
            dialogHelper.showPopup(getLayoutInflater(), this.getString(StringIds.phone_format_error), DrawableIds.ic_popup_error);
        }

    }

    /**
     * Called after a successful change. On success the fresh profile goes to onChangeSuccess; on
     * failure it shows a toast, hides loading and closes the page anyway.
     */
    public void loadUserInfo() {
        userApi.getUserInfo(new OwnerResultCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                onChangeSuccess(userInfo);
            }

            @Override

            public void onFailed(int code, String msg) {
                ToastUtils.showToast(msg);
                dismissLoading();
                finish();
            }
        });
    }


    /**
     * Sends the number with the current areaCode and the fixed third argument "3". On failure it
     * shows the server message, or a default text when that is empty, and dismisses the popup.
     */
    public void sendVerifyCode(String mobile) {
        userApi.sendVerifyCode(mobile, areaCode, "3", new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                showLongToast(ResourceUtils.getResString(StringIds.code_sent));
            }

            @Override
            public void onFailed(int code, String msg) {
                showLongToast(TextUtils.isEmpty(msg) ? ResourceUtils.getResString(StringIds.code_send_failed) : msg);
                dialogHelper.dismissPopup();
            }
        });
    }

    public void changePhone(String phone, String inputCode) {
        // Both callbacks return early if the activity is finishing, so no profile reload or popup
        // starts for a page that is closing.
        userApi.changePhone(phone, inputCode, areaCode, new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                if (isFinishing()) {
                    return;
                }
                loadUserInfo();
            }

            @Override

            public void onFailed(int code, String msg) {
                if (isFinishing()) {
                    return;
                }
                showError(msg);
            }
        });
    }

    /**
     * Shows the error popup through the shared ThemeManager instance rather than dialogHelper.
     */
    public void showError(String msg) {
        ThemeManager.Holder.getInstance().showPopup(createLayoutInflater(), msg, DrawableIds.ic_popup_error);
    }

    /**
     * Updates the cached session user only if one exists: the number comes from phoneNumber as
     * typed, the area number from the freshly loaded profile. It then posts an UpdateUserInfo with
     * first argument 2 and the new number on "KEY_UpdateUserInfo" and closes.
     */
    public void onChangeSuccess(UserInfo userInfo) {
        showLongToast(getString(StringIds.change_mobile_success));

        // 保存手机号与区号
        UserInfo cachedUserInfo = UserSession.getUserInfo();
        if (cachedUserInfo != null) {
            cachedUserInfo.setMobile(phoneNumber);
            cachedUserInfo.setAreaNo(userInfo.getAreaNo());
            UserSession.saveUserInfo(cachedUserInfo);
        }
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(2, phoneNumber, "", "", "", ""));
        finish();
    }

    /**
     * Send and submit clicks vibrate first; the area name view and ll_area open the picker at the
     * bottom of the screen.
     */
    @Override
    protected void onViewClick(View v) {
        if (v.getId() == ViewIds.tv_send_code) {
            TouchFeedback.INSTANCE.vibrate();
            onSendCodeClicked();
        } else if (v.getId() == ViewIds.btn_submit) {
            TouchFeedback.INSTANCE.vibrate();
            onSubmitClicked();
        } else if (v.getId() == ViewIds.tv_area_name) {
            areaPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else if (v.getId() == ViewIds.ll_area) {
            areaPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1001 when data is present; any exception while reading extras
        // or setting labels is caught and printed.
        if (requestCode == 1001 && data != null) {
            try {
                areaCode = data.getIntegerArrayListExtra(AREA_CODE) + "";
                areaCountry = data.getStringExtra(AREA_COUNTRY);
                areaCodeText.setText("+" + areaCode);
                areaNameView.setText(areaCountry);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwards configuration changes to the captcha helper when one exists.
        if (verifyHelper != null) {
            verifyHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the captcha helper together with the activity.
        if (verifyHelper != null) {
            verifyHelper.destroy();
        }
    }
}
