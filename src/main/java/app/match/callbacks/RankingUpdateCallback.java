/*
 * Connects one RankingVM to a request's failures. A raw Throwable goes with this consumer to
 * ErrorConsumers.onError, and a wrapped ErrorInfo goes to RankingVM.dispatchMapRankingPage.
 */
package app.match.callbacks;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty3.vm.RankingVM;

/**
 * Error callback of one RankingVM request: the wrapped failure goes to RankingVM.dispatchMapRankingPage.
 */
public final class RankingUpdateCallback implements ErrorConsumer {
    private final RankingVM vm;

    public RankingUpdateCallback(RankingVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ErrorInfo info) {
        // The dispatcher is static, so the view model held since construction is passed to it as
        // the first argument.
        RankingVM.dispatchMapRankingPage(vm, info);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.onError(this, e);
    }
}
