/*
 * Error consumer for the app-time request in NewsIntegralApi; through onShareFailed it reports the
 * error code and message to the captured callback's onFailed.
 */
package com.fenlelia.vip.common.api;

import callback2.ResultCallback;

public final class NewsFailureHandler implements ErrorConsumer {
    public final ResultCallback callback;

    public NewsFailureHandler(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        NewsIntegralApi.onShareFailed(this.callback, errorInfo);
    }
}
