/*
 * Adapts an ErrorConsumer to a ResultCallback. Raw errors and throwables are passed to
 * ErrorConsumers, and the ErrorInfo it hands back to onWrappedError is forwarded to
 * VivoAdUtil.reportFailure, which calls the callback's onFailed.
 */
package vivo.report;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

import callback.ResultCallback;

public final class ReportErrorCallback implements ErrorConsumer
{
    public final ResultCallback callback;

    public ReportErrorCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo)
    {
        // Checked exceptions thrown by onFailed pass through reportFailure unchanged rather than
        // being wrapped.
        VivoAdUtil.reportFailure(callback, errorInfo);
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumers.acceptError(this, o);
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        ErrorConsumers.wrapAndHandle(this, throwable);
    }
}
