package app.news.api;

import callback2.HandlerResultCallback;
import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ApiError;

/**
 * Reports a failed news request's code and message to its task or handler callback.
 */
public final class FailureReporter {
    private FailureReporter() {
    }

    public static void reportTaskFailure(TaskCallback callback, ApiError error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void reportHandlerFailure(HandlerResultCallback callback, ApiError error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
