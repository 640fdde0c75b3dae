/*
 * Serves as the error consumer for loadLiveAuthorInfo, routing each wrapped error through
 * AuthorSpaceApi.notifyFailureRetry; that path reports once to onFailed and reissues no request.
 */
package app.author;

import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ApiCallback;
import callback2.OwnerResultCallback;

/**
 * 将请求错误转交给回调的 onFailed
 */
public final class SpaceRetryErrorHandler implements ApiCallback {
    public final OwnerResultCallback callback;

    public SpaceRetryErrorHandler(OwnerResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ApiError errorInfo) {
        AuthorSpaceApi.notifyFailureRetry(callback, errorInfo);
    }
}
