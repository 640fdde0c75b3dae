/*
 * Loads the register money activities only when FlagChecks.isFeatureTwo() is on, and posts a
 * success or error result to activitiesData. A null body becomes an error with code 0 and an empty
 * message.
 */
package com.fenlelia.vip.main.liveroom.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.data.RegisterMoneyActivities;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import app.flags.FlagChecks;

import app.livedata.LiveDataResult;

import app.bridge.LiveApi;

public class LiveInputVM extends BaseViewModel {

    private LiveApi liveApi = new LiveApi();
    public LiveDataWrap<RegisterMoneyActivities> activitiesData = new LiveDataWrap<>();

    public LiveInputVM(@NonNull Application application) {
        super(application);
    }

    public void loadRegisterActivities() {

        // With the flag off, no request is made and activitiesData stays untouched, so observers
        // receive nothing at all.
        if (!FlagChecks.isFeatureTwo()) return;
        liveApi.getRegisterMoney(new TaskCallback<RegisterMoneyActivities>(this) {

            @Override
            public void onSuccess(RegisterMoneyActivities obj) {

                if (null != obj) {
                    LiveDataResult<RegisterMoneyActivities> result = new LiveDataResult<>();
                    result.setSuccess(obj);
                    activitiesData.setValue(result);
                } else {
                    onFailed(0, "");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<RegisterMoneyActivities> result = new LiveDataResult<>();
                result.setError(errCode, errMsg);
                activitiesData.setValue(result);
            }
        });
    }
}
