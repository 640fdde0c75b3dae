/*
 * Serves as the error consumer for loadAuthorInfo: each wrapped error reaches the callback given
 * at construction through AuthorSpaceApi.notifyFailure, which forwards code and message unchanged.
 */
package app.author;

import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ApiCallback;
import callback2.OwnerResultCallback;

/**
 * 将请求错误转交给回调的 onFailed
 */
public final class SpaceErrorHandler implements ApiCallback {
    public final OwnerResultCallback callback;

    public SpaceErrorHandler(OwnerResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ApiError errorInfo) {
        AuthorSpaceApi.notifyFailure(callback, errorInfo);
    }

}
