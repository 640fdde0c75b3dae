/*
 * Error consumer that passes each wrapped request error, together with the captured owner result
 * callback, to the static RequestApi.requestFailed.
 */
package com.fenlelia.vip.common.api;

import callback2.OwnerResultCallback;

public final class FailureHandlerD implements ErrorConsumer {
    public final OwnerResultCallback callback;

    public FailureHandlerD(OwnerResultCallback ownerResultCallback) {
        this.callback = ownerResultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        RequestApi.requestFailed(this.callback, errorInfo);
    }
}
