/*
 * Adapts a ResultCallback into an ErrorConsumer. accept and onError go through the ErrorConsumers
 * helpers, and onWrappedError passes the stored callback and error to NewsApi.notifyResultError.
 */
package app.news.api;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ResultCallbackTwo implements ErrorConsumer {
    /**
     * Final and set only in the constructor; null is accepted unchecked.
     */
    public final ResultCallback target;

    public ResultCallbackTwo(ResultCallback resultCallback) {
        this.target = resultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        NewsApi.notifyResultError(this.target, errorInfo);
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
