/*
 * Error consumer used by NewsRepository.unlikeNews, holding that call's ResultCallback.
 */
package app.api;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class UnlikeErrorHandler implements ErrorConsumer {
    public final ResultCallback callback;

    public UnlikeErrorHandler(ResultCallback resultCallback) {
        callback = resultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        // onUnlikeFailed reduces the ErrorInfo to its code and message for callback.onFailed; any
        // checked exception from onFailed propagates unchecked.
        NewsRepository.onUnlikeFailed(callback, errorInfo);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumers.acceptError(this, obj);
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        // Throwables go to ErrorConsumers along with this handler.
        ErrorConsumers.wrapAndHandle(this, throwable);
    }
}
