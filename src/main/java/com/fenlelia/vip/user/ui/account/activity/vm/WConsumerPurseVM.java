/*
 * Loads purse data, submits a withdrawal and checks a verification code through UserApi, and each
 * call posts to its own LiveDataWrap. A null withdrawal response becomes a failure with code -1
 * and the no-data text, while a null purse is published as data.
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
import com.fenlelia.vip.user.data.WitdraData;

import app.res3.StringIds;

import app.callback.UserApi;

public class WConsumerPurseVM extends BaseViewModel {
    private UserApi api = new UserApi();
    public LiveDataWrap<Boolean> hasPassword = new LiveDataWrap<>();
    public LiveDataWrap<PurseData> purseData = new LiveDataWrap<>();
    public LiveDataWrap<WitdraData> withdrawResult = new LiveDataWrap<>();

    public WConsumerPurseVM(@NonNull Application application) {
        super(application);

    }

    public void loadPurse() {
        // Unlike SendPwVM, the whole purse object is published here, including a null result.
        addDisposable(api.getPurseData(new ResultCallback<PurseData>() {
            @Override
            public void onSuccess(PurseData result) {
                purseData.setData(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                purseData.setFailure(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.requestFailed) : msg);
            }
        }));
    }

    public LiveDataWrap<String> verifyResult = new LiveDataWrap<>();

    /**
     * All five values are forwarded unchanged. amount stays a string, and this method neither
     * parses nor checks it.
     */
    public void withdraw(int type, String account, String payee, String amount, String verificationCode) {
        addDisposable(api.withdraw(type, account, payee, amount, verificationCode, new ResultCallback<WitdraData>() {
            @Override
            public void onSuccess(WitdraData result) {
                if (result != null) {
                    withdrawResult.setData(result);
                } else {
                    onFailed(-1, ResourceUtils.getString(StringIds.noData));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The message is passed through without the request-failed fallback, so an empty
                // server message reaches observers empty. The null-result path always supplies the
                // no-data string.
                withdrawResult.setFailure(code, msg);
            }
        }));
    }

    /**
     * This calls checkVerifyCode with type "7" and posts the server's string on verifyResult.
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
