/*
 * Error handler for report requests. accept and onError delegate to ErrorConsumers, and
 * onWrappedError passes the ErrorInfo to ReportManager.reportResponse, which logs its code and
 * message.
 */
package app.tracking;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ReportObserver implements ErrorConsumer {

    @Override
    public final void onWrappedError(ErrorInfo error) {
        ReportManager.reportResponse(error);
    }

    @Override
    public void accept(Object o) throws Exception {
        ErrorConsumers.accept(this, o);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
