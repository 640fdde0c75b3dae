/*
 * Error consumer that passes each wrapped request error, together with the captured owner result
 * callback, to the static RequestApi.echatUrlDelegateFailed.
 */
package com.fenlelia.vip.common.api;

import callback2.OwnerResultCallback;

public final class FailureHandlerF implements ErrorConsumer {
    public final OwnerResultCallback callback;

    public FailureHandlerF(OwnerResultCallback ownerResultCallback) {
        this.callback = ownerResultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        RequestApi.echatUrlDelegateFailed(this.callback, errorInfo);
    }
}
