/*
 * Error handler for conversion report requests that passes each error to
 * ConversionReporter.logError.
 */
package app.report2;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ReportCallback implements ErrorConsumer {
    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        ConversionReporter.logError(errorInfo);

    }
}
