/*
 * Turns a HandlerResultCallback into an ErrorConsumer. accept and onError pass this object to the
 * ErrorConsumers helpers, and onWrappedError forwards the stored callback and error to
 * NewsApi.onGetReviewSimpleError.
 */
package app.news.api;

import callback2.HandlerResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ResultCallbackTwelve implements ErrorConsumer {
    /**
     * Captured once in the constructor and read only by onWrappedError.
     */
    public final HandlerResultCallback target;

    public ResultCallbackTwelve(HandlerResultCallback handlerResultCallback) {
        this.target = handlerResultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        NewsApi.onGetReviewSimpleError(this.target, errorInfo);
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
