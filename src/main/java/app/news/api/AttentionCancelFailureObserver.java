/*
 * Adapts a request failure for a ResultCallback: cancelAttendPost passes it as the Rx error
 * handler, and it forwards the ApiError code and message straight to onFailed.
 */
package app.news.api;

import callback.ResultCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;

public final class AttentionCancelFailureObserver implements ApiCallback {
    public final ResultCallback callback;

    public AttentionCancelFailureObserver(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ApiError err) {
        this.callback.onFailed(err.getErrorCode(), err.getErrorMsg());
    }
}
