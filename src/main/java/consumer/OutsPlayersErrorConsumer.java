package consumer;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.cs.CsMatchDetailVM;
import com.fenlelia.vip.hxty3.vm.dota.DotaDetailVM;

/**
 * Error callback of the outs-players request of the CS or the Dota detail: the wrapped failure goes
 * to the view model that made the request.
 */
public final class OutsPlayersErrorConsumer implements ErrorConsumer {
    private final CsMatchDetailVM csVm;
    private final DotaDetailVM dotaVm;

    public OutsPlayersErrorConsumer(CsMatchDetailVM vm) {
        this.csVm = vm;
        this.dotaVm = null;
    }

    public OutsPlayersErrorConsumer(DotaDetailVM vm) {
        this.csVm = null;
        this.dotaVm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        if (csVm != null) {
            CsMatchDetailVM.dispatchOutsPlayersError(csVm, info);
        } else {
            DotaDetailVM.onOutsPlayersFailure(dotaVm, info);
        }
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
