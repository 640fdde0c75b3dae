/*
 * Static helpers behind ErrorConsumer's defaults; accept and onError only forward to acceptError
 * and wrapAndHandle. acceptError needs a Throwable argument, since anything else fails the cast.
 */
package com.fenlelia.vip.common.api;

public final class ErrorConsumers {

    public static void acceptError(ErrorConsumer consumer, Object throwable) throws Exception {
        consumer.onError((Throwable) throwable);
    }

    /**
     * 将异常包装为 ApiError 后回调。
     */
    public static void wrapAndHandle(ErrorConsumer consumer, Throwable throwable) throws Exception {
        // Each call wraps the throwable in a new ApiError and passes it to the ApiError overload
        // of onWrappedError.
        consumer.onWrappedError(new ApiError(throwable));
    }

    public static void accept(ErrorConsumer consumer, Object throwable) throws Exception {
        acceptError(consumer, throwable);
    }

    public static void onError(ErrorConsumer consumer, Throwable throwable) throws Exception {
        wrapAndHandle(consumer, throwable);
    }
}
