/*
 * Error consumer that passes each wrapped request error, together with the captured task callback,
 * to the static RequestApi.singleRequestFailed.
 */
package com.fenlelia.vip.common.api;

import callback2.TaskCallback;

public final class FailureHandlerJ implements ErrorConsumer {
    public final TaskCallback callback;

    public FailureHandlerJ(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        RequestApi.singleRequestFailed(this.callback, errorInfo);
    }
}
