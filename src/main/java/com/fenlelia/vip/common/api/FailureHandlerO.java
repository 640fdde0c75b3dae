/*
 * Error consumer that passes each wrapped request error, together with the captured owner result
 * callback, to the static RequestApi.echatUrl2DelegateFailed.
 */
package com.fenlelia.vip.common.api;

import callback2.OwnerResultCallback;

public final class FailureHandlerO implements ErrorConsumer {
    public final OwnerResultCallback callback;

    public FailureHandlerO(OwnerResultCallback ownerResultCallback) {
        this.callback = ownerResultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        RequestApi.echatUrl2DelegateFailed(this.callback, errorInfo);
    }
}
