/*
 * Loads a list of strings by type into bankCards, binds a card through the same bindAccount
 * endpoint used for the payment account, and checks a verification code. Bind outcomes go to a
 * MutableLiveData of LiveDataResult, while the list and the code check use LiveDataWrap's setData
 * and setFailure. An empty list is reported as a failure rather than as data.
 */
package com.fenlelia.vip.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.user.data.WAccountReqBody;

import java.util.List;

import app.res3.StringIds;

import app.livedata.LiveDataResult;

import app.callback.UserApi;

public class BindBankCardVM extends BaseViewModel {
    private UserApi api = new UserApi();

    public BindBankCardVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<String>> bankCards = new LiveDataWrap<>();


    /*!
     * 添加银行卡
     */
    public MutableLiveData<LiveDataResult<String>> bindResult = new MutableLiveData<>();
    /**
     * body goes unchanged to bindAccount, and a failure with an empty message falls back to the
     * request-failed string.
     */
    public void bindCard(WAccountReqBody body) {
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

    public void loadBankCards(int type) {
        addDisposable(api.getBankList(type, new ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                // An empty list is routed to onFailed with code -1 and the no-data string, so
                // observers see a failure instead of an empty success. Because that message is not
                // empty, the request-failed fallback in onFailed is not used.
                if (!result.isEmpty()) {
                    bankCards.setData(result);
                } else {
                    onFailed(-1, ResourceUtils.getString(StringIds.noData));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                bankCards.setFailure(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.requestFailed) : msg);
            }
        }));
    }


    public LiveDataWrap<String> verifyResult = new LiveDataWrap<>();

    /**
     * This calls checkVerifyCode with type "7" rather than sending a code. Failure messages are
     * passed through without the request-failed fallback.
     */
    public void sendVerifyCode(String mobilePhone, String verificationCode) {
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
}
