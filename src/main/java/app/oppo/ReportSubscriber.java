/*
 * Error consumer for the report request: accept and onError delegate to ConsumerDefaults, and
 * onWrappedError passes each ErrorInfo to OppoReporter.reportResult, which logs it.
 */
package app.oppo;

import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ReportSubscriber implements ErrorConsumer {

    @Override
    public final void onWrappedError(ErrorInfo error) {
        OppoReporter.reportResult(error);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConsumerDefaults.acceptError(this, obj);
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults.wrapAndHandle(this, th);
    }
}
