package app.api3;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.vm.CommonMatchVM;

/** Hands a failed request for reading the match survey to CommonMatchVM.onMatchSurveyFailure. */
public final class MatchSurveyErrorCallback implements ApiCallback {
    private final CommonMatchVM vm;

    public MatchSurveyErrorCallback(CommonMatchVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ApiError error) {
        CommonMatchVM.onMatchSurveyFailure(vm, error);
    }
}
