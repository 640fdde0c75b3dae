/*
 * Holds a CompetitionTeamScoreRankingVM so its static error handler can be called. onError gives
 * the Throwable and this consumer to ErrorConsumers.onError, and onWrappedError passes the
 * ErrorInfo along with the VM.
 */
package app.match.callbacks;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.CompetitionTeamScoreRankingVM;

/**
 * Error callback of one CompetitionTeamScoreRankingVM request: the wrapped failure goes to CompetitionTeamScoreRankingVM.dispatchWorldRankingError.
 */
public final class CompetitionTeamScoreRankingRefreshCallback implements ErrorConsumer {
    private final CompetitionTeamScoreRankingVM vm;

    public CompetitionTeamScoreRankingRefreshCallback(CompetitionTeamScoreRankingVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        // The handler is static, so the vm stored at construction is passed explicitly as the
        // first argument.
        CompetitionTeamScoreRankingVM.dispatchWorldRankingError(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
