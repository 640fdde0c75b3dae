/*
 * Links a third-party login to a phone number and returns the resulting UserInfo to the launching
 * activity. The ThirdLoginData arrives as an intent extra. The user picks an area code, enters a
 * phone number and requests a verification code, which goes through a captcha step whenever the
 * captcha helper exists. The user then submits the number and code. The view model must be
 * obtained before initData subscribes to its two LiveData results. bindResult completes the
 * binding, and phoneBindResult reports only whether the code was sent.
 */
package com.fenlelia.vip.user.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.UserAreaNo;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.baselib.widget.FinishImageView;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.user.data.ThirdLoginData;
import com.fenlelia.vip.user.ui.presenter.ThirdBindPhoneVM;

import app.util.FastClickGuard;
import theme.ThemeManager;

import java.io.Serializable;

import app.ui.areacode.AreaCodePicker;

import app.util.InputValidator;
import app.util.NetworkUtils;
import app.util.StringUtils;

import app.res3.ColorResources;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import captcha.CaptchaHelper;

import app.livedata.LiveDataResult;

import text.AlphanumericFilter;

import toast.ToastUtils;

/**
 * 第三方登入绑定手机号
 */
public class ThirdBindPhoneActivity extends SystemBarActivity {

    private LinearLayout areaSelectLayout; // 区号选择区域

    private TextView areaNameView; // 区号区域名称 如中国大陆
      
    private TextView areaCodeView; // 区号显示 如 +86
      
    private CommonEditText phoneInput; // 手机号码

    private CommonEditText codeInput; // 验证码输入框

    private TextView sendCodeButton; // 发送验证码按钮

    private TextView submitButton; // 提交按钮（绑定）

    private FinishImageView closeButton; // 关闭按钮

    /**
     * Digits only, without the "+". The length filter, both validators and both requests all read
     * it, and only the area picker callback changes it.
     */
    private String stateCode = "86"; // 区号（默认中国大陆：86）

    private ThirdLoginData thirdLoginData;

    /**
     * Process-wide instance from its Holder, used only to run the resend countdown on the
     * send-code button. sendVerifyCode and the captcha callback need initData to have set it
     * first.
     */
    private ThemeManager countdownHelper;

    /**
     * Kept in a field so the captcha success callback requests a code for the same number that was
     * validated when the user tapped send.
     */
    private String phoneNumber;

    private ThirdBindPhoneVM viewModel;

    private AreaCodePicker areaPicker = null;

    private CaptchaHelper verifyHelper;

    /**
     * These four are constants with literal values, which is what allows them as case labels in
     * applyPhoneLengthFilter.
     */
    private final String codePh = "63"; //菲律宾
    private final String codeKh = "855"; //柬埔寨
    private final String codeMy = "60"; //马来西亚
    private final String codeHk = "852"; //中国香港

    /**
     * In the code shown, this handler is only cleared in onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * 清空验证码输入框
     */
    private void clearCodeInput() {
        // Setting text fires the code watcher, so the submit button is disabled again as a side
        // effect.
        codeInput.setText("");
    }

    // 根据区号动态设置手机号输入框的长度限制
    private void applyPhoneLengthFilter(String stateCode) {
        // setFilters replaces any earlier filter, so switching area code never stacks limits. For
        // example, picking 60 caps the field at 12 characters, and an unknown code such as 1 gets
        // 22. The limit counts characters as they sit in the field, before spaces are stripped on
        // read. A null code would throw here.
        switch (stateCode) {
            case codeMy: // 马来西亚
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case codePh: // 菲律宾
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            case codeKh: // 柬埔寨
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case codeHk: // 中国香港
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case "86": // 中国大陆
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                break;
            default:
                phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)}); // 泛用（尽量宽松）
        }
    }

    /**
     * 更新提交按钮的可用状态，只有在手机号码和验证码都不为空时才可用。
     */
    private void updateSubmitEnabled() {
        // trim() keeps whitespace-only fields from counting as filled.
        if (!TextUtils.isEmpty(phoneInput.getText().toString().trim()) && !TextUtils.isEmpty(codeInput.getText().toString().trim())) {
            submitButton.setEnabled(true); // 两个输入框都有内容时，启用按钮
        } else {
            submitButton.setEnabled(false); // 否则禁用
        }
    }

    /**
     * 初始化区号选择器
     */
    private void showAreaPicker() {
        // The builder only constructs the picker; onViewClick shows it. The listener runs once per
        // confirmed selection.
        areaPicker = new AreaCodePicker.Builder(this, new AreaCodePicker.OnAreaSelectedListener() {
                    @Override
                    public void onAreaSelected(UserAreaNo bean) { // 接收 Bean 对象
                        // 从 Bean 对象中提取显示和数据所需的相关内容
                        stateCode = bean.getStateCode() + ""; // 获取区号 (int 转 String)

                        // 选中区号后立即应用动态长度限制
                        applyPhoneLengthFilter(stateCode);

                        areaNameView.setText(bean.getZhName()); // 显示选定地区的名字
                        areaCodeView.setText("+" + stateCode); // 显示 +区号

                        // 清空手机号和验证码输入框
                        phoneInput.setText("");
                        clearCodeInput();
                    }
                })
                .setCancelColor(ContextCompat.getColor(this, ColorResources.grey_99))
                .setConfirmColor(ContextCompat.getColor(this, ColorResources.color_cb9a66))
                .setConfirmText(getString(StringIds.m8))
                .setCancelText(getString(StringIds.m0))
                .setTouchable2(false)
                .build();
    }

    /**
     * 提交第三方登入 绑定手机号
     */
    private void submitBindPhone() {
        // Spaces inserted for display are removed, and the number validated here is exactly what
        // is sent.
        String phone = phoneInput.getText().toString().replace(" ", "");
        if (!InputValidator.isValidPhoneForCode(stateCode, phone)) {
            // The error colour stays until the phone watcher resets it on the next edit.
            phoneInput.setTextColor(Color.parseColor("#e8546d"));
            showLongToast(getString(StringIds.r6));
            return;
        }
        // 验证验证码输入
        String code = codeInput.getText().toString();
        if (TextUtils.isEmpty(code.trim())) {
            showLongToast(ResourceUtils.getString(StringIds.si));
            return;
        }

        // 验证码格式校验
        if (!InputValidator.isZipCode(code)) {
            showLongToast(ResourceUtils.getString(StringIds.bn));
            codeInput.setText(""); // 清空验证码输入框
            return;
        }
        // 检查网络连接
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.showToast(getString(StringIds.mb));
            return;
        }
        // The bindResult observer in initData dismisses this loading dialog on both success and
        // failure.
        showLoadingWithText(getString(StringIds.rn));
        viewModel.bindThirdAccount(phone, code, stateCode, thirdLoginData);
    }

    /**
     * 发送验证码请求
     * 1. 检查网络连接
     * 2. 验证手机号格式
     * 3. 有安全验证时先进行验证，否则直接调用 ViewModel 发起验证码请求并启动倒计时
     */
    private void sendVerifyCode() {
        // 1. 检查网络连接
        if (!NetworkUtils.isNetworkAvailable()) {
            showShortToast(ResourceUtils.getString(StringIds.ze));
            return;
        }

        phoneNumber = phoneInput.getText().toString().replace(" ", "");
        if (InputValidator.isValidPhoneForCode(stateCode, phoneNumber)) {
            // On the captcha path, the request and countdown are deferred to the helper's
            // onSuccess. onFailed is empty, so a failed captcha sends nothing.
            if (verifyHelper != null) {
                verifyHelper.verify();
            }else {
                // 请求验证码并开始倒计时
                viewModel.bindPhone(phoneNumber, stateCode); // 发起请求
                countdownHelper.startCountdown(sendCodeButton, phoneInput, getResources());
            }
        } else {
            phoneInput.setTextColor(getResources().getColor(ColorResources.color_ff5d5d));
            showLongToast(getString(StringIds.r6));
        }
    }

    /**
     * The two visual states set enabled, text colour and background together so they cannot drift
     * apart.
     */
    private void setSendCodeEnabled(boolean enabled) {
        if (enabled) {
            sendCodeButton.setEnabled(true);
            sendCodeButton.setTextColor(ContextCompat.getColor(this, ColorResources.color_49b7fe));
            sendCodeButton.setBackgroundResource(DrawableRes2.lo_);
        } else {
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(ContextCompat.getColor(this, ColorResources.skin_a8a6a3_66ffffff));
            sendCodeButton.setBackgroundResource(DrawableRes2.user_verifycode_bg2);
        }
    }


    //控制“发送验证码”按钮的二级状态（即在按钮可点击的前提下，额外根据条件调整样式）。
    private void refreshSendCodeState() {
        // With an empty phone field, the button keeps whatever style it already has.
        if (StringUtils.isNullOrEmpty(phoneInput.getText().toString().trim())) return; // 手机号为空时，直接返回
        // The button's tag is read as a marker: a tag of "1" greys it out, and anything else,
        // including no tag, restores it.
        if (sendCodeButton.getTag() != null && sendCodeButton.getTag() == "1") {
            setSendCodeEnabled(false); // 置灰
        } else {
            setSendCodeEnabled(true); // 恢复可用
        }
    }

    /**
     * The extra key must match the one read in onPreInit. On success, the caller receives
     * RESULT_OK for request code 1122 with the user info under "bind_data_return".
     */
    public static void start(Activity activity, ThirdLoginData thirdLoginData) {
        Intent intent = new Intent(activity, ThirdBindPhoneActivity.class);
        intent.putExtra("third_login_return", thirdLoginData);
        activity.startActivityForResult(intent, 1122);
    }

    @Override
    protected void initData() {
        countdownHelper = ThemeManager.Holder.getInstance();
        areaSelectLayout.setOnClickListener(this); // 选择地区图标和名称被点击
        sendCodeButton.setOnClickListener(this); // 发送验证码按钮被点击
        submitButton.setOnClickListener(this); // 提交按钮（绑定）被点击
        closeButton.setOnClickListener(this); // 关闭按钮被点击
        // The send button starts enabled regardless of the phone field's content.
        setSendCodeEnabled(true);

        // 手机号输入监听：格式化号码、校验并提示，再更新绑定按钮状态
        phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Formatting runs first, so the checks below read the spaced text and strip the
                // spaces again. A warning appears only when the length is already right for the
                // area code but the number still fails validation, so partial input is never
                // flagged.
                InputValidator.applyPhoneSpacing(phoneInput, s, start, before);
                // 结合长度和号码规则进行提示
                if (InputValidator.isPhoneLengthValid(stateCode, phoneInput.getText().toString().replaceAll(" ", ""))
                        && !InputValidator.isValidPhoneForCode(stateCode, phoneInput.getText().toString().replaceAll(" ", ""))) {
                    phoneInput.setTextColor(getResources().getColor(ColorResources.color_ff5d5d));
                    showLongToast(ResourceUtils.getString(StringIds.ry));
                } else {
                    phoneInput.setTextColor(getResources().getColor(ColorResources.color_1e1e1e));
                    // Every other keystroke resets the colour and passes an empty message to the
                    // toast helper.
                    showLongToast(""); // 清空提示
                }
                updateSubmitEnabled();
            }
        });

        // 验证码输入框：输入变化时刷新发送验证码按钮和绑定按钮状态
        codeInput.setFilters(new InputFilter[]{new AlphanumericFilter(6)});
        codeInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSendCodeState();
                updateSubmitEnabled();
            }
        });

        // The observer is bound to this activity's lifecycle. A success hands the returned
        // UserInfo to onBindSuccess, which closes the screen, and a failure only shows the error.
        viewModel.bindResult.observe(this, new Observer<LiveDataResult<UserInfo>>() {
            @Override
            public void onChanged(LiveDataResult<UserInfo> resource) {
                dismissLoading();
                if (resource.isSuccessed()) {
                    onBindSuccess(resource.getData());
                } else {
                    showLongToast(resource.getErrorMsg());
                }
            }
        });

        // This reports the code-sending request. The countdown has already started by the time it
        // arrives, so a failure does not stop it.
        viewModel.phoneBindResult.observe(this, resource -> {
            if (resource.isSuccessed()) {
                showLongToast(ResourceUtils.getString(StringIds.zq));
            } else {
                showLongToast(resource.getErrorMsg());
            }
        });
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorResources.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * 获取页面初始化要使用的参数
     */
    @Override
    protected void onPreInit() {
        super.onPreInit();

        if (getIntent() == null)
            return;
        // This key must match the one written in start().
        Serializable obj = getIntent().getSerializableExtra("third_login_return");
        // A missing or wrongly typed extra shows a message and finishes, because submitBindPhone
        // would otherwise send a null ThirdLoginData.
        if (obj != null && obj instanceof ThirdLoginData) {
            thirdLoginData = (ThirdLoginData) obj;
        } else {
            showLongToast(ResourceUtils.getString(StringIds.s8));
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.l6o;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    public void onPostPresenterInit() {
        // initData and the captcha callback both dereference this field, so it has to be set
        // before either runs.
        viewModel = getViewModel(ThirdBindPhoneVM.class);
    }

    @Override
    protected void findViews() {
        // The helper is created here, so once findViews has run, sendVerifyCode takes the captcha
        // branch. Its success callback repeats the request-and-countdown pair from the direct
        // branch.
        verifyHelper = new CaptchaHelper(this, new CaptchaHelper.VerifyCallback() {
            @Override
            public void onSuccess() {
                viewModel.bindPhone(phoneNumber, stateCode); // 发起请求
                countdownHelper.startCountdown(sendCodeButton, phoneInput, getResources());
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
        // 查找并设置标题栏
        ConstraintLayout titleLayout = findViewById(ViewIds.ig);
        TextView title = titleLayout.findViewById(ViewIds.ip);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(ContextCompat.getColor(this, ColorResources.black));
        title.setText(ResourceUtils.getString(StringIds.s0));

        // 获取各种视图控件
        closeButton = titleLayout.findViewById(ViewIds.ih);
        areaSelectLayout = findViewById(ViewIds.l61);
        areaNameView = findViewById(ViewIds.mfx);
        areaCodeView = findViewById(ViewIds.l69);
        phoneInput = findViewById(ViewIds.l6m);
        codeInput = findViewById(ViewIds.l65);
        sendCodeButton = findViewById(ViewIds.jyv);
        submitButton = findViewById(ViewIds.j71);

        // 初始化区号选择器
        showAreaPicker();
    }

    /**
     * 绑定成功，返回用户信息并关闭页面
     */
    public void onBindSuccess(UserInfo userInfo) {
        // The key "bind_data_return" is what the caller of start() reads back in its result.
        Intent intent = new Intent();
        intent.putExtra("bind_data_return", userInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onViewClick(View v) {
        final int viewId = v.getId();
        // Fast repeat taps are filtered per view id, which prevents duplicate code requests or
        // duplicate bind submissions.
        if (FastClickGuard.isFastDoubleClick(viewId))
            return;
        // 选择地区区域的点击打开区号选择器
        if (viewId == ViewIds.l61) {
            // The picker slides up anchored to the bottom of the window.
            areaPicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {
            if (viewId == ViewIds.jyv) { // 发送验证码
                sendVerifyCode();

            } else if (viewId == ViewIds.ih) {
                finish();

            } else if (viewId == ViewIds.j71) { // 绑定第三方方式
                submitBindPhone();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (verifyHelper != null) {
            // Configuration changes are forwarded so the captcha view can adapt to the new
            // configuration.
            verifyHelper.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 清除 Handler 里的所有任务与消息，并将其置为 null
        if (handler != null) {
            // A null token removes every pending callback and message. Setting the field to null
            // makes the guard skip this on any later call.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (verifyHelper != null) {
            // The helper is destroyed but not set to null, so later calls still see a non-null
            // reference.
            verifyHelper.destroy();
        }
    }
}
