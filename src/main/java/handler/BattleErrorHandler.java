/*
 * Adapts one DotaDataHistoryVM to ErrorConsumer: the raw throwable goes to ErrorConsumers.onError
 * along with this handler, and the ErrorInfo form is passed with the held view model to a static
 * method of that class.
 */
package handler;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.dota.DotaDataHistoryVM;

/**
 * Error callback of one DotaDataHistoryVM request: the wrapped failure goes to DotaDataHistoryVM.dispatchBattleFailed.
 */
public final class BattleErrorHandler implements ErrorConsumer {
    private final DotaDataHistoryVM vm;

    public BattleErrorHandler(DotaDataHistoryVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        DotaDataHistoryVM.dispatchBattleFailed(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
