/*
 * Reports failures of one MatchListVM request. onError hands the raw Throwable and this consumer
 * to ErrorConsumers.onError, and onWrappedError gives the ErrorInfo and the held VM to a static
 * handler.
 */
package app.match.callbacks;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.MatchListVM;

/**
 * Error callback of one MatchListVM request: the wrapped failure goes to MatchListVM.dispatchFilterPageLoaded.
 */
public final class MatchListLoadCallback implements ErrorConsumer {
    /**
     * Final, so every failure this instance reports goes to one view model.
     */
    private final MatchListVM vm;

    public MatchListLoadCallback(MatchListVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        MatchListVM.dispatchFilterPageLoaded(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
