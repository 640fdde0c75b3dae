/*
 * Forwards a hot-circle-list ApiError and the stored TaskCallback to
 * CircleRepository.dispatchCircleFailure, which reports the error code and message through
 * onFailed.
 */
package app.circle.api;

import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;

/** 热门圈子列表错误分发，回调业务 callback */
public final class HotListErrorConsumer implements ApiCallback {
    public final TaskCallback callback;
    public HotListErrorConsumer(TaskCallback callback) { this.callback = callback; }

    @Override
    public final void onWrappedError(ApiError e) {
        CircleRepository.dispatchCircleFailure(callback, e);
    }
}
