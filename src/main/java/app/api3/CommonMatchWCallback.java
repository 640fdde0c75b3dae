/*
 * Routes errors from an Rx subscription to one CommonMatchVM failure handler: accept and onError
 * pass the raw value or throwable to ErrorConsumers, and onWrappedError hands the ErrorInfo, the
 * held view model and the boolean given at construction to CommonMatchVM.onMatchInfoFailure.
 */
package app.api3;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.vm.CommonMatchVM;

public final class CommonMatchWCallback implements ErrorConsumer {
    public final CommonMatchVM viewModel;
    public final boolean flag;

    public CommonMatchWCallback(CommonMatchVM commonMatchVM, boolean flag) {
        this.viewModel = commonMatchVM;
        this.flag = flag;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        CommonMatchVM.onMatchInfoFailure(this.viewModel, this.flag, errorInfo);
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
