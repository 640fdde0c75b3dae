package com.fenlelia.vip.hxty2.view.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.chatroom.ChatRoomManager;
import app.reporting.ImConfig;
import app.resources.IdRes2;
import com.fenlelia.vip.common.manager.TopicChatRoomManager;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;
import com.fenlelia.vip.hxty2.view.ui.fragemnt.TopicChatRoomChildFragment;
import com.fenlelia.vip.hxty2.view.ui.fragemnt.TopicChatRoomFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/** The topic chat room list shows the server's room groups, a header row before each group's rooms; a room tapped opens over Home with its chat, where a signed-in user sends a message from the input dialog. */
@RunWith(RobolectricTestRunner.class)
public class TopicChatListTest {

    @Test
    public void roomListShowsGroupsAndRooms() throws Exception {
        StubServer.start();
        Session.signIn(1);
        // no screen of the app starts this one: it is started as an activity of the manifest
        TopicChatListActivity screen = Robolectric.buildActivity(TopicChatListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(IdRes2.recycler_view);
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(5, list.getAdapter().getItemCount());
        OnScreen.assertTextOnScreen(list, "足球");
        OnScreen.assertTextOnScreen(list, "德比聊天室");
        OnScreen.assertTextOnScreen(list, "12人在线");

        // a room's row asks the server for the room's state, then closes the list and hands the room to Home's chat
        List<TopicChatConversation> handed = new ArrayList<>();
        LiveEventBus.get("key_start_topic_chat", TopicChatConversation.class).observeForever(handed::add);
        View row = OnScreen.assertTextOnScreen(list, "转会聊天室");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        for (int i = 0; i < 300 && handed.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(1, handed.size());
        assertEquals("room2", handed.get(0).id);
        assertTrue(screen.isFinishing());

        // Home's room manager opens the handed room over Home: its title names the room, and its chat shows below
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatRoomManager.getInstance().init(ImConfig.getPrimaryImType(), home.getApplication()); // as the app's start does
        new TopicChatRoomManager(home);
        TopicChatRoomManager.startChat(handed.get(0));
        Fragment room = null;
        for (int i = 0; i < 100 && (room == null || room.getView() == null); i++) {
            ShadowLooper.idleMainLooper();
            room = home.getSupportFragmentManager().findFragmentByTag("tag_chat_room");
        }
        assertTrue(room instanceof TopicChatRoomFragment);
        ShadowLooper.idleMainLooper();
        OnScreen.assertTextOnScreen(room.getView().findViewById(IdRes2.lce), "转会聊天室");
        Fragment chat = room.getChildFragmentManager().findFragmentByTag("tag_chat_room_child");
        assertTrue("the room shows no chat", chat instanceof TopicChatRoomChildFragment && chat.getView() != null);
        for (int i = 0; i < 100 && chat.getView().findViewById(IdRes2.l9).isShown(); i++) ShadowLooper.idleMainLooper();
        assertFalse("the chat is still loading", chat.getView().findViewById(IdRes2.l9).isShown());
        OnScreen.assertOnScreen(chat.getView().findViewById(IdRes2.mcm));
        OnScreen.assertOnScreen(chat.getView().findViewById(IdRes2.wv));

        // the input bar opens the input dialog; its 发送 puts the message in the chat, and the dialog closes
        chat.getView().findViewById(IdRes2.wt).performClick();
        ShadowLooper.idleMainLooper();
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(resources.IdRes.input_et)).setText("德比加油");
        input.findViewById(resources.IdRes.send_tv).performClick();
        input.dismiss();
        ShadowLooper.idleMainLooper();
        OnScreen.assertTextOnScreen(chat.getView().findViewById(IdRes2.mcm), "德比加油");
    }
}
