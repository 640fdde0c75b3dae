package app.callback2;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

/**
 * Forwards a wrapped request error to the callback as its code and message.
 */
public final class VoteFailureHandler implements ErrorConsumer {
    public final ResultCallback callback;

    public VoteFailureHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
    }
}
