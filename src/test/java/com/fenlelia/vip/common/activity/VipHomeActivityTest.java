/*
 * Each test seeds one tier, Knight, priced 30 for the first month, into the server's nobility
 * config, signs in user 1, opens VipHomeActivity and reads the dialog that refusal's click raises.
 * Two tests open the page as a live room's chat bar does, through openFromRoom; one builds the
 * page intent directly with a VipHomeParam. Server data and the session outlive a test, so signOut
 * restores them afterwards.
 */
package com.fenlelia.vip.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.VipHomeParam;
import com.fenlelia.vip.common.fragment.VipDataFragment;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.liveroom.activity.LiveDetailActivity;
import com.fenlelia.vip.main.liveroom.fragment.LiveChatFragment;
import com.fenlelia.vip.user.ui.account.activity.WalletActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.resources2.IdRes2;
import live.LiveRoomLauncher;
import run.OnScreen;
import stubserver.StubServer;

/**
 * Nobility: from a live room's chat bar a signed-in viewer opens the nobility page; its tiers and the balance
 * come from the server, and a tier the balance can't pay for is refused with a way to recharge; one it can is paid from
 * the recharged 球钻 and held.
 */
@RunWith(RobolectricTestRunner.class)
public class VipHomeActivityTest {

    /**
     * Restores what the tests change: the session is closed, the tier list emptied, user 1's
     * balance set back to 0, the top-up and nobility fields dropped, and all orders cleared.
     */
    @After
    public void signOut() {
        UserSession.logout();
        // the server lives on for later tests: leave its nobility config and user 1 as seeded
        JsonObject config = StubServer.start().store().all("nobility").get(0);
        config.add("list", new JsonArray());
        JsonObject user = StubServer.start().store().byId("users", "1");
        user.addProperty("balance", 0);
        user.remove("topUpBalance");
        user.remove("nobility");
        StubServer.start().store().all("nobilityOrders").clear();
    }

    /**
     * Polls done up to 250 times, idling the main looper and sleeping 20 ms between checks (about
     * five seconds); it returns silently on timeout, so callers assert afterwards.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Picks the LiveChatFragment whose view exists, skipping one that is added but not yet
     * created; returns null until then.
     */
    private static LiveChatFragment chat(LiveDetailActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveChatFragment && f.getView() != null) return (LiveChatFragment) f;
        }
        return null;
    }

    /**
     * A VipDataFragment counts only when it has a view and is visible, so a tier fragment that is
     * attached but hidden is skipped.
     */
    private static VipDataFragment tier(VipHomeActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof VipDataFragment && f.getView() != null && f.isVisible()) return (VipDataFragment) f;
        }
        return null;
    }

    /**
     * Signs in user 1 with a token, opens a live room for anchor 101, clicks a view in its chat
     * fragment and checks that the click starts VipHomeActivity. It then builds that activity from
     * the recorded intent and waits for a visible tier.
     */
    private static VipHomeActivity openFromRoom() throws Exception {
        UserInfo user = new UserInfo();
        user.setUid(1L);
        user.setToken("token-1");
        user.setNickName("球迷一号");
        UserManager.saveUserInfo(user);
        router.Router.init(RuntimeEnvironment.getApplication());
        LiveParams params = new LiveParams();
        params.setAnchorId("101");
        LiveDetailActivity room = Robolectric.buildActivity(LiveDetailActivity.class,
                LiveRoomLauncher.roomIntent(RuntimeEnvironment.getApplication(), params)).setup().get();
        idleUntil(() -> chat(room) != null);
        LiveChatFragment chat = chat(room);
        assertNotNull("no chat in the room", chat);
        chat.getView().findViewById(res.ViewIds.wa).performClick();
        Intent started = shadowOf(room).getNextStartedActivity();
        assertNotNull("the nobility page did not open", started);
        assertEquals(VipHomeActivity.class.getName(), started.getComponent().getClassName());
        VipHomeActivity page = Robolectric.buildActivity(VipHomeActivity.class, started).setup().get();
        idleUntil(() -> tier(page) != null);
        return page;
    }

    /**
     * Clicks the tier's control, runs the looper once and returns the text of the latest dialog.
     * It also returns the confirm text when the balance suffices, as the third test uses.
     */
    private static String refusal(VipDataFragment tier) throws Exception {
        tier.getView().findViewById(IdRes2.kg).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the purchase was not refused", dialog);
        return ((TextView) dialog.findViewById(IdRes2.gj)).getText().toString();
    }

    @Test
    public void aTierBeyondTheBalanceIsRefusedAndLeadsToTheWallet() throws Exception {
        StubServer server = StubServer.start();
        JsonObject config = server.store().all("nobility").get(0);
        // A single tier priced 30 for the first month and 20 for renewal; the expected texts below
        // use these figures.
        config.add("list", JsonParser.parseString("[{\"id\":\"n1\",\"name\":\"Knight\",\"sorted\":\"1\",\"firstPrice\":\"30\","
                + "\"renewalPrice\":\"20\",\"status\":\"1\"}]"));
        VipHomeActivity page = openFromRoom();
        VipDataFragment tier = tier(page);
        assertNotNull("no nobility tier shown", tier);
        OnScreen.assertTextOnScreen(page.getWindow().getDecorView(), "成为贵族，万众瞩目");
        OnScreen.assertTextOnScreen(tier.getView(), "开通Knight：30球钻/月");
        assertEquals("立即开通", OnScreen.assertTextOnScreen(tier.getView(), "立即开通").getText().toString());
        OnScreen.assertOnScreen(tier.getView().findViewById(IdRes2.kg));

        // The refusal dialog's other view is then clicked, and the page's started activities are
        // polled for up to 100 looper turns until the wallet appears.
        assertEquals("球钻余额不足,请前往充值", refusal(tier));
        ShadowDialog.getLatestDialog().findViewById(IdRes2.gp).performClick();
        Intent wallet = null;
        for (int i = 0; i < 100 && wallet == null; i++) {
            ShadowLooper.idleMainLooper();
            wallet = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull("the wallet did not open", wallet);
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
    }

    @Test
    public void aBalanceNotFromRechargeCannotBuyNobility() throws Exception {
        StubServer server = StubServer.start();
        JsonObject config = server.store().all("nobility").get(0);
        config.add("list", JsonParser.parseString("[{\"id\":\"n1\",\"name\":\"Knight\",\"sorted\":\"1\",\"firstPrice\":\"30\","
                + "\"renewalPrice\":\"20\",\"status\":\"1\"}]"));
        // the signed-in user's wallet: 50.00 in all, but only 10.00 of it recharged: the tier's 30.00 must come from recharged diamonds
        server.store().byId("users", "1").addProperty("balance", 5000);
        server.store().byId("users", "1").addProperty("topUpBalance", 1000);
        // the page as the room's chat bar starts it (VipHomeActivity.start)
        UserInfo user = new UserInfo();
        user.setUid(1L);
        user.setToken("token-1");
        UserManager.saveUserInfo(user);
        VipHomeParam param = new VipHomeParam();
        param.setAnchorId("101");
        // The page is built from a hand-made intent carrying the VipHomeParam under the param key,
        // without a room.
        VipHomeActivity page = Robolectric.buildActivity(VipHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipHomeActivity.class).putExtra("param", param)).setup().get();
        idleUntil(() -> tier(page) != null);
        VipDataFragment tier = tier(page);
        assertNotNull("no nobility tier shown", tier);
        assertEquals("充值球钻不足,非充值球钻仅能赠送礼物", refusal(tier));
    }

    @Test
    public void aTierWithinTheRechargedBalanceIsPaidAndHeld() throws Exception {
        StubServer server = StubServer.start();
        JsonObject config = server.store().all("nobility").get(0);
        config.add("list", JsonParser.parseString("[{\"id\":\"n1\",\"name\":\"Knight\",\"sorted\":\"1\",\"firstPrice\":\"30\","
                + "\"renewalPrice\":\"20\",\"status\":\"1\"}]"));
        // 50.00 球钻, all of it recharged: the tier's 30.00 is paid from it
        server.store().byId("users", "1").addProperty("balance", 5000);
        server.store().byId("users", "1").addProperty("topUpBalance", 5000);
        VipHomeActivity page = openFromRoom();
        VipDataFragment tier = tier(page);
        assertNotNull("no nobility tier shown", tier);
        OnScreen.assertTextOnScreen(tier.getView(), "球钻余额：50");
        assertEquals("确定支付30球钻开通\nKnight贵族", refusal(tier));
        ShadowDialog.getLatestDialog().findViewById(IdRes2.gp).performClick();
        // Waits until the server holds an order and a new dialog, the success message, is showing.
        idleUntil(() -> !server.store().all("nobilityOrders").isEmpty() && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // 50.00 less the 30.00 price leaves 20.00, stored as 2000, in both the total and the
        // recharged balance.
        assertEquals(2000, server.store().byId("users", "1").get("balance").getAsInt());
        assertEquals(2000, server.store().byId("users", "1").get("topUpBalance").getAsInt());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您\nKnight贵族开通成功！", ((TextView) done.findViewById(IdRes2.gj)).getText().toString());
        done.findViewById(IdRes2.gp).performClick();
        // the page reloads the user's wallet and tier: the tier is held and renewal is offered
        idleUntil(() -> "续费".equals(((TextView) tier.getView().findViewById(IdRes2.kg)).getText().toString()));
        OnScreen.assertTextOnScreen(page.getWindow().getDecorView(), "您的贵族身份为：Knight");
        OnScreen.assertTextOnScreen(tier.getView(), "球钻余额：20");
        assertEquals("续费", ((TextView) tier.getView().findViewById(IdRes2.kg)).getText().toString());
    }
}
