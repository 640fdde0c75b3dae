/*
 * Forwards a post-list ApiError and the stored TaskCallback to
 * CircleRepository.dispatchPostFailure, which reports the error code and message through onFailed.
 */
package app.circle.api;

import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;

// loadPostList 错误分发，回调业务 callback
public final class PostListErrorConsumer implements ApiCallback {
    public final TaskCallback callback;
    public PostListErrorConsumer(TaskCallback callback) { this.callback = callback; }

    @Override
    public final void onWrappedError(ApiError e) {
        CircleRepository.dispatchPostFailure(callback, e);
    }
}
