package app.news.api;

import callback.ResultCallback;
import callback2.HandlerResultCallback;

import com.fenlelia.vip.common.api.ApiError;

/**
 * Hands a failed news request's code and message to the callback that waits for it.
 */
public final class FailureRelay {
    private FailureRelay() {
    }

    public static void relayListFailure(ResultCallback callback, ApiError error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void relayFocusFailure(HandlerResultCallback callback, ApiError error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void relayInfoFailure(HandlerResultCallback callback, ApiError error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
