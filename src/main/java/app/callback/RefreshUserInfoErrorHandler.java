/*
 * Adapts one request's failures to ErrorConsumer with no caller callback: raw objects and
 * throwables go, with this handler, to the shared ErrorConsumers helpers, and a wrapped ErrorInfo
 * alone goes to UserApi.
 */
package app.callback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

/**
 * Hands each wrapped error to UserApi.refreshUserInfoError.
 */
public final class RefreshUserInfoErrorHandler implements ErrorConsumer {

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        UserApi.refreshUserInfoError(errorInfo);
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
