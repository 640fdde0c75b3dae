/*
 * Sends the result of the follow-order upload into the userLibUploadResult LiveData of the owning
 * DrameLixVM, as success or as error.
 */
package com.fenlelia.vip.baselib.api;

import android.text.TextUtils;

import callback2.TaskCallback;

import app.livedata.LiveDataResult;

import request.RequestOwner;

class DrameLixVMStringCallback extends TaskCallback<String>{
    final DrameLixVM viewModel;
    DrameLixVMStringCallback(DrameLixVM viewModel,RequestOwner owner){

        super(owner);
        this.viewModel=viewModel;
    }

    @Override
    public void onSuccess(String t) {
        LiveDataResult<String> result = new LiveDataResult<>();
        result.setSuccess(t);
        viewModel.userLibUploadResult.setValue(result);
    }

    @Override
    public void onFailed(int errorCode, String message) {
        LiveDataResult<String> result = new LiveDataResult<>();
        result.setError(errorCode, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
        viewModel.userLibUploadResult.setValue(result);
    }
}
