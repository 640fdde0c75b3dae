/*
 * An ErrorConsumer that passes accept and onError to the ErrorConsumers helpers, giving them this
 * instance. When it receives an ApiError in onWrappedError, it forwards it to
 * FootballSubstituteLineupAdapter2.reportPlayerInfoErrorSafe.
 */
package analysis.ui;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.hxty.ui.detail.adapter.FootballSubstituteLineupAdapter2;

public final class SubstituteLineupShowAction implements ErrorConsumer {

    @Override
    public final void onWrappedError(ApiError errorInfo) {
        FootballSubstituteLineupAdapter2.reportPlayerInfoErrorSafe(errorInfo);
    }

	@Override
	public void accept(Object o) throws Exception {
		ErrorConsumers.acceptError(this, o);
	}

	@Override
	public void onError(Throwable throwable) throws Exception {
		ErrorConsumers.wrapAndHandle(this, throwable);
	}
}
