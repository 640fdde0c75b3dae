/*
 * Routes errors from an Rx subscription to one CommonMatchVM failure handler: accept and onError
 * pass the raw value or throwable to ErrorConsumers, and onWrappedError hands the ErrorInfo, with
 * the held view model, to CommonMatchVM.onFollowMatchFailure.
 */
package app.api3;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.vm.CommonMatchVM;

public final class CommonMatchDCallback implements ErrorConsumer {
    public final CommonMatchVM viewModel;

    public CommonMatchDCallback(CommonMatchVM commonMatchVM) {
        this.viewModel = commonMatchVM;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        CommonMatchVM.onFollowMatchFailure(this.viewModel, errorInfo);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumers.acceptError(this, obj);
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ErrorConsumers.wrapAndHandle(this, th);
    }
}
