/*
 * Adapts one ExpertCelebrityVM to ErrorConsumer: a raw throwable goes to ErrorConsumers.onError
 * with this handler, and the ErrorInfo form goes with the held view model to a static method of
 * that class.
 */
package handler;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty2.model.vm.ExpertCelebrityVM;

/**
 * Hands a failed expert-ranking request to its view model.
 */
public final class ExpertCelebrityErrorHandler implements ErrorConsumer {
    private final ExpertCelebrityVM vm;

    public ExpertCelebrityErrorHandler(ExpertCelebrityVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        ExpertCelebrityVM.notifyFailure(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
