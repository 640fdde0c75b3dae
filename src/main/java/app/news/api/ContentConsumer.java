/*
 * Routes failures for a ResultCallback: each wrapped error goes with the stored callback to
 * NewsPostApi.dispatchResultFailedE, while accepted values and raw throwables go to the shared
 * ConsumerDefaults helpers.
 */
package app.news.api;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ContentConsumer implements ErrorConsumer {

    /**
     * Set once in the constructor, so every wrapped error reaches the same callback.
     */
    public final ResultCallback target;

    public ContentConsumer(ResultCallback target) {
        this.target = target;
    }

    @Override
    public final void onWrappedError(ErrorInfo info) {
        NewsPostApi.dispatchResultFailedE(target, info);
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
