/*
 * Adapts an error callback for an OwnerResultCallback, handing each ErrorInfo and the stored
 * callback to CommunityRepository.safeReportFailureN.
 */
package app.callback2;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ActionHandlerI implements ErrorConsumer {

    /**
     * Set once at construction; the failure reaches it through the repository helper rather than
     * directly.
     */
    public final OwnerResultCallback target;

    public ActionHandlerI(OwnerResultCallback target) {
        this.target = target;
    }

    @Override
    public final void onWrappedError(ErrorInfo info) {
        CommunityRepository.safeReportFailureN(target, info);
    }
}
