package app.api3;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.vm.CommonMatchVM;

/** Hands a failed request for following or unfollowing a team to CommonMatchVM.onTeamFollowFailure. */
public final class TeamFollowErrorCallback implements ApiCallback {
    private final CommonMatchVM vm;

    public TeamFollowErrorCallback(CommonMatchVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ApiError error) {
        CommonMatchVM.onTeamFollowFailure(vm, error);
    }
}
