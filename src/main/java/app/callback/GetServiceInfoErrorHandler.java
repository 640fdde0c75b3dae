/*
 * Bridges ErrorConsumer to UserApi: accept and onError delegate to ErrorConsumers helpers, passing
 * this handler, and onWrappedError forwards each ErrorInfo with the stored callback.
 */
package app.callback;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

/**
 * Hands each wrapped error to UserApi.getServiceInfoError with the callback fixed at construction.
 */
public final class GetServiceInfoErrorHandler implements ErrorConsumer {
    /**
     * Final and stored without a null check, so every error this handler forwards is paired with
     * this one ResultCallback.
     */
    public final ResultCallback callback;

    public GetServiceInfoErrorHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        UserApi.getServiceInfoError(this.callback, errorInfo);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumers.acceptError(this, obj);
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        ErrorConsumers.wrapAndHandle(this, throwable);
    }
}
