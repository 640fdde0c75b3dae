/*
 * Adapts a ResultCallback to ErrorConsumer by forwarding each wrapped error's code and message to
 * callback.onFailed. CommunityRepository.fetchFreezeStatus passes one of these for its failures.
 */
package app.callback2;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class CommunityFailureHandler implements ErrorConsumer {
    public final ResultCallback callback;

    public CommunityFailureHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ErrorInfo error) {
        callback.onFailed(error.getCode(), error.getMsg());
    }
}
