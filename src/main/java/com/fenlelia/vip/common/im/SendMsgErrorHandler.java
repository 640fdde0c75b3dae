/*
 * Turns a failed chat send into a failure on the caller's TaskCallback by passing the error to
 * ImHttpApi.handleSendMsgFailure.
 */
package com.fenlelia.vip.common.im;

import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;

public final class SendMsgErrorHandler implements ApiCallback {
    public final TaskCallback callback;

    public SendMsgErrorHandler(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ApiError error) {
        ImHttpApi.handleSendMsgFailure(callback, error);
    }
}
