/*
 * Error consumer for API calls whose wrapped-error callback forwards the ErrorInfo to
 * GreenLiveManager.onReportFailed; accept and onError delegate to ErrorConsumers helpers, passing
 * this observer along with the value or throwable.
 */
package app.common2;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ApiErrorObserver implements ErrorConsumer {
    @Override
    public final void onWrappedError(ErrorInfo error) {
        GreenLiveManager.onReportFailed(error);
    }

    @Override
    public void accept(Object value) throws Exception {
        ErrorConsumers.acceptError(this, value);
    }

    @Override
    public void onError(Throwable t) throws Exception {
        ErrorConsumers.wrapAndHandle(this, t);
    }
}
