/*
 * Adapts an error callback for a TaskCallback, handing each ErrorInfo and the stored callback to
 * CommunityRepository.safeReportFailureK.
 */
package app.callback2;

import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ActionHandlerF implements ErrorConsumer {

    /**
     * Set once at construction; the failure reaches it through the repository helper rather than
     * directly.
     */
    public final TaskCallback target;

    public ActionHandlerF(TaskCallback target) {
        this.target = target;
    }

    @Override
    public final void onWrappedError(ErrorInfo info) {
        CommunityRepository.safeReportFailureK(target, info);
    }
}
