/*
 * Error consumer that keeps a ScoreListVM and a LoadingType from its constructor and routes each
 * wrapped error, with those two values, to ScoreListVM.callScheduleError.
 */
package scorelist;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.ScoreListVM;

public final class ScoreListBindConsumer implements ErrorConsumer {
    public final ScoreListVM viewModel;
    public final LoadingType callback;

    public ScoreListBindConsumer(ScoreListVM vm, LoadingType cb) {
        viewModel = vm;
        callback = cb;
    }

    @Override
    public final void onWrappedError(ErrorInfo info) {
        ScoreListVM.callScheduleError(viewModel, callback, info);
    }
}
