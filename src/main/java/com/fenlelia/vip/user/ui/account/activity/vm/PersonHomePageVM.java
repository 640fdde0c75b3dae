/*
 * Loads a user's personal info onto personalInfo and issues follow or unfollow requests,
 * registering each request handle with addDisposable.
 */
package com.fenlelia.vip.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.ResultCallback;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty1.data.PersonalInfo;

import app.callback.UserApi;

import request.ImageRequestTag;

public class PersonHomePageVM extends BaseViewModel {
    private UserApi api = new UserApi();
    public LiveDataWrap<PersonalInfo> personalInfo = new LiveDataWrap<>();

    public PersonHomePageVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The caller's ResultCallback receives the outcome directly, and nothing is published on this
     * view model's LiveData. follow true calls api.follow, and false calls api.unfollow.
     */
    public void toggleFollow(String followUserId, boolean follow, ResultCallback callback) {
        ImageRequestTag tag;
        if (follow) {
            tag = api.follow(followUserId, callback);
        }else {
            tag = api.unfollow(followUserId, callback);
        }

        addDisposable(tag);
    }

    public void loadPersonalInfo(long userId) {
        addDisposable(api.getPersonalInfo(userId, new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo result) {
                // The result is published as is, including null, and failures carry the server's
                // message with no fallback.
                personalInfo.setData(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                personalInfo.setFailure(code, msg);
            }
        }));
    }
}
