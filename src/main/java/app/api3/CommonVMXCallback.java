package app.api3;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.vm.CommonVM;

/**
 * Keeps no state. Any wrapped error goes to the static CommonVM.onCommitAppStartFailure, so no view
 * model reference is held.
 */
public final class CommonVMXCallback implements ErrorConsumer {
    public CommonVMXCallback() {
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        CommonVM.onCommitAppStartFailure(errorInfo);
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
