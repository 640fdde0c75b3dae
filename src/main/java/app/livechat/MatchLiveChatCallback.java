/*
 * Stateless ApiCallback, so one instance can serve any number of calls.
 */
package app.livechat;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.hxty.ui.detail.vm.MatchLiveChatVM;

/**
 * Sends wrapped errors to MatchLiveChatVM.onApiError. accept and onError defer to
 * ConsumerDefaults.
 */
public final class MatchLiveChatCallback implements ApiCallback {
    @Override
    public final void onWrappedError(ApiError err) {
        MatchLiveChatVM.onApiError(err);
    }

    @Override
    public void accept(Object o) throws Exception {
        // Passes this along with the value, so the shared default handling knows which callback
        // received it.
        ConsumerDefaults.accept(this, o);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        // Failures are delegated the same way; anything ConsumerDefaults throws reaches the
        // caller.
        ConsumerDefaults.onError(this, e);
    }
}
