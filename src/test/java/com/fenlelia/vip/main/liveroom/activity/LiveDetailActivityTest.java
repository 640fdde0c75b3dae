package com.fenlelia.vip.main.liveroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.service.BaseService;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.liveroom.fragment.LiveChatFragment;
import com.fenlelia.vip.main.ui.adapter.LiveChatAdapter;
import com.fenlelia.vip1.app.service.IMMService;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.chatroom.ChatRoomManager;
import app.chatroom.ImManager;
import app.reporting.ImConfig;
import app.res.ViewIds;
import app.resources2.IdRes2;
import live.LiveRoomLauncher;
import run.OnScreen;
import stubserver.StubServer;

/** A room opened as the lobby opens it plays the room's stream, shows its anchor and heat, and its chat. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest {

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

        View window = room.getWindow().getDecorView();
        OnScreen.assertTextOnScreen(window, "主播小李");
        // the seed's heat 101000, shown in tens of thousands
        OnScreen.assertTextOnScreen(window, "10.1万");
        // the anchor's shown id is the room record's stb
        OnScreen.assertTextOnScreen(window, "主播ID:101");
        // the chat is the first tab and shows its input bar, which asks a logged-out viewer to join in
        SlidingTabLayout tabs = room.findViewById(ViewIds.nq);
        assertEquals("清谈", tabs.getTitleView(0).getText().toString());
        assertEquals("主播", tabs.getTitleView(1).getText().toString());
        OnScreen.assertOnScreen(tabs.getTitleView(0));
        LiveChatFragment chat = chat(room);
        assertNotNull("no chat in the room", chat);
        OnScreen.assertTextOnScreen(chat.getView(), "发弹幕参与主播互动");
        // the system notice heads the chat
        OnScreen.assertTextOnScreen(chat.getView(), "欢迎来到直播间，聊天请文明发言");
    }
    /**
     * A signed-in viewer, with the IM service that the launcher starts logged in, sends a message from the room's
     * input: it passes the chat filter under the room's chat id, goes out through the room's IM chat and stays in
     * the chat list as sent.
     */
    @Test
    public void aMessageSentInTheRoomPassesTheFilterAndShowsInTheChat() throws Exception {
        JsonObject token = new JsonObject();
        token.addProperty("token", "im-token-1");
        StubServer server = StubServer.start();
        server.store().all("imTokens").add(token);
        Application app = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.setUid(1L);
        user.setToken("token-1");
        user.setNickName("球迷一号");
        UserManager.saveUserInfo(user);
        // what the splash does once the terms are accepted (AppStartup.initPluginBridge, then its services)
        ChatRoomManager.getInstance().init(ImConfig.getPrimaryImType(), app);
        ImManager.getInstance().init2(ImConfig.getAppId(app), app);
        BaseService.start(app, IMMService.class);
        Robolectric.buildService(IMMService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        router.Router.init(app);
        LiveParams params = new LiveParams();
        params.setAnchorId("101");
        LiveDetailActivity room = Robolectric.buildActivity(LiveDetailActivity.class,
                LiveRoomLauncher.roomIntent(app, params)).setup().get();
        for (int i = 0; i < 250 && chat(room) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        idle(50);
        LiveChatFragment chat = chat(room);
        chat.getView().findViewById(res.ViewIds.wx).performClick();
        idle(5);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(IdRes2.et_chat_input)).setText("hello room");
        input.findViewById(IdRes2.tv_chat_send).performClick();
        idle(50);

        JsonObject filtered = server.store().all("chats").get(0);
        assertEquals("hello room", filtered.get("content").getAsString());
        assertEquals("chat101", filtered.get("roomId").getAsString());
        RecyclerView list = chat.getView().findViewById(res.ViewIds.mcm);
        ChatMsgBody sent = null;
        for (ChatMsgBody body : ((LiveChatAdapter) list.getAdapter()).getData()) {
            if ("hello room".equals(body.getContent())) sent = body;
        }
        assertNotNull("the message is not in the chat list", sent);
        // 1: sent (0 sending, 2 failed)
        assertEquals(1, sent.getStatus());
        OnScreen.assertTextOnScreen(list, "hello room");
        UserSession.logout();
    }

    /** A signed-in viewer's message typed in the room's chat input can be selected whole, to cut or delete it. */
    @Test
    public void theMessageTypedInTheRoomsInputCanBeSelectedWhole() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        router.Router.init(app);
        run.Session.signIn(1);
        try {
            LiveDetailActivity room = room(app);
            chat(room).getView().findViewById(res.ViewIds.wx).performClick();
            idle(5);
            EditText text = ShadowDialog.getLatestDialog().findViewById(IdRes2.et_chat_input);
            text.setText("hello room");
            text.selectAll();
            assertEquals(0, text.getSelectionStart());
            assertEquals("hello room".length(), text.getSelectionEnd());
        } finally {
            UserSession.logout();
        }
    }

    /** An anchor whom the signed-in viewer follows shows as followed on the room's 主播 tab. */
    @Test
    public void theAnchorTabShowsAFollowedAnchorAsFollowed() throws Exception {
        StubServer server = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        router.Router.init(app);
        run.Session.signIn(3);
        // followed before, as a follow button elsewhere (the search's) sends it for the anchor's user id
        server.answer("-news/app/post/attention/11", new JsonObject(), "3");
        try {
            View follow = anchorTab(app).findViewById(res.ViewIds.layout_follow);
            // the follow button in its followed (selected) look and word
            OnScreen.assertTextOnScreen(follow, "已关注");
            assertTrue(follow.isSelected());
            // another viewer, who follows no one, finds the anchor not followed
            run.Session.signIn(1);
            View other = anchorTab(app).findViewById(res.ViewIds.layout_follow);
            assertTrue(!OnScreen.shows(other, "已关注") && !other.isSelected());
        } finally {
            server.answer("-news/app/post/attention/11/cancel", new JsonObject(), "3");
            UserSession.logout();
        }
    }

    /** A logged-out viewer who taps the room's follow button is sent to login, and no loading spinner stays behind. */
    @Test
    public void aGuestTappingFollowGoesToLoginWithNoSpinnerLeft() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        router.Router.init(app);
        LiveDetailActivity room = room(app);
        room.findViewById(ViewIds.m63).performClick();
        idle(10);
        assertEquals("com.fenlelia.vip.user.ui.login.LoginRegisterActivity",
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            assertTrue("a loading spinner is left", !(f instanceof com.fenlelia.vip.common.dialog.LoadingDialog));
        }
    }

    /** A signed-in viewer's first tap on the room's more button opens the report choices. */
    @Test
    public void theFirstTapOnMoreOpensTheReportChoices() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        router.Router.init(app);
        run.Session.signIn(1);
        try {
            LiveDetailActivity room = room(app);
            idle(10);
            titleView(room.getWindow().getDecorView()).getMoreView().performClick();
            idle(10);
            Dialog report = ShadowDialog.getLatestDialog();
            assertTrue("no report choices", report instanceof com.fenlelia.vip.hxty1.widget.TipOffDialog && report.isShowing());
        } finally {
            UserSession.logout();
        }
    }

    /** A link message too short to cut a link from its text shows in the room's chat like any other. */
    @Test
    public void aShortLinkMessageShowsInTheChat() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        router.Router.init(app);
        LiveDetailActivity room = room(app);
        idle(10);
        RecyclerView list = chat(room).getView().findViewById(res.ViewIds.mcm);
        ChatMsgBody body = new ChatMsgBody();
        body.setIsLink("1");
        body.setNickName("球迷二号");
        body.setContent("好");
        ((LiveChatAdapter) list.getAdapter()).addData(body);
        idle(5);
        OnScreen.assertTextOnScreen(list, "球迷二号:");
    }

    /**
     * A signed-in viewer with no nobility of their own, in a room with 600 online, sees a user of wealth level 5
     * enter: at that count only entering users of level 0 are left out.
     */
    @Test
    public void anEnterMessageInABusyRoomIsJudgedByTheEnteringUsersLevel() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.setUid(1L);
        user.setToken("token-1");
        user.setNickName("球迷一号");
        UserManager.saveUserInfo(user);
        try {
            router.Router.init(app);
            LiveChatFragment chat = chat(room(app));
            idle(10);
            chat.onJoinResult(false);
            LiveEventBus.get("KEY_Live_OnLine_CountEvent", String.class).post("600");
            idle(1);
            ChatMsgBody enter = new ChatMsgBody();
            enter.setMsgType(1);
            enter.setSendTime(System.currentTimeMillis() + 1000);
            enter.setUserId("2");
            enter.setNickName("编辑二号");
            enter.setWealthLevel("5");
            chat.handleMessage(enter);
            RecyclerView list = chat.getView().findViewById(res.ViewIds.mcm);
            assertTrue(((LiveChatAdapter) list.getAdapter()).getData().contains(enter));
        } finally {
            UserSession.logout();
        }
    }

    /** Anchor 101's room, opened as the lobby opens it, once its chat tab is there. */
    private static LiveDetailActivity room(Application app) throws InterruptedException {
        LiveParams params = new LiveParams();
        params.setAnchorId("101");
        LiveDetailActivity room = Robolectric.buildActivity(LiveDetailActivity.class, LiveRoomLauncher.roomIntent(app, params)).setup().get();
        for (int i = 0; i < 250 && chat(room) == null; i++) idle(1);
        return room;
    }

    /** The 主播 tab of anchor 101's room, opened as the lobby opens it, once it shows the anchor's detail. */
    private static View anchorTab(Application app) throws InterruptedException {
        LiveDetailActivity room = room(app);
        // the anchor's tab, after the 私聊 tab that a followed anchor's room adds
        SlidingTabLayout tabs = room.findViewById(ViewIds.nq);
        for (int i = 0; i < tabs.getTabCount(); i++) if ("主播".contentEquals(tabs.getTitleView(i).getText())) tabs.setCurrentTab(i, false);
        View tab = null;
        // until the tab shows the anchor's detail
        for (int i = 0; i < 100 && (tab == null || !"主播小李".contentEquals(((android.widget.TextView) tab.findViewById(res.ViewIds.tv_nickname)).getText())); i++) {
            idle(1);
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.fenlelia.vip.main.ui.fragment.AnchorInfoNewFragment) tab = f.getView();
            }
        }
        assertNotNull("no anchor tab", tab);
        idle(10);
        return tab;
    }

    private static com.dueeeke.videocontroller.component.anchor.AnchorTitleView titleView(View v) {
        if (v instanceof com.dueeeke.videocontroller.component.anchor.AnchorTitleView) return (com.dueeeke.videocontroller.component.anchor.AnchorTitleView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            com.dueeeke.videocontroller.component.anchor.AnchorTitleView found = titleView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
