/*
 * Error consumer for NewsRepository.fetchPersonalVideos, holding a ResultCallback, as that request
 * uses plain schedulers instead of a task binding.
 */
package app.api;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class PersonalVideoErrorHandler implements ErrorConsumer {
    public final ResultCallback callback;

    public PersonalVideoErrorHandler(ResultCallback resultCallback) {
        callback = resultCallback;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        // onPersonalVideoFailed calls callback.onFailed with the error code and message,
        // rethrowing checked exceptions unwrapped.
        NewsRepository.onPersonalVideoFailed(callback, errorInfo);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumers.acceptError(this, obj);
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        ErrorConsumers.wrapAndHandle(this, throwable);
    }
}
