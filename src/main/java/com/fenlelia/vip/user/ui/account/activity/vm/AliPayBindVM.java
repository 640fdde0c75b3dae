/*
 * Binds an account and checks an SMS verification code through UserApi, posting each outcome as a
 * new LiveDataResult to bindResult or verifyResult. Neither call depends on the other here, so
 * their order is up to the screen that observes the results. An empty failure message falls back
 * to the localized request-failed string.
 */
package com.fenlelia.vip.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.user.data.WAccountReqBody;

import app.res3.StringIds;

import app.livedata.LiveDataResult;

import app.callback.UserApi;

public class AliPayBindVM extends BaseViewModel {

    private final UserApi api = new UserApi();

    public MutableLiveData<LiveDataResult<String>> bindResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> verifyResult = new MutableLiveData<>();

    public AliPayBindVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 绑定支付宝账号
     */
    public void bindAccount(WAccountReqBody body) {
        // The server's string result is passed on unchanged and nothing in it is parsed here.
        addDisposable(api.bindAccount(body, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setSuccess(result);
                bindResult.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.requestFailed) : msg);
                bindResult.setValue(liveDataResult);
            }
        }));
    }

    /**
     * The phone number and code are sent with the fixed type value "7", the same value the
     * bank-card, password and purse view models use for their code checks. A success means only
     * that the server accepted the code.
     */
    public void verifyCode(String mobilePhone, String verificationCode) {
        addDisposable(api.checkVerifyCode(mobilePhone, verificationCode, "7", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setSuccess(result);
                verifyResult.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.requestFailed) : msg);
                verifyResult.setValue(liveDataResult);
            }
        }));
    }
}
