/*
 * Error consumer bound to one MySubscribeVM: values and throwables pass to ErrorConsumers with
 * this consumer, and onWrappedError hands the ErrorInfo to MySubscribeVM.dispatchFailureSafe
 * together with the bound view model.
 */
package app.viewmodel;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty2.model.vm.MySubscribeVM;

public final class MySubscribeConsumer implements ErrorConsumer {
    public final MySubscribeVM viewModel;

    public MySubscribeConsumer(MySubscribeVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        // Static call, so the bound viewModel is passed explicitly.
        MySubscribeVM.dispatchFailureSafe(viewModel, errorInfo);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ErrorConsumers.acceptError(this, obj);
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        ErrorConsumers.wrapAndHandle(this, throwable);
    }
}
