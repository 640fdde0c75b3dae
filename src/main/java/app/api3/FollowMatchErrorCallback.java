/*
 * Error callback for a follow-match request. It keeps the view model given at construction and
 * hands each wrapped error to CommonMatchVM's static onFollowMatchFailure.
 */
package app.api3;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.vm.CommonMatchVM;

/** Hands a failed request for following a match to CommonMatchVM.onFollowMatchFailure. */
public final class FollowMatchErrorCallback implements ApiCallback {
    private final CommonMatchVM vm;

    public FollowMatchErrorCallback(CommonMatchVM vm) {
        this.vm = vm;
    }

    @Override
    public void onWrappedError(ApiError error) {
        // The view model goes first, as the static handler's receiver.
        CommonMatchVM.onFollowMatchFailure(vm, error);
    }
}
