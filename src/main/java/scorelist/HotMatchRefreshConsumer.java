package scorelist;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.HotMatchVM;

/**
 * Stateless error consumer that passes only the error to HotMatchVM.handleStaticInfoError.
 */
public final class HotMatchRefreshConsumer implements ErrorConsumer {
    @Override
    public final void onWrappedError(ErrorInfo info) {
        HotMatchVM.handleStaticInfoError(info);
    }
}
