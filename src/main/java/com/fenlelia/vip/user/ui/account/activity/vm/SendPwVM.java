/*
 * Supports setting or changing the withdrawal password. checkPasswordSet reads purse data to tell
 * whether a payment password exists, verifyCode checks an SMS code, and updatePassword sends the
 * new password with its confirmation. loadEchatUrl fetches a ServerConfig into echatUrl. Each call
 * posts to its own LiveDataWrap, so the screen can run them in whatever order it needs.
 */
package com.fenlelia.vip.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.user.data.PurseData;

import app.data2.ServerConfig;

import app.res3.StringIds;

import app.callback.UserApi;

public class SendPwVM extends BaseViewModel {
    /**
     * Receives true when updatePassword succeeds; the server's returned string is discarded.
     */
    public LiveDataWrap<Boolean> passwordUpdated = new LiveDataWrap<>();
    private UserApi api = new UserApi();

    public SendPwVM(@NonNull Application application) {
        super(application);

    }

    public LiveDataWrap<Boolean> hasPassword = new LiveDataWrap<>();

    public void checkPasswordSet() {
        addDisposable(api.getPurseData(new ResultCallback<PurseData>() {
            @Override
            public void onSuccess(PurseData result) {
                if (result != null) {
                    //判断是否设置了支付密码
                    String password = result.getPassword();
                    // Only whether the password field is non-empty is published, and the value
                    // itself stays inside this callback. A null or empty field gives false.
                    boolean has = !TextUtils.isEmpty(password);
                    hasPassword.setData(has);
                } else {
                    // A null PurseData is reported as failure code -1 with the request-failed text
                    // rather than as false.
                    onFailed(-1, ResourceUtils.getString(StringIds.requestFailed));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hasPassword.setFailure(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.requestFailed) : msg);
            }
        }));
    }

    public LiveDataWrap<ServerConfig> echatUrl = new LiveDataWrap<>();

    public void loadEchatUrl() {
        addDisposable(api.getEchatUrl(new ResultCallback<ServerConfig>() {
            @Override
            public void onSuccess(ServerConfig result) {
                if (result != null) {
                    echatUrl.setData(result);
                } else {
                    // Passing an empty message lets onFailed substitute the request-failed string.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                echatUrl.setFailure(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.requestFailed) : msg);
            }
        }));
    }

    public LiveDataWrap<String> verifyResult = new LiveDataWrap<>();

    public void verifyCode(String mobilePhone, String verificationCode) {
        // Uses type "7". Unlike the purse and config requests, failure messages are passed through
        // without a fallback.
        addDisposable(api.checkVerifyCode(mobilePhone, verificationCode, "7", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                verifyResult.setData(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                verifyResult.setFailure(code, msg);
            }
        }));
    }

    /*!
     * 设置或修改提现密码
     */
    public void updatePassword(String paymentPassword, String paymentPasswordAgin) {
        // Both entries are forwarded unchanged, and this method does not compare them.
        addDisposable(api.setPayPassword(paymentPassword, paymentPasswordAgin, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                passwordUpdated.setData(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                passwordUpdated.setFailure(code, msg);
            }
        }));
    }


}
