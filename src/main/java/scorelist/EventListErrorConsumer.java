package scorelist;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.BaseScoreVM;

/**
 * Error consumer of an event-list request: hands the error, with the request's loading type, to
 * BaseScoreVM.dispatchResult.
 */
public final class EventListErrorConsumer implements ErrorConsumer {
    private final BaseScoreVM viewModel;
    private final LoadingType loadingType;

    public EventListErrorConsumer(BaseScoreVM viewModel, LoadingType loadingType) {
        this.viewModel = viewModel;
        this.loadingType = loadingType;
    }

    @Override
    public final void onWrappedError(ErrorInfo info) {
        BaseScoreVM.dispatchResult(viewModel, loadingType, info);
    }
}
