/*
 * Adapts a TaskCallback to ErrorConsumer: each ApiError received is passed, with the TaskCallback
 * stored at construction, to MatchHttpApi.onApiCallbackOneError, and no other state is kept.
 */
package app.callbacks3;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ErrorConsumer;

public final class ApiCallbackOne implements ErrorConsumer {
    public final TaskCallback target;

    public ApiCallbackOne(TaskCallback target) {
        this.target = target;
    }

    @Override
    public final void onWrappedError(ApiError error) {
        MatchHttpApi.onApiCallbackOneError(target, error);
    }

}
