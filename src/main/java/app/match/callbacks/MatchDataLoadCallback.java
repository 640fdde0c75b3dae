/*
 * Reports failures of one MatchDataVM request. onError hands the raw Throwable and this consumer
 * to ErrorConsumers.onError, and onWrappedError sends the ErrorInfo and the held VM to a static
 * handler.
 */
package app.match.callbacks;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.MatchDataVM;

/**
 * Error callback of one MatchDataVM request: the wrapped failure goes to MatchDataVM.onMatchDataItemError.
 */
public final class MatchDataLoadCallback implements ErrorConsumer {
    /**
     * Final, so each instance reports to a single view model.
     */
    private final MatchDataVM vm;

    public MatchDataLoadCallback(MatchDataVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        MatchDataVM.onMatchDataItemError(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
