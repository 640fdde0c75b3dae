/*
 * Adapts a ResultCallback to the error-consumer interface: accept and onError hand this object to
 * the ErrorConsumers helpers, and a wrapped ApiError is forwarded with the stored callback to
 * UserApi.failCallback.
 */
package app.callback;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;

public final class GroupCallbackY1 implements ErrorConsumer {
    public final ResultCallback callback;

    public GroupCallbackY1(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // com.fenlelia.vip.common.api.ErrorConsumer
    public final void onWrappedError(ApiError apiError) {
        UserApi.failCallback(this.callback, apiError);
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
