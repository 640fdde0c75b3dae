/*
 * Reports failures of one CompetitionTeamScoreRankingVM request. onError passes the raw Throwable
 * and this consumer to ErrorConsumers.onError, and onWrappedError gives the ErrorInfo together
 * with the held VM to a static handler.
 */
package app.match.callbacks;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.CompetitionTeamScoreRankingVM;

/**
 * Error callback of one CompetitionTeamScoreRankingVM request: the wrapped failure goes to CompetitionTeamScoreRankingVM.dispatchTeamTypesError.
 */
public final class CompetitionTeamScoreRankingLoadCallback implements ErrorConsumer {
    /**
     * Final, so one callback instance always serves the same score-ranking view model.
     */
    private final CompetitionTeamScoreRankingVM vm;

    public CompetitionTeamScoreRankingLoadCallback(CompetitionTeamScoreRankingVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        CompetitionTeamScoreRankingVM.dispatchTeamTypesError(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
