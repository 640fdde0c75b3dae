/*
 * Error callback for a match-info request. It keeps a view model and a flag, both fixed at
 * construction, and hands each wrapped error to CommonMatchVM's static onMatchInfoFailure.
 */
package app.api3;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.vm.CommonMatchVM;

/** Hands a failed request for reading the match info to CommonMatchVM.onMatchInfoFailure. */
public final class MatchInfoErrorCallback implements ApiCallback {
    private final CommonMatchVM vm;
    /**
     * Passed on unchanged as the handler's second argument; this class never reads it itself.
     */
    private final boolean fromTimeRefresh;

    public MatchInfoErrorCallback(CommonMatchVM vm, boolean fromTimeRefresh) {
        this.vm = vm;
        this.fromTimeRefresh = fromTimeRefresh;
    }

    @Override
    public void onWrappedError(ApiError error) {
        CommonMatchVM.onMatchInfoFailure(vm, fromTimeRefresh, error);
    }
}
