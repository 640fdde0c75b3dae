/*
 * Takes a wrapped ApiError from a single-circle request and forwards it, with the stored
 * OwnerResultCallback, to CircleRepository.dispatchHotFailure, which calls onFailed with the code
 * and message.
 */
package app.circle.api;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;

/** 单个圈子请求错误分发，回调业务 callback */
public final class HotItemErrorConsumer implements ApiCallback {
    public final OwnerResultCallback callback;
    public HotItemErrorConsumer(OwnerResultCallback callback) { this.callback = callback; }

    @Override
    public final void onWrappedError(ApiError e) {
        CircleRepository.dispatchHotFailure(callback, e);
    }
}
