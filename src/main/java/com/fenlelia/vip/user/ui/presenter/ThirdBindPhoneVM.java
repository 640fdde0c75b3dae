/*
 * Runs two phone-binding requests through the user API and reports their outcomes through two
 * LiveData fields that the screen observes. phoneBindResult carries a plain success flag for
 * binding a phone number, and bindResult carries the returned user info when a third-party login
 * is linked to a phone. Each request's subscription is registered with addDisposable, and each
 * callback, on success or failure, posts exactly one result.
 */
package com.fenlelia.vip.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.user.data.ThirdLoginData;

import app.livedata.LiveDataResult;

import app.callback.UserApi;

public class ThirdBindPhoneVM extends BaseViewModel {

    private UserApi userApi = new UserApi();
    public MutableLiveData<LiveDataResult<UserInfo>> bindResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<Boolean>> phoneBindResult = new MutableLiveData<>();

    public ThirdBindPhoneVM(@NonNull Application application) {
        super(application);
    }

    //绑定手机号码
    public void bindPhone(String phone, String captcha) {
        addDisposable(userApi.bindPhone(phone, captcha, "1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String t) {
                LiveDataResult<Boolean> bindResult = new LiveDataResult<>();
                bindResult.setSuccess(true);
                phoneBindResult.setValue(bindResult);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<Boolean> bindResult = new LiveDataResult<>();
                bindResult.setSuccess(false);
                // A null or empty server message is replaced with a default network-failure text,
                // so the view always has an error to show.
                bindResult.setError(code, TextUtils.isEmpty(msg) ? "网络开了小差,连接失败~" : msg);
                phoneBindResult.setValue(bindResult);
            }
        }));
    }
    public void bindThirdAccount(String phone, String captcha, String openId,ThirdLoginData thirdLoginData) {
        addDisposable(userApi.bindThirdAccount(phone, captcha, openId,thirdLoginData, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // A success with no user data is treated as a failure: it is routed to onFailed
                // with code -1 and an empty message, which then becomes the default bind-failure
                // text.
                if (data != null) {
                    LiveDataResult<UserInfo> loginRet = new LiveDataResult<>();
                    loginRet.setSuccess(data);
                    bindResult.setValue(loginRet);
                } else
                    onFailed(-1, "");

            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<UserInfo> loginRet = new LiveDataResult<>();
                loginRet.setError(code, TextUtils.isEmpty(msg) ? "绑定失败" : msg);

                bindResult.setValue(loginRet);
            }
        }));
    }
}
