/*
 * Routes failures for a TaskCallback: wrapped errors go with the stored callback to
 * NewsRepository.reportFailureCallback, while values and throwables are passed with this consumer
 * to ConsumerDefaults.
 */
package app.news.api;

import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ShowConsumer implements ErrorConsumer {

    public final TaskCallback target;

    public ShowConsumer(TaskCallback target) {
        this.target = target;
    }

    @Override
    public final void onWrappedError(ErrorInfo info) {
        // The ErrorInfo is forwarded unchanged, paired with the task callback fixed at
        // construction.
        NewsRepository.reportFailureCallback(target, info);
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
