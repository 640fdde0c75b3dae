/*
 * Adapts one TaskCallback to the ErrorConsumer contract. Raw values and throwables go to the
 * ConsumerDefaults helpers together with this delegate, and an ApiError reaching onWrappedError is
 * forwarded with the callback to MatchHttpApi.eighteenFailed.
 */
package app.callbacks3;

import callback2.TaskCallback;

import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.common.api.ErrorConsumer;

public final class ApiDelegateEighteen implements ErrorConsumer {
    /**
     * Assigned once in the constructor with no null check, then handed unchanged to
     * eighteenFailed.
     */
    public final TaskCallback target;

    public ApiDelegateEighteen(TaskCallback taskCallback) {
        this.target = taskCallback;
    }

    @Override
    public final void onWrappedError(ApiError apiError) {
        MatchHttpApi.eighteenFailed(this.target, apiError);
    }

    @Override
    public void accept(Object obj) throws Exception {
        ConsumerDefaults.acceptError(this, obj);
    }

    @Override
    public void onError(Throwable th) throws Exception {
        ConsumerDefaults.wrapAndHandle(this, th);
    }
}
