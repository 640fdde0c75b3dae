/*
 * Error handler that keeps the banner request's ResultCallback and hands each wrapped error to
 * BannerApi.notifyBannerFailed, which passes the error code and message to onFailed.
 */
package app.home;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

import callback2.ResultCallback;

public final class BannerErrorConsumer implements ErrorConsumer {
    public final ResultCallback callback;

    public BannerErrorConsumer(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ErrorInfo error) {
        BannerApi.notifyBannerFailed(this.callback, error);
    }
}
