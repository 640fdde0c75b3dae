/*
 * Acts as an Rx error handler for a TaskCallback: likePost passes it, and it forwards the ApiError
 * code and message unchanged to onFailed.
 */
package app.news.api;

import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;

public final class PostLikeFailureObserver implements ApiCallback {
    public final TaskCallback callback;

    public PostLikeFailureObserver(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ApiError err) {
        this.callback.onFailed(err.getErrorCode(), err.getErrorMsg());
    }
}
