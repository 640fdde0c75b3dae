/*
 * Runs a login screen with two tabs: one signs in with a phone number and an SMS code, the other
 * with a phone number and a password. Third-party sign-in buttons are also offered. Clicks and
 * text changes check the inputs, may run a captcha step, and then call UserLoginPresenter. The
 * presenter's LiveData results are observed in initData and routed to handleLoginUser,
 * onUserLoginSuccess or showLoginError. The mIsPassword, mIsWaitForCaptcha, mIsPullOutThird and
 * mAppLoginStatus flags decide which path a result takes. LiveEventBus events tell other screens
 * when this one opens, logs a user in or finishes, and let other screens close it.
 */
package com.fenlelia.vip.user.ui.login;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import analytics.AnalyticsHelper;
import app.ui.areacode.AreaCodePicker;
import app.report3.BaiduReporter;
import captcha.CaptchaHelper;
import skin.ColorUtils;
import app.report2.ConversionReporter;
import app.common.TouchFeedback;
import ui.hook.ListenerHooks;
import app.report.HuaweiReporter;
import app.livedata.LiveDataResult;
import app.log.Logger;
import app.oppo.OppoReporter;
import report.ReportManager;
import res.R;
import app.config3.SkinManager;
import social.ThirdPartyCallback;
import social.ThirdPartyLogin;
import auth.ThirdAuthInfo;
import com.flyco.tablayout.listener.OnTabSelectListener;
import text.AlphanumericFilter;
import toast.ToastUtils;
import app.util.FastClickGuard;
import theme.ThemeManager;
import app.util.InputValidator;
import app.util.MmkvUtils;
import app.util.NetworkUtils;
import app.util.StringUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.DisplayHelper;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.SessionCache;
import com.fenlelia.vip.baselib.utils.SimpleTextWatcher;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.baselib.widget.LoginPasswordEditTextWithoutLightLine;
import com.fenlelia.vip.common.api.WebPageUrls;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.data.LoginParams;
import com.fenlelia.vip.user.data.ThirdLoginData;
import com.fenlelia.vip.user.ui.account.activity.PasswordSetActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.util.Map;

/**
 * Registered with ARouter under this path, so other modules can open the screen by route string
 * rather than by class.
 */
@Route(path = "/USER/LoginRegisterActivity")
public class LoginRegisterActivity extends SystemBarActivity {
  private ImageView ivBack;
  private SlidingTabLayout tabLayout;
  private TextView textView9;

  private ImageView imgLoginWeChat;
  private ImageView imgLoginQQ;
  private ImageView imgLoginSina;
  private ImageView imgLoginH11;
  /**
   * Obtained in onPostPresenterInit and set to null in onDestroy; every observer and action in
   * this class goes through it.
   */
  private UserLoginPresenter presenter;
  /**
   * False on the SMS-code tab and true on the password tab; setupTabs sets it, and it decides
   * which fields updateLoginButtonState, refreshSendCodeButton and onLoginClicked read.
   */
  private boolean mIsPassword;
  /**
   * Taken from the "params" intent extra only when that extra is a LoginParams; otherwise it stays
   * null and is passed on as null to loginWithParams.
   */
  private LoginParams loginParams;
  /**
   * 判断 协议 选中
   */
  private boolean mIsAgreement = true;
  /**
   * 从 预约 界面 过来
   */
  private boolean mIsMakingAppointment = false;
  /**
   * APP 登录状态
   * 0 为登录APP状态
   * 1 为H5拉起 APP  登录状态
   */
  private int mAppLoginStatus = 0;
  /**
   * 是否 已拉起 三方 登录
   */
  private boolean mIsPullOutThird = false;
  /**
   * 待验证情况   保存 输入值 等待 检验成功后 再 处理
   */
  private boolean mIsWaitForCaptcha = false;

  /**
   * 手机号、密码、区号
   */
  private String mStrPhone, mStrPwd, mStrAreaNo = "86";


  /**
   * 验证码
   */
  private CaptchaHelper mCaptchaHelper;

  @Override
  public int getLayoutId() {
    // The layout must contain every id looked up in findViews, including the nested third-party
    // login buttons.
    return R.layout.activity_login_register;
  }

  @Override
  protected void initViewModel() {
    // The return value of this call is not used; only getStoredValue below affects the screen.
    SessionCache.getInstance().getDisplayValue();
    String value = SessionCache.getInstance().getStoredValue();
    // Pre-fills the optional username field when a stored value exists; onRegisterSuccess clears
    // this cache through reset().
    if (!TextUtils.isEmpty(value)) {
      mEtUsername.setText(SessionCache.getInstance().getStoredValue());
    }

  }

  @Override
  public void onPostPresenterInit() {
    // Must run before initData, which registers observers on the presenter's LiveData fields.
    presenter = getViewModel(UserLoginPresenter.class);
    Intent intent = getIntent();
    if (intent != null) {
      Serializable params = intent.getSerializableExtra("params");
      // The instanceof check means a missing or differently typed extra leaves loginParams null
      // instead of throwing.
      if (params instanceof LoginParams) {
        loginParams = (LoginParams) params;
      }
    }
  }

  @Override
  protected void findViews() {
    // The captcha helper is created only once. Its success callback runs whichever action is
    // waiting: if mIsWaitForCaptcha is true, that is a password login; if it is false, that is
    // sending an SMS code and starting the countdown.
    if (mCaptchaHelper == null) {
      mCaptchaHelper = new CaptchaHelper(this, new CaptchaHelper.VerifyCallback() {
        @Override
        public void onSuccess() {
          if (mIsWaitForCaptcha) {
            mIsWaitForCaptcha = false;
            // The flag is cleared first, so a later success callback for an SMS request is not
            // taken as another password login.
            loginWithPassword();
          } else {
            // Relies on onSendCodeClicked having already stored the space-free phone number in
            // mStrPhone.
            presenter.sendLoginCode(mStrPhone, mStrAreaNo);
            verifyCodeTimer.startCountdown(sendLoginCodeButton, mPhoneNumberInput, getResources());
          }
        }

        @Override
        public void onFailed(int code, String msg) {
        }
      });
    }
    AnalyticsHelper.logPageView(activityContext, "", -1, "login");
    ivBack = (ImageView) findViewById(R.id.item_iv_left);
    textView9 = (TextView) findViewById(R.id.textView9);
    tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
    mPhoneNumberInput = (CommonEditText) findViewById(R.id.input_phone_number_login);
    mZipCodeInput = (CommonEditText) findViewById(R.id.input_zip_code_login);
    mEtUsername = (CommonEditText) findViewById(R.id.et_username_login);
    mRegisterInviteCodeLink = (TextView) findViewById(R.id.register_invite_code_link);
    sendLoginCodeButton = (TextView) findViewById(R.id.button_captcha_send_login);
    passwordInput = (LoginPasswordEditTextWithoutLightLine) findViewById(R.id.input_password_login);
    mLoginLinkButton = (TextView) findViewById(R.id.button_link_login);
    loginButton = (Button) findViewById(R.id.button_positive_login);
    mVerificationAgreement = findViewById(R.id.tv_verification_agreement);
    mPrivacyAgreement = findViewById(R.id.tv_privacy_agreement);
    mLoginAgreementCbx = (CheckBox) findViewById(R.id.cbx_login_agreement);
    mLoginResultText = (TextView) findViewById(R.id.warring_info);
    mPasswordLayout = (RelativeLayout) findViewById(R.id.layout_password_login);
    mSendCodeLayout = (LinearLayout) findViewById(R.id.layout_captcha_send);
    // Needs mSendCodeLayout and mPasswordLayout, which are looked up just above, because the tab
    // listener toggles them.
    setupTabs();
    //三方登陆按钮
    View viewByLogin = findViewById(R.id.layout_third_party_login);
    // The four third-party buttons are looked up inside the included layout rather than through
    // the activity.
    imgLoginQQ = viewByLogin.findViewById(R.id.id_img_qq_login);
    imgLoginWeChat = viewByLogin.findViewById(R.id.id_img_wechat_login);
    imgLoginSina = viewByLogin.findViewById(R.id.id_img_sina_login);
    imgLoginH11 = viewByLogin.findViewById(R.id.id_img_h_11_login);


    // F1 渠道 显示 H11 登录
    if (ResourceUtils.getChannel().equals("F1")) {
      imgLoginH11.setVisibility(View.VISIBLE);
    }

    // Lets other screens know the login screen opened; onPause posts the matching finish event.
    LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).post(true);
    Intent intent = getIntent();
    if (intent != null) {
      // When true, onUserLoginSuccess also posts KEY_APPOINTMENT_LOGIN_SUCCESS.
      mIsMakingAppointment = intent.getBooleanExtra("appointment", false);
    }
  }

  @Override
  protected void initData() {
    // Must be set before any click can reach onSendCodeClicked, the captcha callback or
    // onSendCodeFailed, since each of them calls verifyCodeTimer.
    verifyCodeTimer = ThemeManager.Holder.getInstance();
    DisplayHelper.applyTo(ivBack);
    mRegisterInviteCodeLink.setTextColor(ColorUtils.getColor(activityContext,
        R.color.skin_new_text_2c2a29_e6ffffff));
    // The activity itself is set as the click listener for each control that onViewClick switches
    // on.
    ivBack.setOnClickListener(this);
    textView9.setOnClickListener(this);
    mRegisterInviteCodeLink.setOnClickListener(this);
    sendLoginCodeButton.setOnClickListener(this);
    mLoginLinkButton.setOnClickListener(this);
    loginButton.setOnClickListener(this);
    mVerificationAgreement.setOnClickListener(this);
    mPrivacyAgreement.setOnClickListener(this);
    imgLoginH11.setOnClickListener(this);
    imgLoginWeChat.setOnClickListener(this);
    imgLoginQQ.setOnClickListener(this);
    imgLoginSina.setOnClickListener(this);
    setSendCodeEnabled(true);
    // Tapping anywhere in the agreement row flips mIsAgreement and the checkbox together, so the
    // two stay the same.
    findView(R.id.id_ll_agreement_layout).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mIsAgreement = !mIsAgreement;
        mLoginAgreementCbx.setChecked(mIsAgreement);
      }
    });


    mPhoneNumberInput.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String loginStr;
        // Spaces are added for display, so the validity checks strip them again. For example, "138
        // 0013 8000" is checked as "13800138000".
        InputValidator.applyPhoneSpacing(mPhoneNumberInput, s, start, before);
        // The format is checked only once the length fits the area code; a number that is still
        // being typed is not shown as an error.
        if (InputValidator.isPhoneLengthValid(mStrAreaNo, mPhoneNumberInput.getText().toString().replaceAll(" ", ""))) {
          boolean isValidPhone = InputValidator.isValidPhoneForCode(mStrAreaNo, mPhoneNumberInput.getText().toString().replaceAll(" ", ""));
          if (!isValidPhone) {
            mPhoneNumberInput.setTextColor(ColorUtils.getColor(activityContext, R.color.color_ff5d5d));
            loginStr = ResourceUtils.getString(R.string.phone_format_error);
            mLoginResultText.setText(loginStr);
          } else {
            mPhoneNumberInput.setTextColor(ColorUtils.getColor(activityContext, R.color.skin_2c2a29_e6ffffff));
            mLoginResultText.setText("");
          }
        } else {
          mPhoneNumberInput.setTextColor(ColorUtils.getColor(activityContext, R.color.skin_2c2a29_e6ffffff));
          mLoginResultText.setText("");
        }
        // Runs on every change, so the login button follows whether the phone field is empty.
        updateLoginButtonState();
      }
    });

    mZipCodeInput.setTextColor(ColorUtils.getColor(activityContext, R.color.skin_2c2a29_e6ffffff));
    mZipCodeInput.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The code and password watchers both refresh the send-code button and the login button.
        // refreshSendCodeButton does nothing in password mode.
        refreshSendCodeButton();
        updateLoginButtonState();
      }
    });

    passwordInput.setTextColor(ColorUtils.getColor(activityContext,R.color.skin_2c2a29_e6ffffff));
    passwordInput.addTextChangedListener(new SimpleTextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        refreshSendCodeButton();
        updateLoginButtonState();
      }
    });

    /*
    限制 密码 和
    验证码 输入长度
     */
    mZipCodeInput.setFilters(new InputFilter[]{
            new AlphanumericFilter(6)
    });
    passwordInput.setFilters(new InputFilter[]{
            new AlphanumericFilter(12)
    });

    // A true value posted from elsewhere closes this screen through onLoginFinishEvent.
    LiveEventBus.get("LOGIN_FINISH", Boolean.class)
        .observe(this, b -> onLoginFinishEvent(b));
    LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
        .observe(this, new Observer<UserInfo>() {
          @Override
          public void onChanged(@Nullable UserInfo userInfo) {
            // Only when this screen was opened with GO_USER_LOGIN_CHANNEL equal to 1, and no
            // third-party login result arrived first, is the H5 follow-up event posted. The screen
            // finishes on every login-success event.
            if (mAppLoginStatus == 1 && !mIsPullOutThird) {
              LiveEventBus.get("KEY_INTENT_H5_ACTIVITIES", Boolean.class).post(true);
            }
            finish();
          }
        });

    //微信 登录数据返回
    LiveEventBus.get("KEY_WECHAT_AUTH_LOGIN_RECEIVE_DATA_", Intent.class)
        .observe(this, new Observer<Intent>() {
          @Override
          public void onChanged(Intent intent) {
            // Forwards the intent only while the pending third-party login has type 7, the type
            // the id_img_wechat_login button starts.
            if (mThirdPartyLogin != null) {
              if (mThirdPartyLogin.getLoginType() == 7) {
                mThirdPartyLogin.handleActivityResult(intent);
              }
            }
          }
        });
    presenter.thirdLoginResult.observe(this, new Observer<LiveDataResult<ThirdLoginData>>() {
      @Override
      public void onChanged(LiveDataResult<ThirdLoginData> result) {
        // The loading dialog comes from startThirdPartyLogin and is dismissed whatever the
        // outcome.
        dismissLoading();
        if (result.isSuccessed()) {
          ThirdLoginData thirdLoginData = result.getData();
          // Setting this suppresses the H5 event in the KEY_UserLoginSuccess observer once this
          // third-party login succeeds.
          mIsPullOutThird = true;
          //统计 三方名称
          AnalyticsHelper.logClickStatus(activityContext, "AJ_login", ResourceUtils.getString(R.string.stat_third_login), ResourceUtils.getString(R.string.stat_login_success), 200);
          // An account that is already bound is sent to bindThirdParty, whose result arrives in
          // thirdBindResult; otherwise a separate screen is opened to bind a phone number.
          if (thirdLoginData.isIsBind()) {
            presenter.bindThirdParty(thirdLoginData);
          } else {
            ThirdBindPhoneActivity.start(LoginRegisterActivity.this, thirdLoginData);
          }
        } else {
          showLongToast(ResourceUtils.getString(R.string.login_failed));
          AnalyticsHelper.logClickStatus(activityContext, "AJ_login", ResourceUtils.getString(R.string.stat_third_login), ResourceUtils.getString(R.string.login_failed), -100);
        }
      }
    });
    presenter.smsLoginResult.observe(this, new LiveDataObserver<String>() {
      @Override
      public void onError(int code, String msg) {
        // A failed send resets the code field, the button and the countdown that were started
        // before the request.
        onSendCodeFailed();
        ToastUtils.showToast(TextUtils.isEmpty(msg) ? "网络开了小差,连接失败~" : msg);
      }

      @Override
      public void onSuccess(String msg) {
        ToastUtils.showToast("验证码发送成功！");
      }
    });
    presenter.passwordLoginResult.observe(this, new LiveDataObserver<UserInfo>() {
      @Override
      public void onError(int code, String msg) {
        // No UI is touched once the activity is finishing.
        if (isFinishing()) {
          return;
        }
        // Here getValue() holds the request's own inputs as a Map. They are read back so that
        // showLoginError can retry the same phone login (type 1) with its LoginParams.
        if (getValue() instanceof Map) {
          try {
            // Wrong value types in the map raise a ClassCastException; the catch prints it and
            // skips the error display, but the analytics call below still runs.
            Map<String, Object> valueAsMap = (Map) getValue();
            String phone = (String) valueAsMap.get("KEY_PHONE_NUM");
            String password = (String) valueAsMap.get("KEY_PASSWORD");
            String areaCode = (String) valueAsMap.get("KEY_AREA_NO");
            LoginParams loginParams = (LoginParams) valueAsMap.get("KEY_LOGIN_PARAMS");
            if (TextUtils.isEmpty(msg)) {
              msg = ResourceUtils.getString(R.string.login_error_default);
            }
            showLoginError(1, phone, password, areaCode, loginParams, code, msg);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        AnalyticsHelper.logClickStatus(getActivityContext(), "AJ_login", ResourceUtils.getString(R.string.stat_code_login), msg, code);
      }

      @Override
      public void onSuccess(UserInfo userInfo) {
        if (null == userInfo) {
          return;
        }
        // The chat token is stored only when the response carries one, before the shared success
        // handling.
        if (!TextUtils.isEmpty(userInfo.getToken())) {
          UserManager.setChatToken(userInfo.getToken());
        }
        handleLoginUser(userInfo);
      }
    });


    presenter.usernameLoginResult.observe(this, new LiveDataObserver<UserInfo>() {
      @Override
      public void onError(int code, String msg) {
        if (isFinishing()) {
          return;
        }
        // Same replay as the phone-login error, but with the username keys and loginType 0, so a
        // retry goes through loginWithUsernameInternal.
        if (getValue() instanceof Map) {
          try {
            Map<String, Object> valueAsMap = (Map) getValue();
            String userName = (String) valueAsMap.get("KEY_USERNAME");
            String password = (String) valueAsMap.get("KEY_PASSWORD");
            String areaCode = (String) valueAsMap.get("KEY_AREA_NO");
            if (TextUtils.isEmpty(msg)) {
              msg = ResourceUtils.getString(R.string.login_error_default);
            }
            showLoginError(0, userName, password, areaCode, null, code, msg);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        AnalyticsHelper.logClickStatus(getActivityContext(), "AJ_login", ResourceUtils.getString(R.string.tab_password_login), msg, code);
      }

      @Override
      public void onSuccess(UserInfo userInfo) {
        if (null == userInfo) {
          return;
        }
        // When the activity is already finishing, the user is still saved and the success event
        // still posted, so other screens see the login even though this one skips its own
        // handling.
        if (!isFinishing()) {
          handleLoginUser(userInfo);
          AnalyticsHelper.logClickStatus(getActivityContext(), "AJ_login", ResourceUtils.getString(R.string.tab_password_login), ResourceUtils.getString(R.string.stat_login_success), 200);
        } else {
          UserManager.saveUserInfo(userInfo);
          LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
        }
      }
    });

    presenter.oneKeyLoginResult.observe(this, new LiveDataObserver<UserInfo>() {
      // Any failure in this step closes the screen after showing the message.
      @Override
      public void onError(int code, String msg) {
        ToastUtils.showToast(msg);
        dismissLoading();
        finish();
      }

      @Override
      public void onSuccess(UserInfo result) {
        // A null result is ignored and the screen stays open.
        if (null != result) {
          onUserLoginSuccess(result);
        }
      }
    });


    // Receives the outcome of presenter.bindThirdParty. On success it goes through the same
    // handleLoginUser path as the other logins.
    presenter.thirdBindResult.observe(this, new LiveDataObserver<UserInfo>() {
      @Override
      public void onError(int code, String msg) {
        showLongToast(msg);
        Logger.infoTagged("0xAuth/hw", ResourceUtils.getString(R.string.login_failed));
      }

      @Override
      public void onSuccess(UserInfo result) {
        if (!TextUtils.isEmpty(result.getToken())) {
          UserManager.setChatToken(result.getToken());
        }
        Logger.infoTagged("0xAuth/hw", ResourceUtils.getString(R.string.stat_login_success));
        handleLoginUser(result);
      }
    });
    ListenerHooks.hookClickListener(sendLoginCodeButton);
    ListenerHooks.hookClickListener(loginButton);
  }

  /**
   * Stores the user, then branches on getIsRes(). With "1" the registration path runs: the code
   * field is cleared, onRegisterSuccess runs 1000 ms later, and a device login is reported when a
   * channel number is saved. Any other value runs the follow-up oneKeyLogin, whose result reaches
   * oneKeyLoginResult and then onUserLoginSuccess.
   */
  public void handleLoginUser(UserInfo result) {
    UserManager.saveUserInfo(result);
    presenter.logoutRemote();
    if (result.getIsRes() != null && result.getIsRes().equals("1")) {
      mZipCodeInput.setText("");
      // The delayed call goes through handler, and onDestroy removes it if the activity is
      // destroyed within that second.
      handler.postDelayed(() -> onRegisterSuccess(result), 1000);
      String channelNum = MmkvUtils.getString("SP_CHANNEL_NUM");
      if (!TextUtils.isEmpty(channelNum)) {
        presenter.loginWithDeviceId(channelNum, String.valueOf(result.getUid()));
      }
    } else {
      AnalyticsHelper.logClickStatus(activityContext, "AJ_login", ResourceUtils.getString(R.string.stat_code_login), ResourceUtils.getString(R.string.stat_login_success), 200);
      //显示loading弹窗
      showLoadingWithText(ResourceUtils.getString(R.string.login_loading));
      presenter.oneKeyLogin();
    }
  }

  /**
   * The loading dialog is dismissed only while the activity is alive. The registration reports
   * then run, and the password setup screen opens with the current area code.
   */
  private void onRegisterSuccess(UserInfo userInfo) {
    if (!isFinishing()) {
      dismissLoading();
    }
    AnalyticsHelper.logRegister(activityContext);
    AnalyticsHelper.logClickStatus(activityContext, "AJ_register", ResourceUtils.getString(R.string.stat_register), ResourceUtils.getString(R.string.stat_register_success), 200);
    // Clears the cached username that initViewModel used to pre-fill the username field.
    SessionCache.getInstance().reset();
    BaiduReporter.reportRegister();
    ReportManager.reportSpecialModel();
    HuaweiReporter.reportHuaweiDevice();
    OppoReporter.reportIfSpecialDevice();
    ConversionReporter.reportRegister();
    app.tracking.ReportManager.reportH18Event(getActivityContext());
    PasswordSetActivity.start(this, userInfo, mStrAreaNo);
  }

  private void openPrivacyPolicy() {
    WebActivity.startWeb(activityContext, WebPageUrls.getPrivacyPolicyUrl(), ResourceUtils.getString(R.string.privacy_policy), true, 0);
  }

  private void openUserAgreement() {
    WebActivity.startWeb(activityContext, WebPageUrls.getUserAgreementUrl(), ResourceUtils.getString(R.string.user_agreement), true, 0);
  }

  private ThirdPartyLogin mThirdPartyLogin;

  /**
   * The ThirdPartyLogin instance is kept in mThirdPartyLogin so onActivityResult (request 10087)
   * and the bus observer can hand callback data back to it. A successful authorization passes the
   * token to the presenter, while error and cancel only remove the loading dialog.
   */
  private void startThirdPartyLogin(int loginType) {
    showLoadingWithText(getString(R.string.logging_in));
    mThirdPartyLogin = new ThirdPartyLogin(this, loginType, new ThirdPartyCallback() {

      @Override
      public void onSuccess(int loginType, ThirdAuthInfo token) {
        presenter.loginWithThirdParty(token, loginType);
      }

      @Override
      public void onError(int loginType, int errorCode, String msg) {
        dismissLoading();
        showLongToast(TextUtils.isEmpty(msg) ? ResourceUtils.getString(R.string.third_login_error) : msg);
      }

      @Override
      public void onCancel(int loginType) {
        dismissLoading();
      }
    });
    mThirdPartyLogin.start();
  }

  @Override
  protected void applyImmersionBar() {
    // Night mode uses light status bar icons and a fixed dark navigation bar colour; day mode uses
    // dark icons and the base class's navigation colour.
    if (SkinManager.getInstance().isNightMode()) {
      ImmersionBar.with(this)
          .statusBarDarkFont(false, 0.5f)
          .navigationBarColor(baseres.R.color.color_181920)
          .init();
    } else {
      ImmersionBar.with(this)
          .statusBarDarkFont(true)
          .navigationBarColor(getNavigationBarColorRes())
          .init();
    }
  }

  /**
   * Shows a login failure. For response code 132007 it asks for confirmation and, on confirm,
   * repeats the same request through the presenter's internal method with true as an extra
   * argument. loginType 0 means a username login and 1 a phone login with LoginParams. For any
   * other code it clears the code and password fields and shows the message inline.
   */
  protected void showLoginError(int loginType, String userName, String password, String areaCode, LoginParams params, int responseCode, String responseMsg) {
    // Both observers already replace an empty message, so this default only matters for other
    // callers.
    if (TextUtils.isEmpty(responseMsg)) {
      responseMsg = ResourceUtils.getString(R.string.request_error_default);
    }
    dismissLoading();
    if (responseCode == 132007) {

      CommonDialog commonDialog = new CommonDialog(LoginRegisterActivity.this, "",
          ResourceUtils.getString(R.string.login_confirm_message));
      commonDialog.setListener(new CommonDialog.ActionCallback() {
        @Override
        public void onConfirm() {
          if (null != commonDialog) {
            commonDialog.dismiss();
          }
          if (loginType == 0) {
            //账号登录
            showLoadingWithText(getString(R.string.logging_in));
            presenter.loginWithUsernameInternal(userName,
                password,
                areaCode, true);
          } else if (loginType == 1) {
            //手机号登陆
            showLoadingWithText(getString(R.string.logging_in));
            presenter.loginWithParamsInternal(userName,
                password,
                areaCode,
                params, true, mEtUsername.getText().toString());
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
      // The button texts are set after show().
      commonDialog.setConfirmText(ResourceUtils.getString(R.string.dialog_confirm));
      commonDialog.setCancelText(ResourceUtils.getString(R.string.dialog_cancel));
    } else {
      mZipCodeInput.setText("");
      passwordInput.setText("");
      mLoginResultText.setText(responseMsg);
    }
  }

  /**
   * Enabled uses one text colour and disabled another; the background drawable is set again in
   * both cases.
   */
  private void setSendCodeEnabled(boolean enabled) {
    if (enabled) {
      sendLoginCodeButton.setEnabled(true);
      sendLoginCodeButton.setTextColor(ColorUtils.getColor(this, R.color.colo_67B6FF));
    } else {
      sendLoginCodeButton.setEnabled(false);
      sendLoginCodeButton.setTextColor(ColorUtils.getColor(this, R.color.color_theme_color));
    }
    sendLoginCodeButton.setBackground(ColorUtils.getDrawable(activityContext, R.drawable.bg_send_code));
  }

  /**
   * 短信登录 且 已输入手机号 时，按 按钮 tag 刷新 发送验证码 按钮 状态
   */
  private void refreshSendCodeButton() {
    // Does nothing while the phone field is empty or in password mode.
    if (StringUtils.isNullOrEmptyText(mPhoneNumberInput.getText().toString().trim())) {
      return;
    }
    if (mIsPassword) {
      return;
    }
    // The button's tag is read as the countdown marker: "1" keeps the button disabled, and any
    // other tag or none enables it. The == compares string references, not contents.
    if (null != sendLoginCodeButton.getTag() && sendLoginCodeButton.getTag() == "1") {
      setSendCodeEnabled(false);
    } else {
      setSendCodeEnabled(true);
    }
  }

  /**
   * Stamps the current area code on the user, saves it, and posts the login and avatar events;
   * this screen's own KEY_UserLoginSuccess observer finishes it. The 2000 ms delayed finishIfAlive
   * does nothing if the activity is already finishing.
   */
  public void onUserLoginSuccess(UserInfo userInfo) {
    userInfo.setAreaNo(mStrAreaNo);
    UserManager.saveUserInfo(userInfo);
    UserManager.setReady(false);
    LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
    LiveEventBus.get("KEY_UserUpdateAvatar").post(userInfo.getImg());
    if (mIsMakingAppointment) {
      LiveEventBus.get("KEY_APPOINTMENT_LOGIN_SUCCESS", Intent.class).post(new Intent());
    }
    handler.postDelayed(() -> finishIfAlive(), 2 * 1000);
  }

  private void finishIfAlive() {
    if (!isFinishing()) {
      dismissLoading();
      finish();
    }
  }

  private LinearLayout mSendCodeLayout;
  /**
   * Used for the delayed register and finish callbacks; onDestroy clears its queue and sets it to
   * null.
   */
  Handler handler = new Handler();

  /**
   * Checks the network and the phone format, then sends the code. With a captcha helper, the send
   * waits for the captcha's success callback, and mIsWaitForCaptcha is false so that callback
   * sends the code. Without one, the code is sent and the countdown starts at once.
   */
  private void onSendCodeClicked() {
    TouchFeedback.INSTANCE.vibrate();
    if (!NetworkUtils.isNetworkAvailable()) {
      showShortToast(ResourceUtils.getString(R.string.network_unavailable));
      return;
    }
    mLoginResultText.setText("");
    // Stored in a field because the captcha callback runs later and reads mStrPhone.
    mStrPhone = mPhoneNumberInput.getText().toString().replace(" ", "");
    boolean isValidPhone = InputValidator.isValidPhoneForCode(mStrAreaNo, mStrPhone);
    if (isValidPhone) {
      if (mCaptchaHelper != null) {
        mIsWaitForCaptcha = false;
        mCaptchaHelper.verify();
      } else {
        presenter.sendLoginCode(mStrPhone, mStrAreaNo);
        verifyCodeTimer.startCountdown(sendLoginCodeButton, mPhoneNumberInput, getResources());
      }
    } else {
      mPhoneNumberInput.setTextColor(getResources().getColor(R.color.color_e43232));
      mLoginResultText.setText(getString(R.string.phone_number_error));
    }
  }

  /**
   * Validates in order: agreement checkbox, phone format, then the tab's own fields. Each failure
   * puts a message in mLoginResultText and stops.
   */
  private void onLoginClicked() {
    mLoginResultText.setText("");
    if (!mLoginAgreementCbx.isChecked()) {
      ToastUtils.showToast(ResourceUtils.getString(R.string.agreement_not_checked));
      mIsAgreement = false;
      return;
    }
    // mIsAgreement is true from here on, so both later mIsAgreement checks pass whenever
    // validation gets that far.
    mIsAgreement = true;
    mStrPhone = mPhoneNumberInput.getText().toString().replace(" ", "");
    boolean isValidPhone = InputValidator.isValidPhoneForCode(mStrAreaNo, mStrPhone);
    if (!isValidPhone) {
      mPhoneNumberInput.setTextColor(getResources().getColor(R.color.color_ff5d5d));
      mLoginResultText.setText(getString(R.string.phone_number_error));
      return;
    }
    if (mIsPassword) {
      mStrPwd = passwordInput.getText().toString();
      // Password needs at least 6 characters and must pass InputValidator.isUsername; "abc12"
      // fails on length. The input filter caps it at 12.
      if (TextUtils.isEmpty(mStrPwd) || mStrPwd.length() < 6 || !InputValidator.isUsername(mStrPwd)) {
        mLoginResultText.setText(getString(R.string.password_format_error));
        return;
      }
      if (mIsAgreement) {
        if (!NetworkUtils.isNetworkAvailable()) {
          ToastUtils.showToast(getString(R.string.network_error));
          return;
        }
        if (mCaptchaHelper != null) {
          mCaptchaHelper.verify();
          // The flag is set after verify() returns; the captcha success callback reads it to
          // choose the password login.
          mIsWaitForCaptcha = true;
        } else {
          loginWithPassword();
        }
      }
    } else {
      // The code is passed without trimming, although the empty check uses the trimmed text.
      String code = mZipCodeInput.getText().toString();
      if (TextUtils.isEmpty(code.trim())) {
        mLoginResultText.setText(ResourceUtils.getString(R.string.code_empty));
        return;
      } else if (!InputValidator.isZipCode(code)) {
        mLoginResultText.setText(ResourceUtils.getString(R.string.code_format_error));
        mZipCodeInput.setText("");
        return;
      }

      /*
      验证 用户名 长度：4-10 位
       */
      if (!TextUtils.isEmpty(mEtUsername.getText())) {
        if (mEtUsername.getText().length() < 4 || mEtUsername.getText().length() > 10) {
          mLoginResultText.setText(ResourceUtils.getString(R.string.username_length_error));
          return;
        }
      }

      if (mIsAgreement) {
        if (!NetworkUtils.isNetworkAvailable()) {
          ToastUtils.showToast(getString(R.string.network_error));
          return;
        }
        showLoadingWithText(getString(R.string.logging_in));
        presenter.loginWithParams(mStrPhone, code, mStrAreaNo, loginParams, mEtUsername.getText().toString());
      }
    }
  }

  /**
   * Uses mStrPhone and mStrPwd as stored by onLoginClicked, because it can run later from the
   * captcha callback.
   */
  private void loginWithPassword() {
    showLoadingWithText(getString(R.string.logging_in));
    presenter.loginWithUsername(mStrPhone, mStrPwd, mStrAreaNo);
  }

  private void onLoginFinishEvent(Boolean b) {
    if (b) {
      finish();
    }
  }

  private Button loginButton;
  private TextView mLoginLinkButton;
  private TextView mRegisterInviteCodeLink;
  private TextView mVerificationAgreement;
  private TextView mPrivacyAgreement;
  private CheckBox mLoginAgreementCbx;
  private TextView mLoginResultText;
  private CommonEditText mPhoneNumberInput;
  private CommonEditText mZipCodeInput;
  private TextView sendLoginCodeButton;
  private LoginPasswordEditTextWithoutLightLine passwordInput;
  private RelativeLayout mPasswordLayout;
  /**
   * These four area-code strings are never read in this class; validation uses mStrAreaNo.
   */
  private final String XING_CODE = "63";
  private final String COM_CODE = "855";
  private final String HK_CODE = "60";
  private final String TUNISIA_CODE = "852";
  private AreaCodePicker requestTask = null;
  /**
   * Holds the send-code countdown: it is started on a send and stopped in onSendCodeFailed.
   */
  private ThemeManager verifyCodeTimer;
  /**
   * Optional username sent with SMS-code logins and pre-filled in initViewModel.
   */
  private CommonEditText mEtUsername;

  @Override
  protected void onViewClick(View view) {
    int id = view.getId();
    // Repeated taps on the same control within the guard's window are dropped.
    if (FastClickGuard.isFastDoubleClick(id)) {
      return;
    }
    if (id == R.id.item_iv_left) {
      onBackPressed();
    } else if (id == R.id.textView9 || id == R.id.register_invite_code_link) {
      // 无操作
    } else if (id == R.id.button_captcha_send_login) {
      onSendCodeClicked();
    } else if (id == R.id.tv_verification_agreement) {
      openUserAgreement();
    } else if (id == R.id.tv_privacy_agreement) {
      openPrivacyPolicy();
    } else if (id == R.id.button_positive_login) {
      TouchFeedback.INSTANCE.vibrate();
      onLoginClicked();
    } else if (id == R.id.button_link_login) {
      // Opens PhoneLoginActivity without finishing this screen.
      startActivity(new Intent(this, PhoneLoginActivity.class));
    } else if (id == R.id.id_img_sina_login) {
      // The numbers passed to startThirdPartyLogin identify the provider. Type 7 is also the one
      // the wechat bus observer checks.
      startThirdPartyLogin(10);
    } else if (id == R.id.id_img_h_11_login) {
      startThirdPartyLogin(9);
    } else if (id == R.id.id_img_qq_login) {
      startThirdPartyLogin(8);
    } else if (id == R.id.id_img_wechat_login) {
      startThirdPartyLogin(7);
    }
  }

  /**
   * Also unchecks the agreement box, so after switching tabs the user must tick it again before
   * onLoginClicked goes on.
   */
  private void clearInputs() {
    mLoginResultText.setText("");
    mZipCodeInput.setText("");
    passwordInput.setText("");
    mLoginAgreementCbx.setChecked(false);
  }

  /**
   * Enables login when both the phone and the active tab's second field (password or code) have
   * non-blank text. It does not check their format.
   */
  private void updateLoginButtonState() {
    if (mIsPassword) {
      if (TextUtils.isEmpty(mPhoneNumberInput.getText().toString().trim())
          || TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
        loginButton.setEnabled(false);
      } else {
        loginButton.setEnabled(true);
      }
    } else {
      if (TextUtils.isEmpty(mPhoneNumberInput.getText().toString().trim())
          || TextUtils.isEmpty(mZipCodeInput.getText().toString().trim())) {
        loginButton.setEnabled(false);
      } else {
        loginButton.setEnabled(true);
      }

    }
  }

  private void setupTabs() {
    String[] titles = {
        ResourceUtils.getString(R.string.tab_code_login), ResourceUtils.getString(R.string.tab_password_login)
    };

    // The served SlidingTabLayout takes its titles through a ViewPager: one empty page per tab.
    androidx.viewpager.widget.ViewPager tabPager = new androidx.viewpager.widget.ViewPager(this);
    tabPager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
      @Override
      public int getCount() {
        return titles.length;
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override
      public Object instantiateItem(android.view.ViewGroup container, int position) {
        View page = new View(container.getContext());
        container.addView(page);
        return page;
      }

      @Override
      public void destroyItem(android.view.ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }
    });
    tabLayout.setViewPager(tabPager, titles);

    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // Position 0 shows the SMS code row and 1 shows the password row; both selecting and
        // reselecting a tab clear the inputs first.
        clearInputs();
        if (position == 0) {
          // 短信登录
          mIsPassword = false;
          mSendCodeLayout.setVisibility(View.VISIBLE);
          mPasswordLayout.setVisibility(View.GONE);
        } else if (position == 1) {
          // 密码登录
          mIsPassword = true;
          mSendCodeLayout.setVisibility(View.GONE);
          mPasswordLayout.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onTabReselect(int position) {
        TouchFeedback.INSTANCE.vibrate();
        clearInputs();

        if (position == 0) {
          // 短信登录
          mIsPassword = false;
          mSendCodeLayout.setVisibility(View.VISIBLE);
          mPasswordLayout.setVisibility(View.GONE);
        } else if (position == 1) {
          // 密码登录
          mIsPassword = true;
          mSendCodeLayout.setVisibility(View.GONE);
          mPasswordLayout.setVisibility(View.VISIBLE);
        }
      }
    });

    // Gives the tab strip the same touch feedback as the buttons.
    TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
  }

  /**
   * Called when sending a code fails. It re-enables the send button only if a phone number is
   * entered, restores the button label, and stops the countdown.
   */
  public void onSendCodeFailed() {

    mZipCodeInput.setText("");
    String str = mPhoneNumberInput.getText().toString().trim();
    boolean noNull = !StringUtils.isNullOrEmptyText(str);
    if (noNull) {
      setSendCodeEnabled(true);
    }
    sendLoginCodeButton.setText(getString(R.string.get_code));
    verifyCodeTimer.stopCountdown();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 10087 goes to the pending third-party login. An OK result for 1122 carries a
    // UserInfo under bind_data_return and goes through handleLoginUser. An OK result for 1100
    // closes this screen.
    if (requestCode == 10087) {
      if (mThirdPartyLogin != null) {
        mThirdPartyLogin.handleActivityResult(data);
      }
    } else if (requestCode == 1122 && resultCode == RESULT_OK) {
      if (data == null) {
        return;
      }
      Parcelable userInfo = data.getParcelableExtra("bind_data_return");
      // A missing or differently typed parcelable is ignored.
      if (userInfo instanceof UserInfo) {
        handleLoginUser((UserInfo) userInfo);
      }
    } else if (resultCode == RESULT_OK && requestCode == 1100) {
      finish();
    }
  }

  @Override
  protected void onPreInit() {
    super.onPreInit();
    Intent intent = getIntent();
    if (intent != null) {
      // Read before the other setup steps; 1 makes the login-success observer post
      // KEY_INTENT_H5_ACTIVITIES.
      mAppLoginStatus = intent.getIntExtra("GO_USER_LOGIN_CHANNEL", 0);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Forwards configuration changes so the captcha view can adapt.
    if (mCaptchaHelper != null) {
      mCaptchaHelper.onConfigurationChanged(newConfig);
    }
  }

  @Override
  protected void onDestroy() {
    // The tab listener is removed before the base teardown, so tab callbacks cannot run
    // clearInputs against views being torn down.
    tabLayout.setOnTabSelectListener(null);
    super.onDestroy();
    presenter = null;
    if (handler != null) {
      // Removes the pending onRegisterSuccess and finishIfAlive callbacks so they do not run after
      // destroy.
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
    if (mCaptchaHelper != null) {
      mCaptchaHelper.destroy();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The finish event is posted only when the screen is actually closing, not on every pause; it
    // pairs with KEY_LOGIN_ACTIVITY_LAUNCH.
    if (isFinishing()) {
      LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class)
          .post(true);
    }
  }

}
