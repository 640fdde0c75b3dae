/*
 * Fetches the anchor application result and publishes it through the result wrapper. On success
 * the response string is the data; on failure the wrapper gets a code and a message. Each request
 * is registered through addDisposable.
 */
package com.fenlelia.vip.main.anchor.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import callback2.TaskCallback;

import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import app.bridge.LiveApi;

/**
 * 主播申请结果ViewModel
 */
public class AnchorApplyResultVM extends BaseViewModel {
    
    /**
     * Observers receive either the response string via setData or the failure code and message via
     * setFailure.
     */
    public LiveDataWrap<String> result = new LiveDataWrap<>();

    public AnchorApplyResultVM(@NonNull Application application) {
        super(application);
    }
    
    /**
     * 请求申请结果
     */
    public void requestApplyResult() {
        // The callback is built with this view model as its owner argument.
        addDisposable(new LiveApi().getApplyResultAsync(new TaskCallback<String>(this) {
            @Override
            public void onSuccess(String postResponse) {
                result.setData(postResponse);
            }
            
            @Override
            public void onFailed(int code, String msg) {
                result.setFailure(code, msg);
            }
        }));
    }
}
