/*
 * Listener-free error callback. Wrapped API errors are handed to ChannelConfig.onError. Accepted
 * values and raw throwables are routed, with this instance, through the ConsumerDefaults helpers.
 */
package app.common;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ConsumerDefaults;

public final class ResponseHandler implements ApiCallback {
    @Override
    public final void onWrappedError(ApiError error) {
        ChannelConfig.onError(error);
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
