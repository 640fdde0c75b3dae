/*
 * Adapts a ResultListener to the ApiCallback interface. Wrapped API errors go to
 * ChannelConfig.onErrorWithCallback together with the stored listener. Accepted values and raw
 * throwables are passed, with this instance, to the ConsumerDefaults helpers.
 */
package app.common;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ConsumerDefaults;

public final class CallbackConsumer implements ApiCallback {
    public final ResultListener callback;

    public CallbackConsumer(ResultListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ApiError error) {
        ChannelConfig.onErrorWithCallback(callback, error);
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
