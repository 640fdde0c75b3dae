/*
 * Error callback for the favorite-match requests. Wrapped API errors go to
 * MatchCollectionManager.fetchCollectionsSafely, which only logs them. Other values and throwables
 * go through the ConsumerDefaults helpers.
 */
package app.common;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ConsumerDefaults;

public final class MatchCollectionConsumer implements ApiCallback {
    @Override
    public final void onWrappedError(ApiError error) {
        MatchCollectionManager.fetchCollectionsSafely(error);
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
