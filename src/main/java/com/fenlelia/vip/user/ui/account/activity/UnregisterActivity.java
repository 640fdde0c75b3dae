/*
 * Runs account deletion as a two-step flow: request a verification code for the session user's
 * phone, then submit the typed code to confirm. Tapping the send-code view first passes a captcha
 * check; its success calls viewModel.unregister with the stored mobile and area code, and
 * unregisterResult reports whether the code was sent. Tapping the submit button asks for
 * confirmation and then calls viewModel.sendVerifyCode with the input. A successful verifyResult
 * logs the user out and posts the unregister task event. onPostPresenterInit obtains the view
 * model, which must exist before initData registers the observers.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.TouchFeedback;
import app.livedata.LiveDataResult;
import res.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import app.util.LoginNavigator;
import app.util.NetworkUtils;
import app.util.StringUtils;
import theme.ThemeManager;
import captcha.CaptchaHelper;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.dialog.CommonDialog2;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.ui.account.activity.vm.UnregisterVM;

public class UnregisterActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private Button submitButton;
    private TextView sendCodeView;
    private CommonEditText inputEdit;
    private TextView phoneView;

    private String areaNo;
    private String mobile;

    private UnregisterVM viewModel;
    private CaptchaHelper captchaHelper;

    /**
     * Applied to the send-code view once the code request succeeds; see the unregisterResult
     * observer.
     */
    private ThemeManager dialogHelper;

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {

        submitButton.setOnClickListener(new View.OnClickListener() {

            // Each listener keeps its own last accepted click time, so the two buttons debounce
            // independently.
            private long lastClickTime = 0;

            @Override
            public void onClick(View view) {

                TouchFeedback.INSTANCE.vibrate();

                //防止重复点击
                long currentTimeMillis = System.currentTimeMillis();
                // Clicks less than 1000 ms after the last accepted click are dropped: with a last
                // click at 5000, a click at 5600 is ignored and one at 6000 passes. Only accepted
                // clicks move the window, and a clock reading earlier than lastClickTime lets the
                // click through.
                if (currentTimeMillis > lastClickTime && currentTimeMillis - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = currentTimeMillis;

                if (!NetworkUtils.isNetworkAvailable()) {
                    showShortToast((ResourceUtils.getString(StringIds.network_error)));
                    return;
                }

                // Nothing is sent until the user confirms this dialog; confirming dismisses it and
                // submits the current input text as the code.
                final CommonDialog2 commonDialog = new CommonDialog2(UnregisterActivity.this, "", ResourceUtils.getString(StringIds.unregister_confirm_content));
                commonDialog.setListener(new CommonDialog2.ActionCallback() {
                    @Override
                    public void confirm() {
                        if (null != commonDialog) {
                            commonDialog.dismiss();
                            viewModel.sendVerifyCode(inputEdit.getText().toString());
                        }
                    }

                    @Override
                    public void cancel() {
                        if (null != commonDialog) {
                            commonDialog.dismiss();
                        }
                    }
                });
                commonDialog.show();
                commonDialog.setConfirmText(ResourceUtils.getString(StringIds.unregister_confirm));

            }
        });


        sendCodeView.setOnClickListener(new View.OnClickListener() {

            private long lastClickTime = 0;

            @Override
            public void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis > lastClickTime && currentTimeMillis - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = currentTimeMillis;
                if (!NetworkUtils.isNetworkAvailable()) {
                    showShortToast((ResourceUtils.getString(StringIds.network_error)));
                    return;
                }

                // captchaHelper is created in findViews, so the captcha normally runs first and
                // unregister is called from its onSuccess. The direct call is taken only when no
                // helper exists.
                if (null != captchaHelper) {
                    captchaHelper.verify();
                } else {
                    viewModel.unregister(mobile, areaNo);
                }
            }
        });

        viewModel.unregisterResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> bindMobileResultLiveDataResult) {
                if (bindMobileResultLiveDataResult != null) {
                    if (bindMobileResultLiveDataResult.isSuccessed()) {
                        showLongToast((ResourceUtils.getString(StringIds.verify_code_sent)));
                        // On success, the send-code view is passed to the theme helper together
                        // with a freshly created EditText and the resources. On failure, the error
                        // message from the result is shown instead.
                        dialogHelper.applyTheme(sendCodeView,new EditText(UnregisterActivity.this) , getResources());
                    } else {
                        showLongToast((bindMobileResultLiveDataResult.getErrorMsg()));
                    }
                }
            }
        });

        viewModel.verifyResult.observe(this, new Observer<LiveDataResult<String>>() {
            @Override
            public void onChanged(LiveDataResult<String> bindMobileResultLiveDataResult) {
                if (bindMobileResultLiveDataResult != null) {
                    if (bindMobileResultLiveDataResult.isSuccessed()) {
                        // A confirmed deletion logs the user out and then posts the
                        // UNREGISTER_ACCOUNT task event. A failed check only shows the error and
                        // leaves the session in place.
                        viewModel.logout();
                        LoginNavigator.postTaskIntegralEvent(LoginNavigator.TaskEvent.UNREGISTER_ACCOUNT);
                    } else {
                        showLongToast((bindMobileResultLiveDataResult.getErrorMsg()));
                    }
                }
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The enabled state and the alpha follow the same six-character rule: five
                // characters leave the button disabled at half opacity, and the sixth makes it
                // enabled at full opacity.
                submitButton.setEnabled(null != s && s.length() >= 6);
                submitButton.setAlpha(null != s && s.length() >= 6 ? 1.0f : 0.5f);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_unregister;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    public void onPostPresenterInit() {
        viewModel = getViewModel(UnregisterVM.class);

        // Without session user info, both fields stay null until the normalization below. Its
        // result is what the unregister request later receives.
        UserInfo userInfo = UserSession.getUserInfo();
        if (null != userInfo) {
            mobile = userInfo.getMobile();
            areaNo = userInfo.getAreaNo();
        }

        mobile = ValueUtils.nullToEmpty(mobile);
        areaNo = ValueUtils.nullToEmpty(areaNo);
    }

    @Override
    protected void findViews() {
        dialogHelper=new ThemeManager();

        titleBar = findViewById(ViewIds.title_bar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onTitleClick(View titleView, int clickType, String titleTxt) {
                if (clickType == 2) {
                    finish();
                }
            }
        });
        submitButton = findViewById(ViewIds.btn_unregister);
        // Starts disabled, so the submit path cannot be reached until the input watcher sees six
        // characters.
        submitButton.setEnabled(false);
        sendCodeView = findViewById(ViewIds.tv_send_code);
        inputEdit = findViewById(ViewIds.et_verify_code);
        phoneView = findViewById(ViewIds.tv_phone);

        // Shows the area code with a plus sign, then the masked mobile; e.g. area code 86 gives
        // "+86 " followed by the masked number.
        phoneView.setText("+" + areaNo + " " + StringUtils.maskCurrentUser(mobile));

        // At most one helper is created per activity instance. Its success callback triggers the
        // code request, and the activity forwards configuration changes to it and destroys it in
        // onDestroy.
        if (null == captchaHelper) {
            captchaHelper = new CaptchaHelper(this, new CaptchaHelper.VerifyCallback() {
                @Override
                public void onFailed(int code, String msg) {

                }

                @Override
                public void onSuccess() {
                    viewModel.unregister(mobile, areaNo);
                }
            });
        }
    }

    @Override
    protected void onViewClick(View v) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != captchaHelper) {
            captchaHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != captchaHelper) {
            captchaHelper.destroy();
        }
    }
}
