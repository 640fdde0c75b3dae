/*
 * Error consumer that captures a BaseScoreVM and a LoadingType at construction and, on each
 * wrapped error, hands both with the error to the static BaseScoreVM.dispatchResult.
 */
package scorelist;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.BaseScoreVM;

public final class BaseScoreBindConsumer implements ErrorConsumer {
    public final BaseScoreVM viewModel;
    public final LoadingType callback;

    public BaseScoreBindConsumer(BaseScoreVM vm, LoadingType cb) {
        viewModel = vm;
        callback = cb;
    }

    @Override
    public final void onWrappedError(ErrorInfo info) {
        BaseScoreVM.dispatchResult(viewModel, callback, info);
    }
}
