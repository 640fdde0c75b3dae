/*
 * Error consumer tied to one OwnerResultCallback. Its accept and onError pass their input, with
 * this consumer, to the shared ErrorConsumers helpers, and only onWrappedError does work of its
 * own.
 */
package app.callback;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

/**
 * Hands each wrapped error to UserApi.actionByIdError with the callback fixed at construction.
 */
public final class ActionByIdErrorHandler implements ErrorConsumer {
    public final OwnerResultCallback callback;

    public ActionByIdErrorHandler(OwnerResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        // The callback goes first and the error info second; the same callback object serves every
        // error this consumer receives.
        UserApi.actionByIdError(this.callback, errorInfo);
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
