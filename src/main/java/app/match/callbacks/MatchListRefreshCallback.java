/*
 * Holds a MatchListVM and a refresh flag for one request. onError passes the Throwable and this
 * consumer to ErrorConsumers.onError, and onWrappedError passes the VM, the flag and the
 * ErrorInfo.
 */
package app.match.callbacks;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.MatchListVM;

/**
 * Error callback of one MatchListVM request: the wrapped failure goes to MatchListVM.dispatchMatchPageLoaded.
 */
public final class MatchListRefreshCallback implements ErrorConsumer {
    private final MatchListVM vm;
    /**
     * Fixed at construction and passed on unchanged beside the ErrorInfo, so one instance always
     * reports the same flag value.
     */
    private final boolean refresh;

    public MatchListRefreshCallback(MatchListVM vm, boolean refresh) {
        this.vm = vm;
        this.refresh = refresh;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        MatchListVM.dispatchMatchPageLoaded(vm, refresh, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
