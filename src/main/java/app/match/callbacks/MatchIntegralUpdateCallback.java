/*
 * Binds a MatchIntegralVM to the ErrorConsumer contract. onError forwards the Throwable with this
 * consumer to ErrorConsumers.onError, and onWrappedError sends the ErrorInfo and the VM to a
 * static handler.
 */
package app.match.callbacks;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.MatchIntegralVM;

/**
 * Error callback of one MatchIntegralVM request: the wrapped failure goes to MatchIntegralVM.onIntegralsError.
 */
public final class MatchIntegralUpdateCallback implements ErrorConsumer {
    /**
     * Final reference, so a callback cannot be pointed at another view model after construction.
     */
    private final MatchIntegralVM vm;

    public MatchIntegralUpdateCallback(MatchIntegralVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        MatchIntegralVM.onIntegralsError(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
