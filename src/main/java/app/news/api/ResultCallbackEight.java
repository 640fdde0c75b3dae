/*
 * Turns a HandlerResultCallback into an ErrorConsumer. The callback is captured once. accept and
 * onError hand this object to the shared ErrorConsumers helpers, and onWrappedError forwards the
 * error to NewsApi.notifyHandlerError.
 */
package app.news.api;

import callback2.HandlerResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ResultCallbackEight implements ErrorConsumer {
    /**
     * Assigned only in the constructor, with no null check; onWrappedError is the only reader.
     */
    public final HandlerResultCallback target;

    public ResultCallbackEight(HandlerResultCallback handlerResultCallback) {
        this.target = handlerResultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        NewsApi.notifyHandlerError(this.target, errorInfo);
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
