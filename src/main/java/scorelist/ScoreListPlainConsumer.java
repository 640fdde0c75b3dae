/*
 * Stateless error consumer that passes only the wrapped error to ScoreListVM.callIgnoreResult,
 * with no view model or loading type.
 */
package scorelist;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.hxty.ui.match.scorelist.vm.ScoreListVM;

public final class ScoreListPlainConsumer implements ErrorConsumer {
    @Override
    public final void onWrappedError(ErrorInfo info) {
        ScoreListVM.callIgnoreResult(info);
    }
}
