/*
 * Sends a wrapped API error and the stored ResultCallback to
 * FollowedHttpApi.onCancelDeviceFollowedCallbackError; plain values and raw throwables are passed,
 * with this object, to the common ConsumerDefaults handlers.
 */
package com.fenlelia.vip.hxty.data;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ConsumerDefaults;

/**
 * Passes API errors for the held callback on to FollowedHttpApi.
 */
public final class StreamCallbackU implements ApiCallback {
    /**
     * Fixed at construction and handed unchanged to the static handler on every error.
     */
    public final ResultCallback source;

    public StreamCallbackU(ResultCallback source) {
        this.source = source;
    }

    @Override
    public final void onWrappedError(ApiError error) {
        FollowedHttpApi.onCancelDeviceFollowedCallbackError(source, error);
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
