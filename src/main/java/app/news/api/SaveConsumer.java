/*
 * Routes failures for a ResultCallback: wrapped errors go with the stored callback to
 * NewsPostApi.dispatchResultFailedG, while values and throwables are passed with this consumer to
 * ConsumerDefaults.
 */
package app.news.api;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class SaveConsumer implements ErrorConsumer {

    /**
     * Final, so every wrapped error reaches the callback given to the constructor.
     */
    public final ResultCallback target;

    public SaveConsumer(ResultCallback target) {
        this.target = target;
    }

    @Override
    public final void onWrappedError(ErrorInfo info) {
        NewsPostApi.dispatchResultFailedG(target, info);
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
