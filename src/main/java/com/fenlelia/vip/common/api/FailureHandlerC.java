/*
 * Error consumer that passes each wrapped request error, together with the captured result
 * callback, to the static RequestApi.echatUrlFailed.
 */
package com.fenlelia.vip.common.api;

import callback2.ResultCallback;

public final class FailureHandlerC implements ErrorConsumer {
    public final ResultCallback callback;

    public FailureHandlerC(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        RequestApi.echatUrlFailed(this.callback, errorInfo);
    }
}
