/*
 * Bridges a request's error callbacks to CsDataRecentVM: raw throwables go to
 * ErrorConsumers.onError along with this consumer, and wrapped ErrorInfo goes to a static
 * view-model handler.
 */
package consumer;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.cs.CsDataRecentVM;

/**
 * Error callback of one CsDataRecentVM request: the wrapped failure goes to CsDataRecentVM.dispatchError.
 */
public final class RecentErrorConsumer implements ErrorConsumer {
    /**
     * Set once at construction and handed to the static handler as its first argument.
     */
    private final CsDataRecentVM vm;

    public RecentErrorConsumer(CsDataRecentVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        CsDataRecentVM.dispatchError(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
