/*
 * Opens a nobility membership through LiveApi and reports the outcome in resultLiveData.
 * requestVipData forwards endTime, roomId and nobilityId. Success wraps the returned order number
 * and failure wraps the code and message, so each callback publishes exactly one LiveDataResult.
 */
package com.fenlelia.vip.common.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import callback2.TaskCallback;

import com.fenlelia.vip.common.base.BaseViewModel;

import app.livedata.LiveDataResult;

import app.bridge.LiveApi;

public class VipDataVM extends BaseViewModel {

    private LiveApi repository = new LiveApi();

    public MutableLiveData<LiveDataResult<String>> resultLiveData = new MutableLiveData<>();

    public VipDataVM(@NonNull Application application) {
        super(application);
    }

    public void requestVipData(String endTime, String roomId, String nobilityId) {
        repository.openNobility(endTime, roomId, nobilityId, new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String orderNo) {
                // setValue must run on the main thread, so the TaskCallback has to deliver its
                // result there.
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setSuccess(orderNo);
                resultLiveData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<String> result = new LiveDataResult<>();
                result.setError(code,msg);
                resultLiveData.setValue(result);
            }
        });
    }
}
