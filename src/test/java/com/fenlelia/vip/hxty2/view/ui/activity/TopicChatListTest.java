package com.fenlelia.vip.hxty2.view.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.resources.IdRes2;
import run.OnScreen;
import stubserver.StubServer;

/** J21: the topic chat room list shows the server's room groups, a header row before each group's rooms. */
@RunWith(RobolectricTestRunner.class)
public class TopicChatListTest {

    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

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
        OnScreen.assertTextOnScreen(list, "Football");
        OnScreen.assertTextOnScreen(list, "Derby talk");
        OnScreen.assertTextOnScreen(list, "12人在线");
    }
}
