/*
 * Error consumer that passes each wrapped request error, together with the captured result
 * callback, to the static RequestApi.newLableListFailed.
 */
package com.fenlelia.vip.common.api;

import callback2.ResultCallback;

public final class FailureHandlerH implements ErrorConsumer {
    public final ResultCallback callback;

    public FailureHandlerH(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        RequestApi.newLableListFailed(this.callback, errorInfo);
    }
}
