/*
 * Error consumer that passes each wrapped request error, together with the captured task callback,
 * to the static RequestApi.requestListFailed.
 */
package com.fenlelia.vip.common.api;

import callback2.TaskCallback;

public final class FailureHandlerG implements ErrorConsumer {
    public final TaskCallback callback;

    public FailureHandlerG(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        RequestApi.requestListFailed(this.callback, errorInfo);
    }
}
