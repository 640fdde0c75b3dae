package com.fenlelia.vip.hxty2.view.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.resources.IdRes2;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;
import com.jeremyliao.liveeventbus.LiveEventBus;
import run.OnScreen;
import stubserver.StubServer;

/** J21: the topic chat room list shows the server's room groups, a header row before each group's rooms. */
@RunWith(RobolectricTestRunner.class)
public class TopicChatListTest {

    @Test
    public void roomListShowsGroupsAndRooms() throws Exception {
        StubServer.start();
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
    }
}
