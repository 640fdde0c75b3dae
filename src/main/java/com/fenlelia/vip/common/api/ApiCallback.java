package com.fenlelia.vip.common.api;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of a request: a throwable is wrapped into an ApiError and handed to
 * onWrappedError.
 */
public interface ApiCallback extends Consumer<Object> {
    @Override
    default void accept(Object o) throws Exception {
        ConsumerDefaults.acceptError(this, o);
    }

    default void onError(Throwable throwable) throws Exception {
        ConsumerDefaults.wrapAndHandle(this, throwable);
    }

    void onWrappedError(ApiError error) throws Exception;
}
