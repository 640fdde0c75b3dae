package com.fenlelia.vip.common.api;

import io.reactivex.functions.Consumer;

/**
 * Lambda form of an error consumer: the throwable arrives as an ErrorInfo.
 */
public interface OnError extends Consumer<Throwable> {
    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ApiError(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
