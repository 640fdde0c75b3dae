package com.fenlelia.vip.common.base.template;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenlelia.vip.common.base.BaseViewModel;

import app.livedata.LiveDataResult;
import app.livedata.ValueHolder;
import callback2.ResultCallback;
import request.ImageRequestTag;

/**
 * The view model of an item template screen: subclasses make the one request in requestData;
 * refresh runs it and posts the outcome on result, the item in a ValueHolder or the error.
 */
public abstract class ItemTemplateVM<T> extends BaseViewModel {
    public final MutableLiveData<LiveDataResult<ValueHolder<T>>> result = new MutableLiveData<>();

    public ItemTemplateVM(@NonNull Application application) {
        super(application);
    }

    public abstract ImageRequestTag requestData(ResultCallback<T> callback);

    public void refresh() {
        addDisposable(requestData(new ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                LiveDataResult<ValueHolder<T>> value = new LiveDataResult<>();
                value.setSuccess(new ValueHolder<>(data));
                result.setValue(value);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<ValueHolder<T>> value = new LiveDataResult<>();
                value.setError(code, msg);
                result.setValue(value);
            }
        }));
    }
}
