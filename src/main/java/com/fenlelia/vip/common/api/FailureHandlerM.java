/*
 * Error consumer that passes each wrapped request error, together with the captured result
 * callback, to the static RequestApi.echatUrl2Failed.
 */
package com.fenlelia.vip.common.api;

import callback2.ResultCallback;

public final class FailureHandlerM implements ErrorConsumer {
    public final ResultCallback callback;

    public FailureHandlerM(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        RequestApi.echatUrl2Failed(this.callback, errorInfo);
    }
}
