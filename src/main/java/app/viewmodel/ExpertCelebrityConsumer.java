package app.viewmodel;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty2.model.vm.ExpertCelebrityVM;

/**
 * Error consumer bound to one ExpertCelebrityVM. Raw values and throwables go through
 * ErrorConsumers, and wrapped errors reach the view model's notifyFailure.
 */
public final class ExpertCelebrityConsumer implements ErrorConsumer {
    public final ExpertCelebrityVM viewModel;

    public ExpertCelebrityConsumer(ExpertCelebrityVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        ExpertCelebrityVM.notifyFailure(viewModel, errorInfo);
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
