/*
 * Adapts a ResultCallback to the ErrorConsumer error path: accept and onError hand the raw value
 * or throwable to ErrorConsumers, and onWrappedError passes the ErrorInfo to
 * BarrageApi.dispatchResult, which calls the callback's onFailed with its code and message.
 */
package app.api3;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

import callback2.ResultCallback;

public final class ApiCallbackConsumer implements ErrorConsumer {
    public final ResultCallback callback;

    public ApiCallbackConsumer(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        BarrageApi.dispatchResult(this.callback, errorInfo);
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
