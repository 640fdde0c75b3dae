/*
 * Error callback for PointManager report requests. A wrapped API error becomes an onFailed call on
 * the stored ResultCallback, carrying the error's code and message, through
 * PointManager.notifyFailedSafely. Raw values and throwables go to the ConsumerDefaults helpers.
 */
package app.common;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ConsumerDefaults;

import callback2.ResultCallback;

public final class PointReportConsumer implements ApiCallback {
    public final ResultCallback callback;

    public PointReportConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ApiError error) {
        PointManager.notifyFailedSafely(callback, error);
    }

    @Override
    public void accept(Object value) throws Exception {
        ConsumerDefaults.acceptError(this, value);
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        ConsumerDefaults.wrapAndHandle(this, throwable);
    }
}
