/*
 * Reports failures of one CompetitionTeamRankingVM request. onError passes the raw Throwable with
 * this consumer to ErrorConsumers.onError, and onWrappedError gives the ErrorInfo and the held VM
 * to a static handler.
 */
package app.match.callbacks;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.CompetitionTeamRankingVM;

/**
 * Error callback of one CompetitionTeamRankingVM request: the wrapped failure goes to CompetitionTeamRankingVM.dispatchRankingError.
 */
public final class CompetitionTeamRankingLoadCallback implements ErrorConsumer {
    /**
     * Set once at construction, so each callback instance serves exactly one ranking view model.
     */
    private final CompetitionTeamRankingVM vm;

    public CompetitionTeamRankingLoadCallback(CompetitionTeamRankingVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        CompetitionTeamRankingVM.dispatchRankingError(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
