/*
 * An error consumer whose handler does nothing. CommunityRepository.refreshPostList passes it,
 * since no caller waits on that request.
 */
package app.callback2;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class IgnoreResultHandler implements ErrorConsumer {
    @Override
    public final void onWrappedError(ErrorInfo error) {
        // background refresh: errors are ignored
    }
}
