/*
 * Error callback for an unfollow-match request. It keeps the view model given at construction and
 * passes every wrapped error on to CommonMatchVM's static onUnfollowMatchFailure.
 */
package app.api3;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.vm.CommonMatchVM;

/** Hands a failed request for unfollowing a match to CommonMatchVM.onUnfollowMatchFailure. */
public final class UnfollowMatchErrorCallback implements ApiCallback {
    private final CommonMatchVM vm;

    public UnfollowMatchErrorCallback(CommonMatchVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ApiError error) {
        // The view model goes first, as the static handler's receiver.
        CommonMatchVM.onUnfollowMatchFailure(vm, error);
    }
}
