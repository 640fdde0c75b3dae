/*
 * Error handler for report requests that passes each ErrorInfo to ReportManager, which only logs
 * its code and message.
 */
package report;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public  final class ReportSubscriber implements ErrorConsumer {

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {

        ReportManager.reportResult(errorInfo);
    }
}
