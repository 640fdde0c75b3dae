/*
 * Routes failures for a ResultCallback: wrapped errors go with the stored callback to
 * NewsApi.relayUserFailure, while values and throwables are passed with this consumer to
 * ConsumerDefaults.
 */
package app.news.api;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class RefreshConsumer implements ErrorConsumer {

    /**
     * Set once in the constructor, so each relayed failure targets the same callback.
     */
    public final ResultCallback target;

    public RefreshConsumer(ResultCallback target) {
        this.target = target;
    }

    @Override
    public final void onWrappedError(ErrorInfo info) {
        NewsApi.relayUserFailure(target, info);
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
