package com.fenlelia.vip.main.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.liveroom.fragment.LiveChatFragment;
import com.tencent.superplayer.SuperPlayerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.res.ViewIds;
import live.LiveRoomLauncher;
import stubserver.StubServer;

/** J23: a room opened as the lobby opens it plays the room's stream, shows its anchor and heat, and its chat. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest {

    private static void shownTexts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static SuperPlayerView player(LiveDetailActivity room) {
        ViewGroup container = room.findViewById(ViewIds.m6a);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof SuperPlayerView) return (SuperPlayerView) container.getChildAt(i);
        }
        return null;
    }

    private static LiveChatFragment chat(LiveDetailActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveChatFragment && f.getView() != null) return (LiveChatFragment) f;
        }
        return null;
    }

    @Test
    public void roomPlaysTheStreamAndShowsTheAnchorTheHeatAndTheChat() throws Exception {
        StubServer.start();
        // the app's start (SplashActivity) sets the router up before any screen opens
        router.Router.init(RuntimeEnvironment.getApplication());
        // as the lobby's list opens a room (BaseAnchorFragment.openLiveRoom)
        LiveParams params = new LiveParams();
        params.setAnchorId("101");
        params.setMatchType("1");
        params.setFlag(131072);
        params.setRequestCode(10003);
        Intent intent = LiveRoomLauncher.roomIntent(RuntimeEnvironment.getApplication(), params);
        LiveDetailActivity room = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 250 && (player(room) == null || player(room).getmUrl() == null
                || player(room).getmUrl().isEmpty() || chat(room) == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        SuperPlayerView player = player(room);
        assertNotNull("no player in the room", player);
        assertEquals("http://" + System.getProperty("app.server.host") + "/h5/live/101.flv", player.getmUrl());

        List<String> texts = new ArrayList<>();
        shownTexts(room.getWindow().getDecorView(), texts);
        assertTrue(texts + "", texts.contains("Anchor Li"));
        // the seed's heat 101000, shown in tens of thousands
        assertTrue("the room's heat " + texts, texts.contains("10.1万"));
        // the chat is the first tab and shows its input bar, which asks a logged-out viewer to join in
        assertTrue(texts + "", texts.indexOf("清谈") >= 0 && texts.indexOf("清谈") < texts.indexOf("主播"));
        LiveChatFragment chat = chat(room);
        assertNotNull("no chat in the room", chat);
        assertTrue(chat.getView().isShown());
        List<String> chatTexts = new ArrayList<>();
        shownTexts(chat.getView(), chatTexts);
        assertTrue(chatTexts + "", chatTexts.contains("发弹幕参与主播互动"));
        // the system notice heads the chat (its row is laid out 0 px high: live-room layout)
        assertTrue(chatTexts + "", chatTexts.contains("Welcome to the live room: please be kind in chat"));
    }
}
