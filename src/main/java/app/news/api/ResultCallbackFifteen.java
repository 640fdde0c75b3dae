/*
 * Stateless ErrorConsumer. accept and onError defer to the ErrorConsumers helpers, and
 * onWrappedError sends the error alone to NewsRepository.onLoadAppV2Error.
 */
package app.news.api;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ResultCallbackFifteen implements ErrorConsumer {
    /**
     * No callback is held, so only the error info is passed on.
     */
    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        NewsRepository.onLoadAppV2Error(errorInfo);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumers.acceptError(this, obj);
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ErrorConsumers.wrapAndHandle(this, th);
    }
}
