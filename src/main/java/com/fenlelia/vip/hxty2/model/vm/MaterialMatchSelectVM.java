/*
 * Asks the news API for a user's author info and posts whether the user is a prophecy author to
 * prophecyAuthorLiveData. The result is always marked as a success. A failed request or a null
 * info posts -1 in place of the flag, so observers can tell a failure apart only by that value.
 */
package com.fenlelia.vip.hxty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.ResultCallback;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.hxty1.data.PersonalInfo;

import app.livedata.LiveDataResult;

import app.news.api.NewsApi;

/**
 * 所属赛事选择页面ViewModel
 */
public class MaterialMatchSelectVM extends BaseViewModel {
    private NewsApi matchRepo = new NewsApi();
    public MutableLiveData<LiveDataResult<Integer>> prophecyAuthorLiveData = new MutableLiveData<>();

    public MaterialMatchSelectVM(@NonNull Application application) {
        super(application);
    }

    public void checkProphecyAuthor(String uid) {
        addDisposable(matchRepo.getAuthorInfo(uid, new ResultCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo personalInfo) {
                if (personalInfo != null) {
                    LiveDataResult<Integer> result = new LiveDataResult<>();
                    result.setSuccess(personalInfo.getIsProphecyAuthor());
                    prophecyAuthorLiveData.setValue(result);
                } else {
                    // A null info goes through onFailed, so it posts the same -1 as a network
                    // failure.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                LiveDataResult<Integer> result = new LiveDataResult<>();
                result.setSuccess(-1);
                prophecyAuthorLiveData.setValue(result);
            }
        }));
    }
}
