/*
 * Holds one overload set per consumer type, each with accept, onError and handleError aliases over
 * two steps. acceptError casts the object to Throwable and calls the consumer's onError.
 * wrapAndHandle builds an ApiError and calls onWrappedError. The ErrorConsumer set forwards to
 * ErrorConsumers.
 */
package com.fenlelia.vip.common.api;

/**
 * The shared bodies of the ApiCallback / ErrorConsumer methods: accept hands the throwable to
 * onError, onError wraps it into an ApiError for onWrappedError.
 */
public final class ConsumerDefaults {
    private ConsumerDefaults() {
    }

    public static void acceptError(ApiCallback consumer, Object throwable) throws Exception {
        // A non-Throwable object makes the cast throw ClassCastException; null passes the cast,
        // and with the default onError, ApiError turns it into a Throwable whose message is
        // "null".
        consumer.onError((Throwable) throwable);
    }

    public static void wrapAndHandle(ApiCallback consumer, Throwable throwable) throws Exception {
        consumer.onWrappedError(new ApiError(throwable));
    }

    public static void accept(ApiCallback consumer, Object throwable) throws Exception {
        acceptError(consumer, throwable);
    }

    public static void onError(ApiCallback consumer, Throwable throwable) throws Exception {
        wrapAndHandle(consumer, throwable);
    }

    public static void handleError(ApiCallback consumer, Throwable throwable) throws Exception {
        wrapAndHandle(consumer, throwable);
    }

    public static void acceptError(ErrorConsumer consumer, Object throwable) throws Exception {
        ErrorConsumers.acceptError(consumer, throwable);
    }

    public static void wrapAndHandle(ErrorConsumer consumer, Throwable throwable) throws Exception {
        ErrorConsumers.wrapAndHandle(consumer, throwable);
    }

    public static void accept(ErrorConsumer consumer, Object throwable) throws Exception {
        ErrorConsumers.acceptError(consumer, throwable);
    }

    public static void onError(ErrorConsumer consumer, Throwable throwable) throws Exception {
        ErrorConsumers.wrapAndHandle(consumer, throwable);
    }

    public static void handleError(ErrorConsumer consumer, Throwable throwable) throws Exception {
        ErrorConsumers.wrapAndHandle(consumer, throwable);
    }
}
