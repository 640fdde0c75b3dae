/*
 * Adapts an OwnerResultCallback to ErrorConsumer, passing each error's code and message to
 * onFailed. CommunityRepository.likePost uses it for failures.
 */
package app.callback2;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class DialogFailureHandler implements ErrorConsumer {
    public final OwnerResultCallback callback;

    public DialogFailureHandler(OwnerResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ErrorInfo error) {
        callback.onFailed(error.getCode(), error.getMsg());
    }
}
