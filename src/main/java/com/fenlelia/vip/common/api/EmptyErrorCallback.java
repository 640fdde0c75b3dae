/*
 * Error consumer for the server-time request; each failure is passed to a no-op and dropped.
 */
package com.fenlelia.vip.common.api;

public final class EmptyErrorCallback implements ErrorConsumer {
    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        ResourceConfigApi.ignoreErrorStatic(errorInfo);
    }
}
