package app.api3;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.vm.CommonMatchVM;

/** Hands a failed request for following or unfollowing a player to CommonMatchVM.onPlayerFollowFailure. */
public final class PlayerFollowErrorCallback implements ApiCallback {
    private final CommonMatchVM vm;

    public PlayerFollowErrorCallback(CommonMatchVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ApiError error) {
        CommonMatchVM.onPlayerFollowFailure(vm, error);
    }
}
