/*
 * Error handler that keeps the menu list request's ResultCallback; each wrapped error goes to
 * MenuApi.notifyMenuFailed, which calls onFailed with the error's code and message.
 */
package app.home;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

import callback2.ResultCallback;

public final class MenuListErrorConsumer implements ErrorConsumer {
    public final ResultCallback callback;

    public MenuListErrorConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ErrorInfo error) {
        MenuApi.notifyMenuFailed(this.callback, error);
    }
}
