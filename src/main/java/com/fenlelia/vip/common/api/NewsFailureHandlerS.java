/*
 * Error consumer for the look-record request in NewsIntegralApi; through onLookFailed it reports
 * the error code and message to the captured callback's onFailed.
 */
package com.fenlelia.vip.common.api;

import callback2.ResultCallback;

public final class NewsFailureHandlerS implements ErrorConsumer {
    public final ResultCallback callback;

    public NewsFailureHandlerS(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        NewsIntegralApi.onLookFailed(this.callback, errorInfo);
    }
}
