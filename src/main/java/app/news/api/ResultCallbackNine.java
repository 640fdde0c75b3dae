/*
 * Wraps a TaskCallback as an ErrorConsumer. accept and onError route through the ErrorConsumers
 * helpers with this object, and onWrappedError hands the stored callback and error to
 * NewsRepository.onLoadAppTaskError.
 */
package app.news.api;

import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ResultCallbackNine implements ErrorConsumer {
    /**
     * Kept for the life of the consumer and read only when an error is forwarded.
     */
    public final TaskCallback target;

    public ResultCallbackNine(TaskCallback taskCallback) {
        this.target = taskCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        NewsRepository.onLoadAppTaskError(this.target, errorInfo);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumers.acceptError(this, obj);
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ErrorConsumers.wrapAndHandle(this, th);
    }
}
