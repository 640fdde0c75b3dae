package com.fenlelia.vip.main.liveroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.liveroom.activity.LiveDetailActivity;
import com.fenlelia.vip.user.ui.account.activity.WalletActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import res.ViewIds;
import app.resources2.IdRes2;
import live.LiveRoomLauncher;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/**
 * A signed-in viewer sends a gift in a room: within the balance the server holds it is charged to it; costing
 * more 球钻 than that balance (0), nothing is bought: the room asks to recharge and confirming opens the wallet. A viewer with no horn who taps
 * the input's horn button is offered nobility (which brings horns) instead; one with a horn in the pack sends a horn message,
 * which uses that horn up: the pack then shows one fewer, and a gift in the pack is given from it. A red envelope is paid from the 球钻 balance and
 * then waits in the room, or is refused when the balance is short; grabbed in the room, its share goes to the grabber and shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGiftTest {

    @After
    public void signOut() {
        UserSession.logout();
        // the server lives on for later tests: leave its gift list as seeded
        StubServer.start().store().all("gifts").removeIf(g -> "g9".equals(g.get("id").getAsString()));
        StubServer.start().store().all("giftsSent").clear();
        StubServer.start().store().byId("users", "1").addProperty("balance", 0);
        StubServer.start().store().all("packages").clear();
        StubServer.start().store().all("hornsUsed").clear();
        StubServer.start().store().all("envelopes").clear();
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static LiveChatFragment chat(LiveDetailActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveChatFragment && f.getView() != null) return (LiveChatFragment) f;
        }
        return null;
    }

    /** The gift panel opened from the chat bar, on its 背包 tab until the pack shows the text. */
    private static Dialog openPack(LiveDetailActivity room, String text) throws Exception {
        chat(room).getView().findViewById(ViewIds.w3).performClick();
        idle(25);
        Dialog gifts = ShadowDialog.getLatestDialog();
        View tab = gifts.findViewById(IdRes2.tv_pack_tab);
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        for (int i = 0; i < 50 && !OnScreen.shows(gifts.getWindow().getDecorView(), text); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            idle(1);
        }
        return gifts;
    }

    private static LiveDetailActivity signedInRoom() throws Exception {
        // signed in as the login screen stores its result (LoginRegisterActivity.handleLoginUser), with the server's balance
        UserInfo user = new UserInfo();
        user.setUid(1L);
        user.setToken("token-1");
        user.setNickName("球迷一号");
        user.setBalance(StubServer.start().store().byId("users", "1").get("balance").getAsString());
        UserManager.saveUserInfo(user);
        router.Router.init(RuntimeEnvironment.getApplication());
        LiveParams params = new LiveParams();
        params.setAnchorId("101");
        Intent intent = LiveRoomLauncher.roomIntent(RuntimeEnvironment.getApplication(), params);
        LiveDetailActivity room = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 250 && chat(room) == null; i++) idle(1);
        idle(50);
        assertNotNull("no chat in the room", chat(room));
        return room;
    }

    /** A 球钻 gift (type 2) of 5.00, sent at once (mark 2), to stand first in the room's gift list. */
    private static JsonObject crown() {
        JsonObject crown = new JsonObject();
        crown.addProperty("id", "g9");
        crown.addProperty("name", "Crown");
        crown.addProperty("price", "500");
        crown.addProperty("type", 2);
        crown.addProperty("giftMark", "2");
        crown.addProperty("status", "1");
        return crown;
    }

    @Test
    public void aGiftBeyondTheBalanceIsNotBoughtAndLeadsToTheWallet() throws Exception {
        StubServer server = StubServer.start();
        server.store().all("gifts").add(0, crown());
        LiveDetailActivity room = signedInRoom();
        LiveChatFragment chat = chat(room);

        chat.getView().findViewById(ViewIds.w3).performClick();
        idle(25);
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertNotNull("the gift panel did not open", gifts);
        View send = gifts.findViewById(IdRes2.tv_send_gift);
        OnScreen.assertTextOnScreen(gifts.getWindow().getDecorView(), "5球钻");
        OnScreen.assertOnScreen(send);
        // the panel keeps its send button off for a moment after it opens
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(send.isEnabled());
        send.performClick();
        idle(10);

        Dialog recharge = ShadowDialog.getLatestDialog();
        OnScreen.assertTextOnScreen(recharge.getWindow().getDecorView(), "球票余额不足,请前往充值");
        OnScreen.assertOnScreen(recharge.findViewById(IdRes2.gp));
        recharge.findViewById(IdRes2.gp).performClick();
        Intent started = Session.started(room);
        assertEquals(WalletActivity.class.getName(), started.getComponent().getClassName());
        // nothing was sent to the server as a purchase
        assertEquals(0, server.store().all("giftsSent").size());
    }

    @Test
    public void aGiftWithinTheBalanceIsSpent() throws Exception {
        StubServer server = StubServer.start();
        server.store().all("gifts").add(0, crown());
        // the user holds 10.00 球钻: the 5.00 crown is charged to that balance
        server.store().byId("users", "1").addProperty("balance", 1000);
        LiveDetailActivity room = signedInRoom();
        chat(room).getView().findViewById(ViewIds.w3).performClick();
        idle(25);
        Dialog gifts = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        gifts.findViewById(IdRes2.tv_send_gift).performClick();
        for (int i = 0; i < 250 && server.store().all("giftsSent").isEmpty(); i++) idle(1);
        idle(10);
        assertEquals(1, server.store().all("giftsSent").size());
        assertEquals(500, server.store().byId("users", "1").get("balance").getAsInt());
        assertEquals("500", UserSession.getUserInfo().getRawBalance());
        OnScreen.assertTextOnScreen(gifts.getWindow().getDecorView(), "球钻5");
    }

    @Test
    public void aTicketGiftBeyondTheUsersTicketsAsksToRecharge() throws Exception {
        StubServer server = StubServer.start();
        // the seed's first gift is a 球票 gift (type 1) of 1 ticket; user 1 holds none
        LiveDetailActivity room = signedInRoom();
        chat(room).getView().findViewById(ViewIds.w3).performClick();
        idle(25);
        Dialog gifts = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        gifts.findViewById(IdRes2.tv_send_gift).performClick();
        idle(10);
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertTrue("no recharge prompt", recharge != gifts && recharge.isShowing());
        OnScreen.assertTextOnScreen(recharge.getWindow().getDecorView(), "球票余额不足,请前往充值");
        assertEquals(0, server.store().all("giftsSent").size());
    }

    @Test
    public void withNoHornTheHornButtonOffersNobility() throws Exception {
        StubServer.start();
        LiveDetailActivity room = signedInRoom();
        LiveChatFragment chat = chat(room);
        // the chat bar's input opens; its horn button, with no horn in the user's pack, offers nobility
        chat.getView().findViewById(ViewIds.wx).performClick();
        idle(5);
        Dialog input = ShadowDialog.getLatestDialog();
        assertNotNull("the chat input did not open", input);
        OnScreen.assertOnScreen(input.findViewById(IdRes2.horn_icon));
        input.findViewById(IdRes2.horn_icon).performClick();
        idle(5);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue("no nobility offer", offer != input && offer.isShowing());
        OnScreen.assertOnScreen(offer.findViewById(IdRes2.tv_confirm));
        offer.findViewById(IdRes2.tv_confirm).performClick();
        Intent started = shadowOf(room).getNextStartedActivity();
        assertNotNull("the nobility page did not open", started);
        assertEquals(com.fenlelia.vip.common.activity.VipHomeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aHornFromThePackIsUsedUp() throws Exception {
        StubServer server = StubServer.start();
        // user 1's pack holds two horns (article type 5), which are the user's horns
        server.store().all("packages").add(com.google.gson.JsonParser.parseString("{\"id\":7,\"articleId\":\"h1\",\"articleType\":5,"
                + "\"name\":\"喇叭\",\"count\":2,\"userId\":1,\"status\":1}").getAsJsonObject());
        // user 3's five horns, first in the store, are not user 1's
        server.store().all("packages").add(0, com.google.gson.JsonParser.parseString("{\"id\":8,\"articleId\":\"h1\",\"articleType\":5,"
                + "\"name\":\"喇叭\",\"count\":5,\"userId\":3,\"status\":1}").getAsJsonObject());
        server.store().all("packages").add(com.google.gson.JsonParser.parseString("{\"id\":9,\"articleId\":\"g1\",\"articleType\":1,"
                + "\"name\":\"围巾\",\"giftMark\":2,\"count\":2,\"userId\":1,\"status\":1}").getAsJsonObject());
        LiveDetailActivity room = signedInRoom();
        Dialog gifts = openPack(room, "喇叭");
        assertFalse(OnScreen.shows(gifts.getWindow().getDecorView(), "剩余5个"));
        View horn = OnScreen.assertTextOnScreen(gifts.getWindow().getDecorView(), "喇叭");
        while (!horn.isClickable()) horn = (View) horn.getParent();
        horn.performClick();
        idle(2);
        gifts.findViewById(IdRes2.tv_use).performClick();
        idle(10);
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue("the horn input did not open", input != gifts && input.isShowing());
        android.widget.EditText text = input.findViewById(IdRes2.et_chat_input);
        text.append("进球了");
        input.findViewById(IdRes2.tv_chat_send).performClick();
        for (int i = 0; i < 250 && server.store().all("hornsUsed").isEmpty(); i++) idle(1);
        idle(5);
        assertEquals(1, server.store().all("hornsUsed").size());
        assertEquals("进球了", server.store().all("hornsUsed").get(0).get("content").getAsString());
        assertEquals("已发喇叭待审核，审核通过后，全局广播！\n请知悉！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the pack, opened again, has one horn left
        input.dismiss();
        Dialog again = openPack(room, "剩余1个");
        OnScreen.assertTextOnScreen(again.getWindow().getDecorView(), "剩余1个");
        // a scarf (a gift, article type 1) in the pack is given from it: one fewer, and the gift recorded
        View scarf = OnScreen.assertTextOnScreen(again.getWindow().getDecorView(), "围巾");
        while (!scarf.isClickable()) scarf = (View) scarf.getParent();
        scarf.performClick();
        idle(2);
        again.findViewById(IdRes2.tv_pack_send).performClick();
        for (int i = 0; i < 250 && server.store().all("giftsSent").isEmpty(); i++) idle(1);
        assertTrue("the scarf is not given", server.store().all("giftsSent").size() == 1 && server.store().byId("packages", "9").get("count").getAsInt() == 1);
    }

    @Test
    public void aRedEnvelopeIsPaidFromTheBalanceOrRefused() throws Exception {
        StubServer server = StubServer.start();
        LiveDetailActivity room = signedInRoom();
        // the chat's red-envelope entry opens the room's envelope dialog
        chat(room).getView().findViewById(ViewIds.mzy).performClick();
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof com.fenlelia.vip.main.widget.LuckyPkgDialog); i++) idle(1);
        Dialog envelopes = ShadowDialog.getLatestDialog();
        assertTrue("the red envelope dialog did not open", envelopes instanceof com.fenlelia.vip.main.widget.LuckyPkgDialog && envelopes.isShowing());
        OnScreen.assertTextOnScreen(envelopes.getWindow().getDecorView(), "来做第一个发");
        com.fenlelia.vip.main.vm.LuckyPkgVM pkg = new com.fenlelia.vip.main.vm.LuckyPkgVM(RuntimeEnvironment.getApplication());
        com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkgParams params = new com.fenlelia.vip.baselib.data.live.data.entity.LuckyPkgParams();
        params.setRoomId("101");
        params.setAnchorId("101");
        params.setChatId("chat101");
        params.setMount(5);
        params.setNum(2);
        // user 1 holds no 球钻: the 5 球钻 envelope is refused
        pkg.sendLuckyPkg(params);
        for (int i = 0; i < 250 && pkg.toastLiveData.getValue() == null; i++) idle(1);
        assertEquals("余额不足", pkg.toastLiveData.getValue().getMessage());
        assertTrue(server.store().all("envelopes").isEmpty());
        // with 10.00 球钻 it is paid, and the room's envelope list holds it
        server.store().byId("users", "1").addProperty("balance", 1000);
        pkg.toastLiveData.setValue(null);
        pkg.sendLuckyPkg(params);
        for (int i = 0; i < 250 && pkg.toastLiveData.getValue() == null; i++) idle(1);
        assertTrue(pkg.toastLiveData.getValue().isSuccess());
        assertEquals(500, server.store().byId("users", "1").get("balance").getAsInt());
        pkg.loadLuckyPkgList("101");
        for (int i = 0; i < 250 && pkg.pkgLiveData.getValue() == null; i++) idle(1);
        assertEquals(1, pkg.pkgLiveData.getValue().getData().size());
        assertEquals("500", pkg.pkgLiveData.getValue().getData().get(0).getAmount());
        // opening in 10 s, the envelope is grabbed in the room: half of it (2.50 球钻) goes to user 1 and is shown
        server.store().all("envelopes").get(0).addProperty("time", 10000);
        envelopes.dismiss();
        chat(room).getView().findViewById(ViewIds.mzy).performClick();
        for (int i = 0; i < 50 && !OnScreen.shows(envelopes.getWindow().getDecorView(), "秒开"); i++) idle(1);
        envelopes.findViewById(ViewIds.layout_action).performClick();
        for (int i = 0; i < 250 && !(ShadowDialog.getLatestDialog() instanceof com.fenlelia.vip.main.widget.LuckyPkgResultDialog); i++) idle(1);
        idle(2);
        assertTrue("the grab is not credited and shown", server.store().byId("users", "1").get("balance").getAsInt() == 750
                && OnScreen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "领到2.5球钻"));
    }
}
