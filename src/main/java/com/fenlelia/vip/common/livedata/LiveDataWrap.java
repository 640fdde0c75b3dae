/*
 * Extends MutableLiveData so one observable carries either data or an error plus an optional tag,
 * read back through getData or through observers such as LiveDataObserver. Set variants must run
 * on the main thread, as MutableLiveData.setValue requires, while post variants may be called from
 * any thread.
 */
package com.fenlelia.vip.common.livedata;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.livedata.LiveDataResult;

/**
 * Holds a LiveDataResult instead of a bare value, so observers can tell success from failure. Each
 * set variant reuses the current result object, creating one only when none exists yet; each post
 * variant creates a new result object.
 */
public class LiveDataWrap<T> extends MutableLiveData<LiveDataResult<T>> {
    /**
     * Returns null both when nothing has been stored and when the stored result is a failure, so a
     * null return cannot tell those cases apart; a successful result holding null data also gives
     * null.
     */
    @Nullable
    public T getData() {
        T t;
        LiveDataResult<T> value = (LiveDataResult) getValue();
        if (value == null || !value.isSuccessed()) {
            return null;
        }
        t = value.getData();
        return t;
    }

    public void postData(T t) {
        LiveDataResult<T> value = new LiveDataResult<>();
        if (value == null) {
            value = new LiveDataResult<>();
        }
        value.setSuccess(t);
        super.postValue(value);
    }

    public void postDataWithExtra(T t, Object obj) {
        LiveDataResult<T> value = new LiveDataResult<>();
        if (value == null) {
            value = new LiveDataResult<>();
        }
        // The tag is what LiveDataObserver later exposes through getValue.
        value.setTag(obj);
        value.setSuccess(t);
        super.postValue(value);
    }

    public void postFailure(int i, String str) {
        LiveDataResult<T> value = new LiveDataResult<>();
        if (value == null) {
            value = new LiveDataResult<>();
        }
        value.setError(i, str);
        super.postValue(value);
    }

    public void setData(T t) {
        // The stored object is edited and then set again, so any observer or getData caller still
        // holding the earlier result sees its fields change too.
        LiveDataResult<T> value = (LiveDataResult) getValue();
        if (value == null) {
            value = new LiveDataResult<>();
        }
        value.setSuccess(t);
        super.setValue(value);
    }

    public void setDataWithExtra(T t, Object obj) {
        LiveDataResult<T> value = (LiveDataResult) getValue();
        if (value == null) {
            value = new LiveDataResult<>();
        }
        value.setTag(obj);
        value.setSuccess(t);
        super.setValue(value);
    }

    public void setFailure(int i, String str) {
        LiveDataResult<T> value = (LiveDataResult) getValue();
        if (value == null) {
            value = new LiveDataResult<>();
        }
        value.setError(i, str);
        super.setValue(value);
    }

    public void setFailureWithExtra(int i, String str, Object obj) {
        LiveDataResult<T> value = (LiveDataResult) getValue();
        if (value == null) {
            value = new LiveDataResult<>();
        }
        value.setTag(obj);
        value.setError(i, str);
        super.setValue(value);
    }
}
