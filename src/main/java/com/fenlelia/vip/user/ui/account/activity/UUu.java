/*
 * Lets the user set or change the login password with an SMS code sent to the account's mobile
 * number. Tapping send runs a captcha check first. On success it requests a code for the mobile
 * and areaNo from the UserInfo extra, starts a countdown, and calls fetchUserInfo to store the
 * token the later change request uses. The submit button is enabled only while checkInput accepts
 * the code and password. Tapping it checks again, with error toasts, before calling
 * changePassword. A modifyPwd extra of "1" picks the change-password title and button text.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.data.UpdateUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import theme.ThemeManager;

import app.res3.LayoutIds;
import app.res3.DrawableIds;
import app.res3.StringIds;
import res.ViewIds;

import app.callback.UserApi;

import callback2.OwnerResultCallback;

import captcha.CaptchaHelper;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

public class UUu extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private TextView sendCodeView;
    private CommonEditText codeInput;
    private CommonEditText newPasswordInput;
    private TextView phoneView;
    private Button submitButton;
    private UserApi userApi;
    /**
     * mobile and areaNo keep their defaults, "" and "86", unless the info extra is a UserInfo.
     */
    private String mobile = "";
    private UserInfo userInfo;
    private String encryptedPhone;
    private String modifyPwdFlag; //是否是修改密碼過來的標誌
    private CaptchaHelper flowHelper;
    /**
     * Drives the resend countdown on sendCodeView after a code is sent.
     */
    private ThemeManager countdown;
    private String areaNo;
    private String resultFlag;
    /**
     * Filled only by fetchUserInfo after a code is sent; a submit before that sends an empty
     * token.
     */
    private String token = "";

    public UUu() {
        countdown = new ThemeManager();
        userApi = new UserApi();
        mobile = "";
        token = "";
        areaNo = "86";
    }

    /**
     * encryPhone is only displayed; the code goes to the mobile inside userInfo.
     */
    public static void start(Activity activity, UserInfo userInfo, String encryPhone, String modifyPwd) {
        Intent intent = new Intent(activity, UUu.class);
        intent.putExtra("info", userInfo);
        intent.putExtra("encryPhone", encryPhone);
        intent.putExtra("modifyPwd", modifyPwd);
        activity.startActivity(intent);
    }
    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }
    @Override
    protected void initData() {
        titleBar.setListener(new CommonTitleBar.f_2() {
            @Override
            public void a(View view, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs with showError false, so typing never raises a toast; it only toggles the
                // enabled state between full and half opacity.
                if (checkInput(false)) {
                    submitButton.setEnabled(true);
                    submitButton.setAlpha(1f);
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setAlpha(0.5f);
                }
            }
        });
        newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are removed by splitting and rejoining, so "ab c" becomes "abc". The
                // setText call runs this watcher again, but the new text has no spaces, so it
                // stops there.
                if (s.toString().contains(" ")) {
                    String[] array = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < array.length; i++) {
                        sb.append(array[i]);
                    }
                    newPasswordInput.setText(sb.toString());
                    // start is where the edit began, so the cursor goes back to where the space
                    // was. For example, a space typed after "abc" has start 3, and the cursor
                    // returns to 3 in "abc".
                    newPasswordInput.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean valid = checkInput(false);
                submitButton.setEnabled(valid);
                submitButton.setAlpha(valid ? 1f : 0.5f);
                // This is only a warning toast. Text longer than 12 characters is kept and
                // checkInput has no upper limit, so it can still be submitted.
                if (s.length() > 12) {
                    ThemeManager.Toaster.getInstance().show(createLayoutInflater(), getString(StringIds.rg), DrawableIds.mn9);
                }
            }
        });
        sendCodeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }
    @Override
    public int getLayoutId() {
        return LayoutIds.lnq;
    }

    @Override
    protected void initViewModel() {
        Parcelable parcelableExtra = getIntent().getParcelableExtra("info");
        // Any other extra, or none, leaves mobile empty, so a send attempt stops at the zw toast.
        if (parcelableExtra instanceof UserInfo) {
            userInfo = (UserInfo) parcelableExtra;
            mobile = userInfo.getMobile();
            areaNo = userInfo.getAreaNo();
        }
        encryptedPhone = getIntent().getStringExtra("encryPhone");
        phoneView.setText(encryptedPhone + "");
        resultFlag = "1";
    }
    /**
     * 发送验证码
     */
    public void sendVerifyCode(String phone) {
        // Loading is shown before the request and dismissed in both callbacks.
        showLoadingWithText(ResourceUtils.getString(StringIds.zf));
        userApi.requestSmsCode(phone, areaNo, "3", new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                showLongToast(ResourceUtils.getString(StringIds.zq));
                // The countdown starts only after the server accepts the request, and the token is
                // fetched only at that point.
                countdown.startCountdown(sendCodeView, codeInput, getResources());
                dismissLoading();
                fetchUserInfo();
            }
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // An empty server message falls back to the tw string.
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = ResourceUtils.getString(StringIds.tw);
                }
                showLongToast(errorMessage);
                dismissLoading();
            }
        });
    }
    /**
     * 更改密码
     */
    private void submitChange(String mobile, String newPassword, String token, String verificationCode) {
        userApi.changePassword(mobile, newPassword, token, verificationCode, new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                resultFlag = "1";
                if (!isFinishing()) {
                    dismissLoading();
                }
                // The UpdateUserInfo event with 6 and empty strings is posted on both success and
                // failure, so listeners hear of every attempt.
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                showLongToast(ResourceUtils.getString(StringIds.zt));
                finish();
            }
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                resultFlag = "1";
                if (!isFinishing()) {
                    dismissLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                // A failure callback with errorCode 200 is handled as success: the same toast is
                // shown and the screen closes. Any other code keeps the screen open and shows the
                // server message or the zx fallback.
                if (errorCode == 200) {
                    showLongToast(ResourceUtils.getString(StringIds.zt));
                    finish();
                } else {
                    String message = TextUtils.isEmpty(errorMessage) ? ResourceUtils.getString(StringIds.zx) : errorMessage;
                    showLongToast(message);
                }
            }
        });
    }
    /**
     * 获取token
     */
    private void fetchUserInfo() {
        userApi.getUserInfo(new OwnerResultCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo data) {
                if (!isFinishing()) {
                    // The token is replaced only by a non-empty value and not once the activity is
                    // finishing; a failure leaves the earlier token in place.
                    if (data != null && !TextUtils.isEmpty(data.getTk())) {
                        token = data.getTk();
                    }
                }
            }
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (!isFinishing()) {
                    dismissLoading();
                }
            }
        });
    }
    /**
     * Checks in order and stops at the first failure: the code must be exactly 6 characters and
     * parse as an int, and the password must be at least 6 characters. For example, "12345" fails
     * on length and "12a456" on parsing, both with the qw toast; code "123456" with password
     * "abc12" fails with qp. Toasts appear only when showError is true.
     */
    private boolean checkInput(boolean showError) {
        String code = codeInput.getText().toString();
        String password = newPasswordInput.getText().toString();

        if (code.length() != 6) {
            if (showError) {
                ThemeManager.Toaster.getInstance().show(createLayoutInflater(), getString(StringIds.qw), DrawableIds.mn9);
            }
            return false;
        }
        try {
            Integer.parseInt(code);
        } catch (NumberFormatException e) {
            if (showError) {
                ThemeManager.Toaster.getInstance().show(createLayoutInflater(), getString(StringIds.qw), DrawableIds.mn9);
            }
            return false;
        }
        if (password.length() < 6) {
            if (showError) {
                ThemeManager.Toaster.getInstance().show(createLayoutInflater(), getString(StringIds.qp), DrawableIds.mn9);
            }
            return false;
        }
        return true;
    }
    @Override
    protected void findViews() {
        titleBar = findViewById(ViewIds.lf);
        modifyPwdFlag = getIntent().getStringExtra("modifyPwd");
        sendCodeView = findViewById(ViewIds.jyv);
        codeInput = findViewById(ViewIds.l65);
        codeInput.setRightIcon(DrawableIds.m6a);
        newPasswordInput = findViewById(ViewIds.jyz);
        newPasswordInput.setRightIcon(DrawableIds.m6a);
        phoneView = findViewById(ViewIds.jya);
        submitButton = findViewById(ViewIds.jyw);
        // Any modifyPwd value other than "1", including a missing extra, gives the z_ button text
        // and the qq title.
        submitButton.setText(ResourceUtils.getString("1".equals(modifyPwdFlag) ? StringIds.za : StringIds.z_));
        titleBar.getCenterTextView().setText(ResourceUtils.getString("1".equals(modifyPwdFlag) ? StringIds.qf : StringIds.qq));
        if (flowHelper == null) {
            // Created once. A successful captcha sends the code; the failure callback does
            // nothing.
            flowHelper = new CaptchaHelper(this, new CaptchaHelper.VerifyCallback() {
                @Override
                public void onSuccess() {
                    sendCodeToCurrentPhone();
                }
                @Override
                public void onFailed(int errorCode, String errorMessage) {
                }
            });
        }
    }

    @Override
    protected void onViewClick(View v) {
        // Both buttons vibrate first. Send goes through the captcha when flowHelper exists,
        // otherwise straight to sendCodeToCurrentPhone; submit validates with toasts before
        // sending the mobile, password, token and code.
        if (v.getId() == ViewIds.jyv) {
            TouchFeedback.INSTANCE.vibrate();
            if (flowHelper != null) {
                flowHelper.verify();
            } else {
                sendCodeToCurrentPhone();
            }
        } else if (v.getId() == ViewIds.jyw) {
            TouchFeedback.INSTANCE.vibrate();
            if (checkInput(true)) {
                String password = newPasswordInput.getText().toString();
                String code = codeInput.getText().toString();
                submitChange(mobile, password, token, code);
            }
        }
    }
    private void sendCodeToCurrentPhone() {
        // An empty mobile shows the zw toast and no request is made.
        if (TextUtils.isEmpty(mobile)) {
            showLongToast(ResourceUtils.getString(StringIds.zw));
            return;
        }
        sendVerifyCode(mobile);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes are forwarded to the captcha helper, and onDestroy releases it.
        if (flowHelper != null) {
            flowHelper.onConfigurationChanged(newConfig);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flowHelper != null) {
            flowHelper.destroy();
        }
    }
}
