/*
 * Starts the stub server and router, then attaches a MatchLiveChatFragment from newInstance with
 * anchor id 5003 to a bare activity. One test checks that the fragment's anchorApplyHelper field
 * ends up as a ChatAdminPresenter. The other posts a chat message on the LiveEventBus chat key and
 * polls until the chat list has exactly one more row. Each test starts the server and router
 * itself, before the fragment is created.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.live.ChatMsgBody;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.live2.ChatAdminPresenter;
import app.resources4.IdRes2;
import router.Router;
import stubserver.StubServer;

/**
 * A match's chat tab, made as the detail makes it, takes its anchor and admin panel from the live module's
 * /LIVE/AnchorApplyProvider service, and sets up the rest of the chat after it.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchLiveChatFragmentTest {

    @Test
    public void chatGetsItsAnchorPanelFromTheLiveModule() {
        // Server and router come first because the fragment is made and attached right after, and
        // its setup runs as soon as it is attached.
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        LiveRoomParams params = new LiveRoomParams(); // as BaseMatchActivity.onPreInit makes the room's params
        params.setAnchorId("5003");
        MatchLiveChatFragment chat = MatchLiveChatFragment.newInstance("5003", params);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view and fields exist when this
        // returns; the looper idle then runs whatever it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        ShadowLooper.idleMainLooper();
        // The failure message includes the field's actual value, for example null, so a mismatch
        // shows what was set instead.
        assertTrue("no anchor panel: " + chat.anchorApplyHelper, chat.anchorApplyHelper instanceof ChatAdminPresenter);
    }

    @Test
    public void giftMessageOfAGiftNotInTheListStillShows() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        LiveRoomParams params = new LiveRoomParams();
        params.setAnchorId("5003");
        MatchLiveChatFragment chat = MatchLiveChatFragment.newInstance("5003", params);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        ShadowLooper.idleMainLooper();
        RecyclerView list = chat.getView().findViewById(IdRes2.chat_recycler);
        // Count before posting; the final check needs exactly this plus one.
        int before = list.getAdapter().getItemCount();
        // a gift from another viewer, of a gift that the room's gift list does not have
        ChatMsgBody gift = new ChatMsgBody();
        gift.setMsgType(8);
        gift.setContent("990001");
        gift.setNickName("Fan");
        // The sender id differs from the anchor id, and the session id matches the room the
        // fragment was made for.
        gift.setUserId("77");
        gift.setSessionId("5003");
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).post(gift);
        // Polls at most 100 times, idling the looper and sleeping 20 ms each pass, about two
        // seconds in all, and stops as soon as the row count changes.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == before; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Comparing with before + 1 also fails if the message is added twice.
        assertEquals("the gift message was lost", before + 1, list.getAdapter().getItemCount());
    }
}
