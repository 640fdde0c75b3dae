/*
 * Acts as an Rx error handler for a HandlerResultCallback: it does not notify the callback itself
 * but hands it and the ApiError to FailureReporter.reportHandlerFailure.
 */
package app.news.api;

import callback2.HandlerResultCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;

public final class HandlerFailureObserver implements ApiCallback {
    public final HandlerResultCallback callback;

    public HandlerFailureObserver(HandlerResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ApiError err) {
        FailureReporter.reportHandlerFailure(this.callback, err);
    }
}
