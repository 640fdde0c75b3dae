/*
 * Routes failures for a TaskCallback: wrapped errors go with the stored callback to
 * NewsRepository.reportFailureQ, while values and throwables are passed with this consumer to
 * ConsumerDefaults.
 */
package app.news.api;

import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class LoadConsumer implements ErrorConsumer {

    /**
     * Final, so every reported failure targets the task callback given to the constructor.
     */
    public final TaskCallback target;

    public LoadConsumer(TaskCallback target) {
        this.target = target;
    }

    @Override
    public final void onWrappedError(ErrorInfo info) {
        NewsRepository.reportFailureQ(target, info);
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
