/*
 * Sends three password requests through UserApi: reset by phone code, change while logged in, and
 * sending the reset code. Each callback writes either data or an error code and message into its
 * own LiveDataWrap field for a screen to observe. Every request is handed to addDisposable.
 */
package com.fenlelia.vip.user.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.common.manager.UserSession;

import app.callback.UserApi;

public class UserFindPassPresenter extends BaseViewModel {
    private UserApi api;
    public LiveDataWrap<String> codeResult;
    public LiveDataWrap<UserInfo> resetResult;
    public LiveDataWrap<UserInfo> changeResult;

    public UserFindPassPresenter(@NonNull Application application) {
        super(application);
        this.api = new UserApi();
        this.codeResult = new LiveDataWrap<>();
        this.resetResult = new LiveDataWrap<>();
        this.changeResult = new LiveDataWrap<>();
    }

    public void resetPassword(String phone, String code, String newPassword) {
        // The phone, code and new password go to the server unchanged; the reply lands in
        // resetResult.
        addDisposable(this.api.k2(phone, code, newPassword, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                UserFindPassPresenter.this.resetResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                UserFindPassPresenter.this.resetResult.setFailure(errorCode, errorMessage);
            }
        }));
    }

    public void changePassword(String oldPassword, String newPassword) {
        // The stored chat token is cleared before the request is sent, whether or not the request
        // succeeds.
        UserSession.setChatToken("");
        // Sends the phone number and tk held in UserSession along with the old and new passwords.
        addDisposable(this.api.Z1(UserSession.getPhoneNumber(), oldPassword, newPassword, UserSession.getTk(), new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (data != null) {
                    // The session tk is replaced with the one returned, but only when data is
                    // non-null.
                    UserSession.setTk(data.getTk());
                }
                UserFindPassPresenter.this.changeResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                UserFindPassPresenter.this.changeResult.setFailure(errorCode, errorMessage);
            }
        }));
    }

    public void sendResetCode(String phone, String areaCode) {
        // Passes request type "2", where UserLoginPresenter.sendLoginCode passes "1" to the same
        // call.
        addDisposable(this.api.q2(phone, areaCode, "2", new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                UserFindPassPresenter.this.codeResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                UserFindPassPresenter.this.codeResult.setFailure(errorCode, errorMessage);
            }
        }));
    }
}
