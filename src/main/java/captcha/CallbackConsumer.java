/*
 * Adapts an OwnerResultCallback to the ErrorConsumer interface. Raw errors go to the
 * ErrorConsumers helpers with this instance. onWrappedError sends an ErrorInfo's code and message
 * to the callback's onFailed through CaptchaApi.notifyFailed.
 */
package captcha;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class CallbackConsumer implements ErrorConsumer {
    public final OwnerResultCallback observer;

    public CallbackConsumer(OwnerResultCallback observer) {
        this.observer = observer;
    }

    @Override
    public final void onWrappedError(ErrorInfo errInfo) {
        CaptchaApi.notifyFailed(this.observer, errInfo);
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
