/*
 * Keeps a MatchIntegralVM so its static error handler can be reached. onError passes the raw
 * Throwable and this consumer on to ErrorConsumers.onError, and onWrappedError passes the
 * ErrorInfo.
 */
package app.match.callbacks;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.MatchIntegralVM;

/**
 * Error callback of one MatchIntegralVM request: the wrapped failure goes to MatchIntegralVM.onIntegralDataError.
 */
public final class MatchIntegralResetCallback implements ErrorConsumer {
    private final MatchIntegralVM vm;

    public MatchIntegralResetCallback(MatchIntegralVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        // Static handler, so the vm held since construction is passed explicitly as its first
        // argument.
        MatchIntegralVM.onIntegralDataError(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
