/*
 * Error consumer holding a HotMatchVM and a LoadingType fixed at construction; every wrapped error
 * is forwarded with both of them to the static HotMatchVM.handleHotError.
 */
package scorelist;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.HotMatchVM;

public final class HotMatchBindConsumer implements ErrorConsumer {
    public final HotMatchVM viewModel;
    public final LoadingType callback;

    public HotMatchBindConsumer(HotMatchVM vm, LoadingType cb) {
        viewModel = vm;
        callback = cb;
    }

    @Override
    public final void onWrappedError(ErrorInfo info) {
        HotMatchVM.handleHotError(viewModel, callback, info);
    }
}
