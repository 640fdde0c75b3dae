/*
 * Acts as an Rx error handler for a ResultCallback: it passes the callback and the ApiError on to
 * FailureRelay.relayListFailure instead of calling onFailed itself.
 */
package app.news.api;

import callback.ResultCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;

public final class ListFailureObserver implements ApiCallback {
    public final ResultCallback callback;

    public ListFailureObserver(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ApiError err) {
        FailureRelay.relayListFailure(this.callback, err);
    }
}
