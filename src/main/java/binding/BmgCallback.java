/*
 * Adapts ApiCallback to a BMG activity: wrapped API errors go to BMG.dispatchResponse along with
 * that activity, while accept and onError pass this callback to ConsumerDefaults helpers.
 */
package binding;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.hxty2.view.ui.activity.BMG;

public final class BmgCallback implements ApiCallback {

    /**
     * Held strongly for as long as this callback lives.
     */
    public final BMG activity;

    public BmgCallback(BMG activity) {
        this.activity = activity;
    }

    @Override
    public final void onWrappedError(ApiError apiError) {
        BMG.dispatchResponse(this.activity, apiError);
    }

    @Override
    public void accept(Object value) throws Exception {
        ConsumerDefaults.acceptError(this, value);
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        ConsumerDefaults.wrapAndHandle(this, throwable);
    }
}
