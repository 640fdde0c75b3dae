/*
 * Handles account deletion. sendVerifyCode requests an SMS code and unregister checks a code, both
 * with type "6", and they post their results on verifyResult and unregisterResult. logout issues a
 * server logout, clears the follow cache and session through UserSession, and broadcasts a logout
 * event.
 */
package com.fenlelia.vip.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.manager.UserSession;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.res3.StringIds;

import app.livedata.LiveDataResult;

import app.callback.UserApi;

import app.matchdata.FollowCache;

public class UnregisterVM extends BaseViewModel {
    private UserApi api = new UserApi();

    public MutableLiveData<LiveDataResult<String>> unregisterResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> verifyResult = new MutableLiveData<>();

    public UnregisterVM(@NonNull Application application) {
        super(application);
    }

    /*!
     * 注销账号
     */
    public void unregister(String mobilePhone, String verificationCode) {
        // The request is a verification-code check with type "6". Its success is what this class
        // reports as the unregister result, and this method makes no separate deletion call.
        addDisposable(api.checkVerifyCode(mobilePhone, verificationCode, "6", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setSuccess(result);
                unregisterResult.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.requestFailed) : msg);
                unregisterResult.setValue(liveDataResult);
            }
        }));
    }

    /*!
     * 登出
     */
    public void logout() {
        // Both callbacks are empty, so the server's logout response does not affect the local
        // cleanup that follows.
        ResultCallback<UserInfo> resultCallback = new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        };
        // Local cleanup runs right after the request is issued, without waiting for the answer, so
        // it happens even if the server call fails.
        addDisposable(api.logout(resultCallback));


        // A user id of 0 is treated as no logged-in user, so no cache entry is deleted. Otherwise
        // the cache is keyed by the id as a string, so 123 gives "123".
        if (UserSession.getUserId() != 0L) {
            FollowCache.deleteFollowedList("" + UserSession.getUserId());
        }

        UserSession.logout();

        // Observers of the "KEY_LogoutEvent" key on LiveEventBus are notified only after
        // UserSession.logout() has run.
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());

    }

    /*!
     * 发送验证码
     */
    public void sendVerifyCode(String mobilePhone) {
        addDisposable(api.sendVerifyCode(mobilePhone, "6", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setSuccess(result);
                verifyResult.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                // The fallback here is the send-code-failed string rather than the generic
                // request-failed one.
                liveDataResult.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.sendCodeFailed) : msg);
                verifyResult.setValue(liveDataResult);
            }
        }));
    }
}
