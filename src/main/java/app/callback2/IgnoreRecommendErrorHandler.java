package app.callback2;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

/**
 * Error consumer of a request whose failure changes nothing.
 */
public final class IgnoreRecommendErrorHandler implements ErrorConsumer {
    /** The request is optional, so its failure is dropped. */
    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
    }
}
