/*
 * Adapts an error callback for a ResultCallback, handing each ErrorInfo and the stored callback to
 * CommunityRepository.safeReportFailureI.
 */
package app.callback2;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ActionHandlerG implements ErrorConsumer {

    /**
     * Set once at construction; the failure reaches it through the repository helper rather than
     * directly.
     */
    public final ResultCallback target;

    public ActionHandlerG(ResultCallback target) {
        this.target = target;
    }

    @Override
    public final void onWrappedError(ErrorInfo info) {
        CommunityRepository.safeReportFailureI(target, info);
    }
}
