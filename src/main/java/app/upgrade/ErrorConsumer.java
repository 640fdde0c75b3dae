/*
 * Error handler for the JSON-file upgrade check in UpgradeApi.checkJsonVersion. The wrapped error
 * reaches the callback's onFailed with its code and message through reportError.
 */
package app.upgrade;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.common.api.ApiError;

public final class ErrorConsumer implements ApiCallback {
    public final OwnerResultCallback callback;

    public ErrorConsumer(OwnerResultCallback ownerResultCallback) {
        this.callback = ownerResultCallback;
    }

    @Override
    public final void onWrappedError(ApiError errorInfo) {
        try {
            UpgradeApi.reportError(this.callback, errorInfo);
        } catch (Throwable th) {
            // rethrow passes any exception on unchecked instead of swallowing it.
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
