/*
 * Adapts an OwnerResultCallback to the error-consumer interface: accept and onError hand this
 * object to the ErrorConsumers helpers, and a wrapped ApiError is forwarded with the stored
 * callback to UserApi.failOwner.
 */
package app.callback;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;

public final class ReplayCallbackX implements ErrorConsumer {
    public final OwnerResultCallback callback;

    public ReplayCallbackX(OwnerResultCallback ownerResultCallback) {
        this.callback = ownerResultCallback;
    }

    @Override // com.fenlelia.vip.common.api.ErrorConsumer
    public final void onWrappedError(ApiError apiError) {
        UserApi.failOwner(this.callback, apiError);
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
