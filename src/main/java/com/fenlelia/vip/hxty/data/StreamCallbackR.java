/*
 * Passes a wrapped API error and the string key given at construction to
 * FollowedHttpApi.logMatchAttentionError; plain values and raw throwables are delegated, with this
 * object, to the ConsumerDefaults helpers.
 */
package com.fenlelia.vip.hxty.data;

import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ConsumerDefaults;

/**
 * Passes API errors for the held key on to FollowedHttpApi.
 */
public final class StreamCallbackR implements ApiCallback {
    /**
     * Set once and sent with each error; no null check is made here.
     */
    public final String key;

    public StreamCallbackR(String key) {
        this.key = key;
    }

    @Override
    public final void onWrappedError(ApiError error) {
        FollowedHttpApi.logMatchAttentionError(key, error);
    }

    @Override
    public void accept(Object o) throws Exception {
        ConsumerDefaults.accept(this, o);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ConsumerDefaults.onError(this, e);
    }
}
