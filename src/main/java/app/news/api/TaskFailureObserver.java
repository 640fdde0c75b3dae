/*
 * Acts as an Rx error handler for a TaskCallback: it passes the callback and the ApiError on to
 * FailureReporter.reportTaskFailure.
 */
package app.news.api;

import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;

public final class TaskFailureObserver implements ApiCallback {
    public final TaskCallback callback;

    public TaskFailureObserver(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ApiError err) {
        FailureReporter.reportTaskFailure(this.callback, err);
    }
}
