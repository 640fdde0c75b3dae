package com.fenlelia.vip.baselib.data.live.callback;

import com.fenlelia.vip.baselib.data.live.ChatMsgBody;

/**
 * 聊天室消息发送回调
 */

public interface SendMsgCallback {

    // 发送成功回调
    void onSuccess(ChatMsgBody bean);

    // 发送失败回调
    void onFailed(ChatMsgBody bean, int failedCode, String desc);

    // 正在发送回调
    void onSending(ChatMsgBody localBean);

    //删除成功回调
    void onDelete(ChatMsgBody localBean);
}
