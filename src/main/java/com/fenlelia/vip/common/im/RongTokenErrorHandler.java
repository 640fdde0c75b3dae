/*
 * Turns a failed IM token request into a failure on the caller's HandlerResultCallback by passing
 * the error to ImHttpApi.handleRongTokenFailure.
 */
package com.fenlelia.vip.common.im;

import callback2.HandlerResultCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;

public final class RongTokenErrorHandler implements ApiCallback {
    public final HandlerResultCallback callback;

    public RongTokenErrorHandler(HandlerResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ApiError error) {
        ImHttpApi.handleRongTokenFailure(callback, error);
    }
}
