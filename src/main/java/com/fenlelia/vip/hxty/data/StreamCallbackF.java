/*
 * Routes a wrapped API error, along with the stored OwnerResultCallback, to
 * FollowedHttpApi.onCancelDeviceFollowedError, and hands plain values and raw throwables, with
 * this object, to the common ConsumerDefaults handlers.
 */
package com.fenlelia.vip.hxty.data;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ConsumerDefaults;

/**
 * Passes API errors for the held callback on to FollowedHttpApi.
 */
public final class StreamCallbackF implements ApiCallback {
    public final OwnerResultCallback source;

    public StreamCallbackF(OwnerResultCallback source) {
        this.source = source;
    }

    @Override
    public final void onWrappedError(ApiError error) {
        // The handler is static, so the stored callback is the only state this class contributes.
        FollowedHttpApi.onCancelDeviceFollowedError(source, error);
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
