/*
 * Handles the login requests: SMS code sending, phone and password, username and password,
 * one-key, third-party auth with a later bind, and device-id login. Most calls go through UserApi,
 * are handed to addDisposable, and post data or an error into a LiveDataWrap field. The two
 * password logins add their request arguments to failure results under the KEY_* strings so an
 * observer can resend them. The third-party flow runs in two steps: loginWithThirdParty posts
 * ThirdLoginData to thirdLoginResult, and the caller then passes that data to bindThirdParty.
 */
package com.fenlelia.vip.user.ui.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.data.LoginParams;
import com.fenlelia.vip.user.data.ThirdLoginData;

import auth.ThirdAuthInfo;

import java.util.HashMap;
import java.util.Map;

import app.log.Logger;

import app.util.MmkvUtils;

import app.livedata.LiveDataResult;

import app.callback.UserApi;

public class UserLoginPresenter extends BaseViewModel {
    /**
     * These key fields hold the same strings that the failure callbacks put into their extras
     * maps.
     */
    public final String phoneNumKey;
    public final String passwordKey;
    public final String areaNoKey;
    public final String loginParamsKey;
    public final String usernameKey;
    private UserApi api;
    /**
     * Unlike the other results, this is a plain MutableLiveData that carries a LiveDataResult
     * built by hand.
     */
    public MutableLiveData<LiveDataResult<ThirdLoginData>> thirdLoginResult;
    public LiveDataWrap<String> smsLoginResult;
    public LiveDataWrap<UserInfo> passwordLoginResult;
    public LiveDataWrap<UserInfo> usernameLoginResult;
    public LiveDataWrap<UserInfo> oneKeyLoginResult;
    public LiveDataWrap<UserInfo> thirdBindResult;

    public UserLoginPresenter(@NonNull Application application) {
        super(application);
        this.phoneNumKey = "KEY_PHONE_NUM";
        this.passwordKey = "KEY_PASSWORD";
        this.areaNoKey = "KEY_AREA_NO";
        this.loginParamsKey = "KEY_LOGIN_PARAMS";
        this.usernameKey = "KEY_USERNAME";
        this.api = new UserApi();
        this.thirdLoginResult = new MutableLiveData<>();
        this.smsLoginResult = new LiveDataWrap<>();
        this.passwordLoginResult = new LiveDataWrap<>();
        this.usernameLoginResult = new LiveDataWrap<>();
        this.oneKeyLoginResult = new LiveDataWrap<>();
        this.thirdBindResult = new LiveDataWrap<>();
    }

    /**
     * Maps platform numbers 7 to 10 to the type string sent to the server; any other number gives
     * an empty string.
     */
    private String getThirdTypeName(int platform) {
        if (platform == 9) {
            return "HUAWEI";
        }
        if (platform == 8) {
            return "QQ";
        }
        return platform == 7 ? "WX" : platform == 10 ? "WB" : "";
    }

    public void sendLoginCode(String phone, String areaCode) {
        // Passes request type "1"; the reply goes to smsLoginResult.
        addDisposable(this.api.q2(phone, areaCode, "1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                UserLoginPresenter.this.smsLoginResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                UserLoginPresenter.this.smsLoginResult.setFailure(errorCode, errorMessage);
            }
        }));
    }

    /**
     * Same as loginWithParamsInternal with needCaptcha set to false.
     */
    protected void loginWithParams(final String phoneNum, final String password, final String areaNo, LoginParams loginParams, String type) {
        loginWithParamsInternal(phoneNum, password, areaNo, loginParams, false, type);
    }

    /**
     * Success goes to passwordLoginResult; the login type string and captcha flag are forwarded
     * unchanged.
     */
    protected void loginWithParamsInternal(final String phoneNum, final String password, final String areaNo, final LoginParams loginParams, boolean needCaptcha, String type) {
        addDisposable(this.api.login(phoneNum, password, areaNo, loginParams, needCaptcha, type, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                UserLoginPresenter.this.passwordLoginResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // The request arguments are passed along so the caller can retry.
                Map<String, Object> extra = new HashMap<>();
                extra.put("KEY_PHONE_NUM", phoneNum);
                extra.put("KEY_PASSWORD", password);
                extra.put("KEY_AREA_NO", areaNo);
                extra.put("KEY_LOGIN_PARAMS", loginParams);
                UserLoginPresenter.this.passwordLoginResult.setFailureWithExtra(errorCode, errorMessage, extra);
            }
        }));
    }

    public void loginWithUsername(final String username, final String password, final String areaNo) {
        loginWithUsernameInternal(username, password, areaNo, false);
    }

    /**
     * Failures carry the username, password and area number under their keys in the extras, so an
     * observer can resend, for example with needCaptcha set to true.
     */
    public void loginWithUsernameInternal(final String username, final String password, final String areaNo, boolean needCaptcha) {
        addDisposable(this.api.a2(username, password, areaNo, needCaptcha, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                UserLoginPresenter.this.usernameLoginResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Map<String, Object> extra = new HashMap<>();
                extra.put("KEY_USERNAME", username);
                extra.put("KEY_PASSWORD", password);
                extra.put("KEY_AREA_NO", areaNo);
                UserLoginPresenter.this.usernameLoginResult.setFailureWithExtra(errorCode, errorMessage, extra);
            }
        }));
    }

    public void logoutRemote() {
        // The result is neither observed nor passed to addDisposable.
        this.api.X5();
    }

    public void loginWithThirdParty(final ThirdAuthInfo task, final int platform) {
        // A null task returns without posting anything, so observers get no result.
        if (task == null) {
            return;
        }
        final String thirdType = getThirdTypeName(platform);
        addDisposable(this.api.getThirdLoginData(task.getOpenId(), task.getAccessToken(), thirdType, new ResultCallback<ThirdLoginData>() {
            @Override
            public void onSuccess(ThirdLoginData data) {
                Logger.infoTagged("0xAuth/hw", "验证授权成功");
                if (data != null) {
                    // Head image and nickname from the auth step replace the server's values only
                    // when they are non-empty.
                    if (!TextUtils.isEmpty(task.getHeadImg())) {
                        data.setHeadImg(task.getHeadImg());
                    }
                    if (!TextUtils.isEmpty(task.getNickName())) {
                        data.setNickName(task.getNickName());
                    }
                    data.setPlatform(platform);
                    data.setThirdType(thirdType);
                    LiveDataResult<ThirdLoginData> result = new LiveDataResult<>();
                    result.setSuccess(data);
                    // Observers get the data with its platform and type string already filled in.
                    UserLoginPresenter.this.thirdLoginResult.setValue(result);
                    return;
                }
                // A null reply is treated as a failure with code -1 and an empty message, which
                // becomes the default failure text below.
                onFailed(-1, "");
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Logger.infoTagged("0xAuth/hw", "验证授权失败");
                LiveDataResult<ThirdLoginData> result = new LiveDataResult<>();
                // An empty error message is replaced with a fixed failure text before it is
                // posted.
                result.setError(errorCode, TextUtils.isEmpty(errorMessage) ? "登录失败" : errorMessage);
                UserLoginPresenter.this.thirdLoginResult.setValue(result);
            }
        }));
    }

    public void bindThirdParty(ThirdLoginData data) {
        // The first three arguments are empty strings, so the data object supplies the identity
        // for the request.
        addDisposable(this.api.thirdLogin("", "", "", data, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data2) {
                UserLoginPresenter.this.thirdBindResult.setData(data2);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                UserLoginPresenter.this.thirdBindResult.setFailure(errorCode, errorMessage);
            }
        }));
    }

    public void oneKeyLogin() {
        // The reply goes to oneKeyLoginResult.
        addDisposable(this.api.Q2(new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                UserLoginPresenter.this.oneKeyLoginResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                UserLoginPresenter.this.oneKeyLoginResult.setFailure(errorCode, errorMessage);
            }
        }));
    }

    public void loginWithDeviceId(String devId, String deviceId) {
        // The device code is read from MMKV storage under "SP_DEVICE_ID"; the request has no
        // callback, so no result is posted.
        String deviceCode = MmkvUtils.getString("SP_DEVICE_ID");
        addDisposable(this.api.L5(devId, deviceId, deviceCode));
    }
}
