/*
 * The default methods route a raw error through ErrorConsumers. accept casts it to Throwable,
 * onError wraps it in ApiError, and the ApiError overload hands it to an ErrorInfo overload that
 * does nothing unless overridden.
 */
package com.fenlelia.vip.common.api;

import callback.ResultCallback;

public interface ErrorConsumer extends ResultCallback<Object> {
    @Override
    default void accept(Object throwable) throws Exception {
        ErrorConsumers.acceptError(this, throwable);
    }

    default void onError(Throwable throwable) throws Exception {
        ErrorConsumers.wrapAndHandle(this, throwable);
    }

    default void handleError(Throwable throwable) throws Exception {
        onError(throwable);
    }

    default void onWrappedError(ApiError apiError) throws Exception {
        onWrappedError((ErrorInfo) apiError);
    }

    default void onWrappedError(ErrorInfo errorInfo) throws Exception {
    }
}
