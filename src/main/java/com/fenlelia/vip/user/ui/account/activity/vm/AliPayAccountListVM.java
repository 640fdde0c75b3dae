/*
 * Loads the user's accounts for a given type and submits account updates through UserApi, wrapping
 * each outcome in a new LiveDataResult posted to accounts or submitResult. The two requests are
 * independent and can be called in any order, and each request handle is registered with
 * addDisposable. On failure, an empty server message is replaced by the localized request-failed
 * string, so observers get readable fallback text instead of an empty message.
 */
package com.fenlelia.vip.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.user.data.WAccount;
import com.fenlelia.vip.user.data.WAccountReqBody;

import java.util.List;

import app.res3.StringIds;

import app.livedata.LiveDataResult;

import app.callback.UserApi;

public class AliPayAccountListVM extends BaseViewModel {
    private final UserApi api = new UserApi();

    public MutableLiveData<LiveDataResult<List<WAccount>>> accounts = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<String>> submitResult = new MutableLiveData<>();

    public AliPayAccountListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * type is passed straight to getAccountList, and the result list is posted unchanged, so a
     * null or empty list arrives as a success.
     */
    public void loadAccounts(int type) {
        addDisposable(api.getAccountList(type, new ResultCallback<List<WAccount>>() {
            @Override
            public void onSuccess(List<WAccount> result) {
                LiveDataResult<List<WAccount>> liveDataResult = new LiveDataResult<>();
                liveDataResult.setSuccess(result);
                accounts.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<WAccount>> liveDataResult = new LiveDataResult<>();
                // Example: onFailed(500, "") posts code 500 with the request-failed string, while
                // onFailed(500, "timeout") keeps "timeout".
                liveDataResult.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.requestFailed) : msg);
                accounts.setValue(liveDataResult);
            }
        }));
    }

    /**
     * body is forwarded as is, and the server's returned string becomes the success value.
     */
    public void submitAccount(WAccountReqBody body) {
        addDisposable(api.updateAccount(body, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setSuccess(result);
                submitResult.setValue(liveDataResult);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, TextUtils.isEmpty(msg) ? ResourceUtils.getString(StringIds.requestFailed) : msg);
                submitResult.setValue(liveDataResult);
            }
        }));
    }
}
