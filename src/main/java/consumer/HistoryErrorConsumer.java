/*
 * Bridges a request's error callbacks to CsDataHistoryVM: raw throwables go to
 * ErrorConsumers.onError along with this consumer, and wrapped ErrorInfo goes to a static
 * view-model handler.
 */
package consumer;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.cs.CsDataHistoryVM;

/**
 * Error callback of one CsDataHistoryVM request: the wrapped failure goes to CsDataHistoryVM.dispatchError.
 */
public final class HistoryErrorConsumer implements ErrorConsumer {
    /**
     * Set once at construction and handed to the static handler as its first argument.
     */
    private final CsDataHistoryVM vm;

    public HistoryErrorConsumer(CsDataHistoryVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        CsDataHistoryVM.dispatchError(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
