package com.fenlelia.vip.common.im;

import callback2.TaskCallback;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ErrorInfo;

public final class MsgCheckErrorHandler implements ApiCallback {
    public final TaskCallback callback;

    public MsgCheckErrorHandler(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onWrappedError(ErrorInfo error) {
        ImHttpApi.handleMsgCheckFailure(callback, error);
    }
}
