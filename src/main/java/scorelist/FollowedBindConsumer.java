package scorelist;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.FollowedVM;

/**
 * Error consumer that passes a wrapped error, with the view model and loading type captured here,
 * to FollowedVM.handleScheduleError.
 */
public final class FollowedBindConsumer implements ErrorConsumer {
    public final FollowedVM viewModel;
    public final LoadingType callback;

    public FollowedBindConsumer(FollowedVM vm, LoadingType cb) {
        viewModel = vm;
        callback = cb;
    }

    @Override
    public final void onWrappedError(ErrorInfo info) {
        FollowedVM.handleScheduleError(viewModel, callback, info);
    }
}
