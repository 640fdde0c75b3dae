/*
 * Bridges a request's error callbacks to CsMatchDetailVM: raw throwables go to
 * ErrorConsumers.onError along with this consumer, and wrapped ErrorInfo goes to a static
 * view-model handler.
 */
package consumer;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.cs.CsMatchDetailVM;

/**
 * Error callback of one CsMatchDetailVM request: the wrapped failure goes to CsMatchDetailVM.dispatchLogError.
 */
public final class LogErrorConsumer implements ErrorConsumer {
    /**
     * Set once at construction and handed to the static handler as its first argument.
     */
    private final CsMatchDetailVM vm;

    public LogErrorConsumer(CsMatchDetailVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        CsMatchDetailVM.dispatchLogError(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
