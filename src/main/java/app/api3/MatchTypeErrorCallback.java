package app.api3;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.vm.CommonMatchVM;

/** Hands a failed request for the match type request to CommonMatchVM.onIntFailure. */
public final class MatchTypeErrorCallback implements ApiCallback {
    private final CommonMatchVM vm;

    public MatchTypeErrorCallback(CommonMatchVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ApiError error) {
        CommonMatchVM.onIntFailure(vm, error);
    }
}
