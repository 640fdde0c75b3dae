/*
 * Splits each delivered LiveDataResult: success calls onSuccess with the data, failure calls
 * onError with its code and message, and a null result calls onError with -1.
 */
package com.fenlelia.vip.common.livedata;

import androidx.lifecycle.Observer;

import app.livedata.LiveDataResult;

public abstract class LiveDataObserver<T> implements Observer<LiveDataResult<T>> {
    /**
     * Tag of the last non-null result; a null result leaves it unchanged.
     */
    private Object value;

    public abstract void onSuccess(T t);

    public Object getValue() {
        return this.value;
    }

    public void onError(int i, String str) {
    }

    @Override
    public void onChanged(LiveDataResult<T> liveDataResult) {
        if (liveDataResult != null) {
            this.value = liveDataResult.getTag();
            if (liveDataResult.isSuccessed()) {
                onSuccess(liveDataResult.getData());
            } else {
                onError(liveDataResult.getErrorCode(), liveDataResult.getErrorMsg());
            }
        } else {
            onError(-1, "response == null");
        }
    }
}
