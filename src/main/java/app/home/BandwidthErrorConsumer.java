/*
 * Error handler for the bandwidth report request; each wrapped error is passed on to
 * BannerApi.reportError.
 */
package app.home;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class BandwidthErrorConsumer implements ErrorConsumer {
    public BandwidthErrorConsumer() {
    }

    @Override
    public final void onWrappedError(ErrorInfo error) {
        BannerApi.reportError(error);
    }
}
