/*
 * Acts as an Rx error handler for a HandlerResultCallback: it passes the callback and the ApiError
 * to FailureRelay.relayFocusFailure rather than notifying the callback itself.
 */
package app.news.api;

import callback2.HandlerResultCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;

public final class ServiceFailureObserver implements ApiCallback {
    public final HandlerResultCallback callback;

    public ServiceFailureObserver(HandlerResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ApiError err) {
        FailureRelay.relayFocusFailure(this.callback, err);
    }
}
