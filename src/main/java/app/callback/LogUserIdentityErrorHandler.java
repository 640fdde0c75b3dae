package app.callback;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

/**
 * Hands each wrapped error's code and message to the callback fixed at construction.
 */
public final class LogUserIdentityErrorHandler implements ErrorConsumer {
    public final ResultCallback callback;

    public LogUserIdentityErrorHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        this.callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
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
