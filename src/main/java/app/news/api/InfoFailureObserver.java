/*
 * Acts as an Rx error handler for a HandlerResultCallback: it does not notify the callback
 * directly but passes it and the ApiError to FailureRelay.relayInfoFailure.
 */
package app.news.api;

import callback2.HandlerResultCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;

public final class InfoFailureObserver implements ApiCallback {
    public final HandlerResultCallback callback;

    public InfoFailureObserver(HandlerResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ApiError err) {
        FailureRelay.relayInfoFailure(this.callback, err);
    }
}
