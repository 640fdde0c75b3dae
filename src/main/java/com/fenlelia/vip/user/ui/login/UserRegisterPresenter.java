/*
 * Exposes four user-account server calls to the UI as observable results: fetching the profile,
 * logging in for a token, sending a verification code and registering. Each method hands its
 * request to UserApi with a callback that writes either the data or the failure code and message
 * into its own LiveDataWrap, so a screen learns the outcome only through that field. The handle
 * each call returns is passed to addDisposable, so the base view model holds it with its other
 * requests.
 */
package com.fenlelia.vip.user.ui.login;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.user.data.UserTK;

import app.callback.UserApi;

public class UserRegisterPresenter extends BaseViewModel {
    /**
     * One UserApi instance serves every call made by this presenter.
     */
    private UserApi userApi = new UserApi();
    /**
     * Each of these fields is written only by the callback of its own request, so a screen can
     * observe just the outcome it needs.
     */
    public LiveDataWrap<String> codeResult = new LiveDataWrap<>();
    public LiveDataWrap<UserTK> tokenResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> registerResult = new LiveDataWrap<>();
    public LiveDataWrap<UserInfo> userInfoResult = new LiveDataWrap<>();

    public UserRegisterPresenter(@NonNull Application app) {
        super(app);
    }

    public void loadUserInfo(){
        addDisposable(userApi.getUserInfo(new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                userInfoResult.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                userInfoResult.setFailure(code,msg);
            }
        }));
    }

    /**
     * Account, password and captcha are passed through unchanged; on success the UserTK token
     * lands in tokenResult.
     */
    public void login(String account,String pass,String captcha){
        addDisposable(userApi.getUserToken(account, pass, captcha, new ResultCallback<UserTK>() {
            @Override
            public void onSuccess(UserTK data) {
                tokenResult.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                tokenResult.setFailure(code,msg);
            }
        }));
    }


    public void sendCode(String phone,String captcha){
        // The third argument is always the fixed string "1" for every code request.
        addDisposable(userApi.sendCode(phone, captcha, "1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                codeResult.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                codeResult.setFailure(code,msg);
            }
        }));
    }

    public void register(String account,String pass,String captcha,String referral){
        addDisposable(userApi.register(account, pass,
                captcha, referral, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                registerResult.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                registerResult.setFailure(code,msg);
            }
        }));
    }

}
