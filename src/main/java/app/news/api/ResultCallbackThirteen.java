/*
 * Binds an OwnerResultCallback to error handling. accept and onError go through the ErrorConsumers
 * helpers with this object, and onWrappedError sends the stored callback and error to
 * NewsPostApi.onDispatchDataError.
 */
package app.news.api;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ResultCallbackThirteen implements ErrorConsumer {
    /**
     * Set once by the constructor and read only when a wrapped error is forwarded.
     */
    public final OwnerResultCallback target;

    public ResultCallbackThirteen(OwnerResultCallback ownerResultCallback) {
        this.target = ownerResultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        NewsPostApi.onDispatchDataError(this.target, errorInfo);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumers.acceptError(this, obj);
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ErrorConsumers.wrapAndHandle(this, th);
    }
}
