/*
 * Routes failures for a HandlerResultCallback: wrapped errors go with the stored callback to
 * NewsApi.relayStatusFailure, while values and throwables are passed with this consumer to
 * ConsumerDefaults.
 */
package app.news.api;

import callback2.HandlerResultCallback;

import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ResetConsumer implements ErrorConsumer {

    /**
     * Unlike most sibling consumers, the target here is a HandlerResultCallback; it is fixed at
     * construction.
     */
    public final HandlerResultCallback target;

    public ResetConsumer(HandlerResultCallback target) {
        this.target = target;
    }

    @Override
    public final void onWrappedError(ErrorInfo info) {
        NewsApi.relayStatusFailure(target, info);
    }

    @Override
    public void accept(Object value) throws Exception {
        ConsumerDefaults.accept(this, value);
    }

    @Override
    public void handleError(Throwable error) throws Exception {
        ConsumerDefaults.handleError(this, error);
    }
}
