/*
 * Forwards each wrapped error's code and message to a TaskCallback's onFailed. CommunityRepository
 * uses it when fetching recommendations from the network.
 */
package app.callback2;

import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class PostFailureHandler implements ErrorConsumer {
    public final TaskCallback callback;

    public PostFailureHandler(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ErrorInfo error) {
        callback.onFailed(error.getCode(), error.getMsg());
    }
}
