/*
 * Keeps one private step, fail, that passes an ErrorInfo's code and message to a callback's
 * onFailed. Every public static method is a named alias of fail for one request, and TaskCallback
 * and OwnerResultCallback arguments are passed to it as ResultCallback.
 */
package com.fenlelia.vip.common.api;

import callback2.ResultCallback;
import callback2.OwnerResultCallback;
import callback2.TaskCallback;

/**
 * The ApiRepository that view models and API classes make or extend, with the failure routes
 * that hand an ErrorInfo's code and message to a callback.
 */
public class RequestApi extends ApiRepository {

    private static void fail(ResultCallback callback, ErrorInfo error) {
        // With an ApiError the code is the server's numeric code or -1 (NETWORK_ERROR); a null
        // callback or error throws NullPointerException here.
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void requestListFailed(TaskCallback callback, ErrorInfo error) {
        fail(callback, error);
    }

    public static void singleRequestFailed(TaskCallback callback, ErrorInfo error) {
        fail(callback, error);
    }

    public static void requestFailed(OwnerResultCallback callback, ErrorInfo error) {
        fail(callback, error);
    }

    public static void echatUrlDelegateFailed(OwnerResultCallback callback, ErrorInfo error) {
        fail(callback, error);
    }

    public static void echatUrl2DelegateFailed(OwnerResultCallback callback, ErrorInfo error) {
        fail(callback, error);
    }

    public static void newLableListFailed(ResultCallback callback, ErrorInfo error) {
        fail(callback, error);
    }

    public static void echatUrlFailed(ResultCallback callback, ErrorInfo error) {
        fail(callback, error);
    }

    public static void echatUrl2Failed(ResultCallback callback, ErrorInfo error) {
        fail(callback, error);
    }
}
