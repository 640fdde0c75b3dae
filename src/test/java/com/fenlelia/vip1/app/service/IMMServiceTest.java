package com.fenlelia.vip1.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.chatroom.ChatRoomManager;
import app.chatroom.ImManager;
import app.reporting.ImConfig;
import com.fenlelia.vip.common.im.ry.RyGetPushRoomId;
import com.fenlelia.vip.common.service.BaseService;
import io.rong.imlib.RongIMClient;
import stubserver.StubServer;

/**
 * The IM service that the splash starts fetches an IM token from the server and logs the IM client in with it; the
 * push service that the splash starts with it joins the push rooms (scores, domains, member levels) over that client.
 */
@RunWith(RobolectricTestRunner.class)
public class IMMServiceTest {

    @Test
    public void startedFromTheSplashLogsInToTheImAndJoinsThePushRooms() throws Exception {
        JsonObject token = new JsonObject();
        token.addProperty("token", "im-token-1");
        StubServer.start().store().all("imTokens").add(token);
        Application app = RuntimeEnvironment.getApplication();
        // what the splash's AppStartup.initPluginBridge does once the terms are accepted
        ChatRoomManager.getInstance().init(ImConfig.getPrimaryImType(), app);
        ImManager.getInstance().init2(ImConfig.getAppId(app), app);
        BaseService.start(app, PmService.class);
        Robolectric.buildService(PmService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        BaseService.start(app, IMMService.class);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(IMMService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(IMMService.class, started).create().startCommand(0, 1);
        assertTrue(IMMService.isRunning());
        for (int i = 0; i < 250 && RongIMClient.getInstance().getCurrentConnectionStatus()
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED,
                RongIMClient.getInstance().getCurrentConnectionStatus());
        // the IM logs in with the token itself, as the server hands it over
        assertEquals("im-token-1", RongIMClient.getInstance().getCurrentUserId());
        ShadowLooper.idleMainLooper();
        assertTrue(RongIMClient.getInstance().isInChatRoom(new RyGetPushRoomId().getDomainUpdateRoomId()));
        assertTrue(RongIMClient.getInstance().isInChatRoom(new RyGetPushRoomId().getMemberLevelRoomId()));
    }
}
