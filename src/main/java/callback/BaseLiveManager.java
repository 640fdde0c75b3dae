/*
 * Error sinks for the live-betting requests. Each static method passes the ErrorInfo's code and
 * message unchanged to the given TaskCallback's onFailed. The ten bodies are identical and differ
 * only in which request's handler calls them, so any change to how failures are reported must be
 * made in each one.
 */
package callback;

import com.fenlelia.vip.common.api.ErrorInfo;

import callback2.TaskCallback;

/**
 * Where the live-betting requests' error handlers send a failure: the task callback gets the
 * ErrorInfo's code and message.
 */
public final class BaseLiveManager {
    /**
     * The class has only static methods, so no instances are made.
     */
    private BaseLiveManager() {
    }

    /**
     * Both the callback and the error must be non-null, since each is dereferenced; the same holds
     * for every method below.
     */
    public static void onCancelBetError(TaskCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onConsumeError(TaskCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onFoldBetError(TaskCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onLatencyError(TaskCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onPlaceBetError(TaskCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onPostBetError(TaskCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onPriceError(TaskCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onQueryError(TaskCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onRequestError(TaskCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onSubmitError(TaskCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

}
