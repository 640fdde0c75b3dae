/*
 * Requests a user's personal info through UserApi.getPersonalInfo and publishes the result, or the
 * failure code and message, on personalInfo.
 */
package com.fenlelia.vip.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.ResultCallback;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.data.PersonalInfo;

import app.callback.UserApi;

public class MyPublishVM extends BaseViewModel {
    private UserApi api = new UserApi();
    public LiveDataWrap<PersonalInfo> personalInfo = new LiveDataWrap<>();

    public MyPublishVM(@NonNull Application application) {
        super(application);
    }

    /**
     * userId is a primitive long, so callers must always supply an id.
     */
    public void loadPersonalInfo(long userId) {
        api.getPersonalInfo(userId, new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo result) {
                // A null result is published as data, and on failure the server message is passed
                // through unchanged.
                personalInfo.setData(result);

            }

            @Override
            public void onFailed(int code, String msg) {
                personalInfo.setFailure(code, msg);
            }
        });
    }
}
