package com.fenlelia.vip.common.api;

import callback.ResultCallback;

/**
 * Implementations handle both raw throwables and ApiError-wrapped ones.
 */
public interface ErrorConsumer extends ResultCallback<Throwable> {
    void onError(Throwable throwable) throws Exception;

    void onWrappedError(ApiError apiError) throws Exception;
}
