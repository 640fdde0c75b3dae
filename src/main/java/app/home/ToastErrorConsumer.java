/*
 * Error handler that keeps the toast request's HandlerResultCallback; each wrapped error goes to
 * MenuApi.notifyToastFailed, which calls onFailed with the error's code and message.
 */
package app.home;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

import callback2.HandlerResultCallback;

public final class ToastErrorConsumer implements ErrorConsumer {
    public final HandlerResultCallback callback;

    public ToastErrorConsumer(HandlerResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ErrorInfo error) {
        MenuApi.notifyToastFailed(this.callback, error);
    }
}
