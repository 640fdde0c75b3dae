/*
 * Error handler for one DotaDataRecentVM request. A raw Throwable goes to ErrorConsumers.onError
 * along with this handler, and a wrapped ErrorInfo is passed, together with the stored view model,
 * to the static DotaDataRecentVM.notifyBattleError.
 */
package callback;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.dota.DotaDataRecentVM;

/**
 * Error callback of one DotaDataRecentVM request: the wrapped failure goes to DotaDataRecentVM.notifyBattleError.
 */
public final class BattleErrorHandler implements ErrorConsumer {
    private final DotaDataRecentVM vm;

    public BattleErrorHandler(DotaDataRecentVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        DotaDataRecentVM.notifyBattleError(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
