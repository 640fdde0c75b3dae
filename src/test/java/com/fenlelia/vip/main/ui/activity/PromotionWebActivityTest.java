package com.fenlelia.vip.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.home.fragment.AnchorHomeFragment;
import com.fenlelia.vip.main.liveroom.activity.LiveDetailActivity;
import com.fenlelia.vip.main.ui.fragment.RegisterInfoWebFragment;
import com.fenlelia.vip.main.vm.LiveActivitesRegisterVM;
import com.fenlelia.vip.main.widget.AnchorRegisterGiftDialog;
import com.fenlelia.vip.main.widget.LiveActivitiesInviteDialog;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.common2.GreenLiveManager;
import app.live2.ActivityJsBridge;
import app.util.MmkvUtils;
import app.res.ViewIds;
import live.LiveRoomLauncher;
import router.Router;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/**
 * A signed-in viewer taps the lobby's cash-reward entry; the promotion page loads the server's activity
 * address with the user and the hot anchor, and its script bridge hands back the token, copies the share link
 * and opens the hot anchor's room.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionWebActivityTest {

    @After
    public void signOut() {
        UserSession.logout();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void lobbyEntryOpensThePromotionPageWithItsBridge() throws Exception {
        StubServer server = StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        // as the splash screen does: the server says whether this user sees every live or only the filtered ones
        GreenLiveManager.INSTANCE.fetchGreenLiveStatus();
        idleUntil(() -> !MmkvUtils.getBoolOrDefault("KEY_URL_Green_Live_Query_Path", true));
        // signed in as the login screen stores its result
        UserInfo user = new UserInfo();
        user.setUid(1L);
        user.setToken("token-1");
        user.setNickName("球迷一号");
        UserManager.saveUserInfo(user);

        Fragment lobby = (Fragment) Router.getInstance().build("/LIVE/NewLiveMainFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lobby).commitNow();
        View entry = lobby.getView().findViewById(ViewIds.man);
        // the 全部 page's hot list names the lobby's hot anchor
        idleUntil(() -> ((AnchorHomeFragment) lobby).getCurrentFragment() != null
                && ((AnchorHomeFragment) lobby).getCurrentFragment().getView() != null);
        RecyclerView hot = ((AnchorHomeFragment) lobby).getCurrentFragment().getView().findViewById(res.ViewIds.y1);
        idleUntil(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        // the entry shows on 全部 once the server's cash activity has come, laid out with its size
        idleUntil(() -> entry.isShown() && entry.getWidth() > 0);
        OnScreen.assertOnScreen(entry);
        // the 全部 page's grouped result (its hot group) reaches the lobby by the event bus a moment later
        for (int i = 0; i < 150; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        entry.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("the promotion page did not open", started);
        assertEquals(PromotionWebActivity.class.getName(), started.getComponent().getClassName());

        PromotionWebActivity page = Robolectric.buildActivity(PromotionWebActivity.class, started).setup().get();
        RegisterInfoWebFragment web = (RegisterInfoWebFragment) page.getSupportFragmentManager()
                .findFragmentById(ViewIds.fl_web_container);
        idleUntil(() -> web.getWebView() != null && shadowOf(web.getWebView()).getLastLoadedUrl() != null);
        WebView view = web.getWebView();
        // the page fills the window (the host's WebView draws nothing and keeps no size: its container is checked)
        OnScreen.assertOnScreen(page.findViewById(ViewIds.fl_web_container));
        assertEquals(page.getWindow().getDecorView().getHeight(), web.getView().getHeight());
        OnScreen.assertOnScreen(page.findViewById(ViewIds.iv_back));
        assertEquals("http://127.0.0.1:" + server.port() + "/h5/activity/register?activityId=1&chanel=1&userId=1&anchorId=101",
                shadowOf(view).getLastLoadedUrl());

        Object bridge = shadowOf(view).getJavascriptInterface("android_Js");
        assertTrue("the page has no android_Js bridge", bridge instanceof ActivityJsBridge);
        ActivityJsBridge js = (ActivityJsBridge) bridge;
        assertEquals("token-1", js.toGetAppToken());
        js.toShareString(" http://share/1 ");
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share/1", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // the page names a room; the one opened is the lobby's hot anchor
        js.toLiveDetailsActivityOnChat("999");
        Intent room = shadowOf(page).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("101", ((LiveParams) room.getSerializableExtra(LiveRoomLauncher.KEY_PARAMS)).getAnchorId());
    }

    @Test
    public void roomRegisterRewardTapAsksTheServerToReceiveIt() throws Exception {
        StubServer server = StubServer.start();
        // the room's register-reward banner (transit 2) and its gift, not yet received, then an invite banner (transit 1)
        JsonObject inviteBanner = server.store().byId("banners", "b4").deepCopy();
        inviteBanner.addProperty("id", "b5");
        inviteBanner.addProperty("transit", "1");
        inviteBanner.addProperty("link", "inv1");
        server.store().all("banners").add(inviteBanner);
        // its invite reward, reached (status 1)
        JsonObject invited = new JsonObject();
        invited.addProperty("id", "inv1-r1");
        invited.addProperty("activityId", "inv1");
        invited.addProperty("status", "1");
        invited.addProperty("hornCount", "5");
        server.store().all("activities").add(invited);
        server.store().byId("banners", "b4").addProperty("transit", "2");
        server.store().byId("banners", "b4").addProperty("link", "reg1");
        JsonObject gift = new JsonObject();
        gift.addProperty("activityId", "reg1");
        gift.addProperty("prizeType", "1");
        gift.addProperty("status", 0);
        gift.addProperty("copywriting", "注册送100球钻");
        server.store().all("activities").add(gift);
        Router.init(RuntimeEnvironment.getApplication());
        Session.signIn(1);
        LiveParams params = new LiveParams();
        params.setAnchorId("101");
        LiveDetailActivity room = Robolectric.buildActivity(LiveDetailActivity.class,
                LiveRoomLauncher.roomIntent(RuntimeEnvironment.getApplication(), params)).setup().get();
        // the room shows the reward on its own once the banners and the gift list have come
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AnchorRegisterGiftDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog rewards = ShadowDialog.getLatestDialog();
        View receive = OnScreen.assertTextOnScreen(rewards.getWindow().getDecorView(), "立即领取");
        ((View) receive.getParent()).performClick();
        LiveActivitesRegisterVM vm = ResourceUtils.getViewModel(room, LiveActivitesRegisterVM.class);
        idleUntil(() -> vm.receiveResult.getValue() != null);
        assertTrue("the reward was not received", vm.receiveResult.getValue().isSuccess());
        // the user swipes the room's banners to the second, the invite banner (transit 1), and taps it: the invite dialog opens
        View banners = room.findViewById(res.ViewIds.banner);
        while (!(banners instanceof androidx.viewpager.widget.ViewPager)) banners = ((android.view.ViewGroup) banners).getChildAt(0);
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) banners;
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LiveActivitiesInviteDialog);
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue("the invite dialog did not open", invite instanceof LiveActivitiesInviteDialog && invite.isShowing());
        View inviteRoot = invite.getWindow().getDecorView();
        OnScreen.assertTextOnScreen(inviteRoot, "分享邀请好友");
        // the reached reward's 领取: received, its row reads 已领取
        idleUntil(() -> OnScreen.shows(inviteRoot, "领取"));
        inviteRoot.findViewById(res.ViewIds.mu6).performClick();
        idleUntil(() -> OnScreen.shows(inviteRoot, "已领取"));
        OnScreen.assertTextOnScreen(inviteRoot, "已领取");
        // its 小喇叭 x5 are user 1's horns (none before), summed as the chat's horn count sums /horn/info's answer
        assertEquals(5, java.util.stream.StreamSupport.stream(server.answer("/horn/info", new JsonObject(), "1").getAsJsonArray("data").spliterator(), false)
                .mapToLong(h -> h.getAsJsonObject().get("count").getAsLong()).sum());
        invite.findViewById(res.ViewIds.gu).performClick();
        // received by user 1 alone: another user opening the room is still offered it
        Session.signIn(3);
        Robolectric.buildActivity(LiveDetailActivity.class, LiveRoomLauncher.roomIntent(RuntimeEnvironment.getApplication(), params)).setup();
        idleUntil(() -> ShadowDialog.getLatestDialog() != rewards && ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper();
        OnScreen.assertTextOnScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即领取");
    }
}
