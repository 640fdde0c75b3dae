/*
 * Adapts an OwnerResultCallback to ErrorConsumer: each ApiError received is passed, with the
 * OwnerResultCallback stored at construction, to MatchHttpApi.onApiCallbackSevenError, and no
 * other state is kept.
 */
package app.callbacks3;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ErrorConsumer;

public final class ApiCallbackSeven implements ErrorConsumer {
    public final OwnerResultCallback target;

    public ApiCallbackSeven(OwnerResultCallback target) {
        this.target = target;
    }

    @Override
    public final void onWrappedError(ApiError error) {
        MatchHttpApi.onApiCallbackSevenError(target, error);
    }

}
