package app.api3;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;

import app.log.Logger;

/** The app-start report failed: nothing waits for it, so the failure is only logged. */
public final class AppStartErrorCallback implements ApiCallback {
    @Override
    public void onWrappedError(ApiError error) {
        Logger.warnTaggedInTag2("commitAppStart", String.valueOf(error.getErrorMsg()));
    }
}
