package com.fenlelia.vip.hxty.ui.detail.fragment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.launcher.entity.LiveRoomParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.live2.ChatAdminPresenter;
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
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        LiveRoomParams params = new LiveRoomParams(); // as BaseMatchActivity.onPreInit makes the room's params
        params.setAnchorId("5003");
        MatchLiveChatFragment chat = MatchLiveChatFragment.newInstance("5003", params);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        ShadowLooper.idleMainLooper();
        assertTrue("no anchor panel: " + chat.anchorApplyHelper, chat.anchorApplyHelper instanceof ChatAdminPresenter);
    }
}
