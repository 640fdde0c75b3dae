/*
 * Bridges a request's error callbacks to DotaDetailVM: raw throwables go to ErrorConsumers.onError
 * along with this consumer, and wrapped ErrorInfo goes to a static view-model handler.
 */
package consumer;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.dota.DotaDetailVM;

/**
 * Error callback of one DotaDetailVM request: the wrapped failure goes to DotaDetailVM.onBattlesFailure.
 */
public final class BattlesErrorConsumer implements ErrorConsumer {
    /**
     * Set once at construction and handed to the static handler as its first argument.
     */
    private final DotaDetailVM vm;

    public BattlesErrorConsumer(DotaDetailVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        DotaDetailVM.onBattlesFailure(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
