package app.api3;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.vm.CommonMatchVM;

/** Hands a failed request for the match read flag request to CommonMatchVM.onBooleanFailure. */
public final class MatchReadErrorCallback implements ApiCallback {
    private final CommonMatchVM vm;

    public MatchReadErrorCallback(CommonMatchVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ApiError error) {
        CommonMatchVM.onBooleanFailure(vm, error);
    }
}
