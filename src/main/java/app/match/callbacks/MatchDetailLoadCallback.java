/*
 * Ties one MatchDetailVM to the ErrorConsumer contract. onError passes the Throwable and this
 * consumer to ErrorConsumers.onError, and onWrappedError forwards the ErrorInfo and the VM to a
 * static handler.
 */
package app.match.callbacks;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.MatchDetailVM;

/**
 * Error callback of one MatchDetailVM request: the wrapped failure goes to MatchDetailVM.onBattleOddsError.
 */
public final class MatchDetailLoadCallback implements ErrorConsumer {
    /**
     * Set once at construction; build a new callback for each view model.
     */
    private final MatchDetailVM vm;

    public MatchDetailLoadCallback(MatchDetailVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        MatchDetailVM.onBattleOddsError(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
