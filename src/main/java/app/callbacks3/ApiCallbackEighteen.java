/*
 * Adapts a ResultCallback to ErrorConsumer: each ApiError received is passed, with the
 * ResultCallback stored at construction, to MatchHttpApi.onApiCallbackEighteenError, and no other
 * state is kept.
 */
package app.callbacks3;

import callback2.ResultCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ErrorConsumer;

public final class ApiCallbackEighteen implements ErrorConsumer {
    public final ResultCallback target;

    public ApiCallbackEighteen(ResultCallback target) {
        this.target = target;
    }

    @Override
    public final void onWrappedError(ApiError error) {
        MatchHttpApi.onApiCallbackEighteenError(target, error);
    }

}
