/*
 * Routes failures of NewsRepository.followUser to the TaskCallback given to that call.
 */
package app.api;

import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class FollowErrorHandler implements ErrorConsumer {
    public final TaskCallback callback;

    public FollowErrorHandler(TaskCallback taskCallback) {
        callback = taskCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        // onAttentionFailed unpacks the ErrorInfo into callback.onFailed(code, message),
        // rethrowing a checked exception from onFailed without wrapping.
        NewsRepository.onAttentionFailed(callback, errorInfo);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumers.acceptError(this, obj);
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        // Throwables are handed to ErrorConsumers together with this handler rather than reported
        // directly.
        ErrorConsumers.wrapAndHandle(this, throwable);
    }
}
