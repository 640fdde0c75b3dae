/*
 * Checks one incoming chat message off the main thread and, if it passes, posts it on an event-bus
 * channel. doInBackground decides and onPostExecute posts. Type-14 messages sent by the logged-in
 * user pass straight through. All other messages go through IMMService.isPushValid.
 */
package com.fenlelia.vip1.app.service;

import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.common.manager.UserSession;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import task.AsyncLoadTask;

import codec.StringDecoder;

class ChatMsgFilter extends AsyncLoadTask<ChatMsgBody, Boolean> {

    final ChatMsgBody chatMsg;

    ChatMsgFilter(ChatMsgBody chatMsg) {
        super(chatMsg);
        this.chatMsg = chatMsg;
    }

    @Override
    public Boolean doInBackground(ChatMsgBody params) {
        // The current user's own type-14 message skips signature and age checks, because the user
        // id is compared against the session uid turned into a string.
        if(chatMsg.getMsgType() == 14 && UserSession.getUserInfo() != null && chatMsg.getUserId().equals(UserSession.getUserInfo().getUid() + "")){
            return true;
        }

        boolean isPushValid = IMMService.isPushValid(params);

        if(chatMsg != null){
            Logger.debugTagged(StringDecoder.decode("", ""), StringDecoder.decode("", "") + isPushValid+ StringDecoder.decode("", "") + chatMsg.toString());
        }
        return isPushValid;
    }

    @Override
    public void onPostExecute(Boolean isPushValid) {
        if (isPushValid)
            LiveEventBus.get(StringDecoder.decode("", "")).post(chatMsg);
    }
}
