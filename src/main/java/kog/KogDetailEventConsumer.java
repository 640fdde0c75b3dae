/*
 * Error consumer tied to a `KogDetailVM`. `accept` and `onError` pass the incoming value or
 * throwable, together with this consumer, to `ErrorConsumers` helpers. `onWrappedError` forwards
 * any `ErrorInfo` to the view model's static `onDataError`.
 */
package kog;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.kog.KogDetailVM;

public final class KogDetailEventConsumer implements ErrorConsumer {
    public final KogDetailVM viewModel;

    public KogDetailEventConsumer(KogDetailVM kogDetailVM) {
        this.viewModel = kogDetailVM;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        // The only behaviour separating it from `KogDetailStateConsumer` is calling `onDataError`
        // rather than `onLeagueError`.
        KogDetailVM.onDataError(this.viewModel, errorInfo);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumers.acceptError(this, obj);
    }

    @Override
    public void onError(Throwable exc) throws Exception {
        ErrorConsumers.wrapAndHandle(this, exc);
    }
}
