/*
 * Wraps one CompetitionTeamVM for error reporting. onError gives the Throwable and this consumer
 * to ErrorConsumers.onError, and onWrappedError forwards the ErrorInfo together with the held VM.
 */
package app.match.callbacks;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.CompetitionTeamVM;

/**
 * Error callback of one CompetitionTeamVM request: the wrapped failure goes to CompetitionTeamVM.dispatchTournamentError.
 */
public final class CompetitionTeamFetchCallback implements ErrorConsumer {
    /**
     * Set once in the constructor; build a new callback for each view model.
     */
    private final CompetitionTeamVM vm;

    public CompetitionTeamFetchCallback(CompetitionTeamVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        CompetitionTeamVM.dispatchTournamentError(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
