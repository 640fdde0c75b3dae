package com.fenlelia.vip.common.api;

import rxhttp.wrapper.exception.ParseException;

/**
 * The ErrorInfo made from a request's throwable: a server error (ParseException) carries its
 * code; any other failure gets NETWORK_ERROR.
 */
public class ApiError extends ErrorInfo {
    public static final int NETWORK_ERROR = -1;

    public ApiError(Object error) {
        super(NETWORK_ERROR, null, error instanceof Throwable ? (Throwable) error : new Throwable(String.valueOf(error)));
        errorMsg = throwable.getMessage();
        if (throwable instanceof ParseException) {
            try {
                errorCode = Integer.parseInt(((ParseException) throwable).getErrorCode());
            } catch (NumberFormatException ignored) {
                // a non-numeric code stays NETWORK_ERROR
            }
        }
    }
}
