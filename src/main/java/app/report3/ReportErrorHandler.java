/*
 * Error consumer for report requests; it hands each wrapped error to BaiduReporter.report, which
 * logs its code and message.
 */
package app.report3;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

/**
 * @ClassName ReportErrorHandler
 */
public final class ReportErrorHandler implements ErrorConsumer {
    @Override
    public final void onWrappedError(ErrorInfo error) {
        BaiduReporter.report(error);
    }
}
