/*
 * Handles an ErrorInfo that has no callback to notify, passing it only to
 * CommunityRepository.safeIgnoreResultAlt.
 */
package app.callback2;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class ActionHandlerJ implements ErrorConsumer {

    @Override
    public final void onWrappedError(ErrorInfo info) {
        CommunityRepository.safeIgnoreResultAlt(info);
    }
}
