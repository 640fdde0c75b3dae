/*
 * Error handler for UpgradeApi.fetchH5DownUrl. It passes the wrapped error's code and message to
 * the callback's onFailed through reportFailure, and defers accept and onError to
 * ConsumerDefaults.
 */
package app.upgrade;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.common.api.ApiError;

public final class FailureConsumer implements ApiCallback {
    public final OwnerResultCallback callback;

    public FailureConsumer(OwnerResultCallback ownerResultCallback) {
        this.callback = ownerResultCallback;
    }

    @Override
    public final void onWrappedError(ApiError errorInfo) {
        try {
            UpgradeApi.reportFailure(this.callback, errorInfo);
        } catch (Throwable th) {
            // Any exception from the callback is rethrown unchecked through UpgradeApi.rethrow.
            throw UpgradeApi.rethrow(th);
        }
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConsumerDefaults.acceptError(this, obj);
    }

    @Override

    public void onError(Throwable throwable) throws Exception {
        ConsumerDefaults.wrapAndHandle(this, throwable);
    }
}
